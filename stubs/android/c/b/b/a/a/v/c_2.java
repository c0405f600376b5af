// Stand-in for the ads SDK's initialisation listener (R8 name c.b.b.a.a.v.c_2); ads are not rebuilt here.
package c.b.b.a.a.v;

public interface c_2 {
    void a(b_2 status);
}
