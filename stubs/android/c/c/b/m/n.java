// Stand-in for the PDF document under R8's name c.c.b.m.n (iText 7's PdfDocument): an OpenPDF document
// bound to the writer's stream.
package c.c.b.m;

import com.lowagie.text.Document;
import com.lowagie.text.pdf.PdfWriter;

public class n {
    public final Document document = new Document();

    public n(j0 writer) {
        PdfWriter.getInstance(document, writer.out);
    }
}
