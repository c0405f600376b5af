// Stand-in for the PDF writer under R8's name c.c.b.m.j0 (iText 7's PdfWriter): holds the output stream
// that OpenPDF writes to.
package c.c.b.m;

import java.io.OutputStream;

public class j0 {
    public final OutputStream out;

    public j0(OutputStream out) {
        this.out = out;
    }
}
