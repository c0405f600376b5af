// Stand-in for Volley's RequestQueue under R8's name c.a.b.o: a(request) adds to the served Volley queue.
package c.a.b;

import com.android.volley.RequestQueue;

public class o {
    public final RequestQueue queue;

    public o(RequestQueue queue) {
        this.queue = queue;
    }

    public void a(n request) {
        queue.add(request.volleyRequest());
    }
}
