// Stand-in for Volley's RetryPolicy under R8's name c.a.b.r: b() the timeout, c() the retry count,
// a(u) a retry, which throws to give up.
package c.a.b;

public interface r {
    int b();

    int c();

    void a(u error) throws u;
}
