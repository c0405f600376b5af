// Stand-in for Volley's VolleyError under R8's name c.a.b.u: wraps the error that Volley reported.
package c.a.b;

public class u extends Exception {
    public u(Throwable cause) {
        super(cause.getMessage() != null ? cause.getMessage() : cause.toString(), cause);
    }
}
