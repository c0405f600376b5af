// Stand-in for a paragraph under R8's name c.c.c.f.h (iText 7's Paragraph): its text.
package c.c.c.f;

public class h {
    public final String text;

    public h(String text) {
        this.text = text;
    }
}
