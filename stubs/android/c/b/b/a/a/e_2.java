// Stand-in for the ads SDK's ad request (R8 name c.b.b.a.a.e_2) and its builder e_2.a_2; ads are not rebuilt here.
package c.b.b.a.a;

public class e_2 {
    public e_2(a_2 builder) {
    }

    public static class a_2 {
    }
}
