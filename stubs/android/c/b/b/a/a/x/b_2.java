// Stand-in for the ads SDK's interstitial load callback (R8 name c.b.b.a.a.x.b_2): b(ad) loaded, a(error) failed.
package c.b.b.a.a.x;

import c.b.b.a.a.l;

public abstract class b_2 {
    public void b(Object ad) {
    }

    public void a(l error) {
    }
}
