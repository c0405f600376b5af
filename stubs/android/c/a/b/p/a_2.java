// Stand-in for Volley's Response.ErrorListener under R8's name c.a.b.p.a_2.
package c.a.b.p;

import c.a.b.u;

public interface a_2 {
    void a(u error);
}
