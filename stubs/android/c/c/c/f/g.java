// Stand-in for an image element under R8's name c.c.c.f.g (iText 7's Image): its image data.
package c.c.c.f;

import c.c.a.e.e_2;

public class g {
    public final e_2 data;

    public g(e_2 data) {
        this.data = data;
    }
}
