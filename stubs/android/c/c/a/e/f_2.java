// Stand-in for the image data factory under R8's name c.c.a.e.f_2 (iText 7's ImageDataFactory).
package c.c.a.e;

public class f_2 {
    public static e_2 a(byte[] bytes) {
        return new e_2(bytes);
    }
}
