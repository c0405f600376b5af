// Stand-in for the layout document under R8's name c.c.c.a_2 (iText 7's Document), written with OpenPDF:
// m(24, size) sets the font size, b0 the margins, W adds a paragraph, X an image, close() completes the file.
package c.c.c;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
import com.lowagie.text.FontFactory;
import com.lowagie.text.Image;
import com.lowagie.text.Paragraph;

import java.io.IOException;

import c.c.b.m.n;
import c.c.c.f.g;
import c.c.c.f.h;
import c.c.c.l.t;

public class a_2 {
    public static final int FONT_SIZE = 24;
    public final Document document;
    public float fontSize = 12;

    public a_2(n pdf) {
        this.document = pdf.document;
    }

    public void m(int property, Object value) {
        // Every property but the font size is ignored, whereas iText keeps each property it is
        // given.
        if (property == FONT_SIZE) {
            fontSize = ((t) value).value;
        }
    }

    public void b0(float left, float right, float top, float bottom) {
        document.setMargins(left, right, top, bottom);
    }

    public a_2 W(h paragraph) {
        add(new Paragraph(paragraph.text, FontFactory.getFont(FontFactory.HELVETICA, fontSize)));
        return this;
    }

    public a_2 X(g image) {
        try {
            add(Image.getInstance(image.data.bytes));
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
        return this;
    }

    public void close() {
        open();
        document.close();
    }

    private void add(Element element) {
        open();
        try {
            document.add(element);
        } catch (DocumentException e) {
            throw new IllegalStateException(e);
        }
    }

    private void open() {
        if (!document.isOpen()) {
            document.open();
        }
    }
}
