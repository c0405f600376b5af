// Stand-in for the ads SDK's full-screen content callback (R8 name c.b.b.a.a.k): c() shown, a() dismissed,
// b(error) failed to show.
package c.b.b.a.a;

public abstract class k {
    public void a() {
    }

    public void b(a_2 error) {
    }

    public void c() {
    }
}
