// Stand-in for Volley's Response.Listener under R8's name c.a.b.p.b_2.
package c.a.b.p;

public interface b_2 {
    void a(Object response);
}
