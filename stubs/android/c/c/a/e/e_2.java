// Stand-in for the PDF image data under R8's name c.c.a.e.e_2 (iText 7's ImageData): the encoded bytes.
package c.c.a.e;

public class e_2 {
    public final byte[] bytes;

    public e_2(byte[] bytes) {
        this.bytes = bytes;
    }
}
