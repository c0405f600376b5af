// Stand-in for Volley's StringRequest under R8's name c.a.b.x.i: p() gives the headers and t() the form
// parameters; the served Volley StringRequest sends it and calls the listeners on the main thread.
package c.a.b.x;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import java.util.Collections;
import java.util.Map;

import c.a.b.n;
import c.a.b.p.a_2;
import c.a.b.p.b_2;
import c.a.b.u;

public class i extends n {
    public final int method;
    public final String url;
    public final b_2 listener;
    public final a_2 errorListener;

    public i(int method, String url, b_2 listener, a_2 errorListener) {
        this.method = method;
        this.url = url;
        this.listener = listener;
        this.errorListener = errorListener;
    }

    public Map<String, String> p() {
        return Collections.emptyMap();
    }

    public Map<String, String> t() {
        return null;
    }

    @Override
    public Request<?> volleyRequest() {
        StringRequest request = new StringRequest(method, url, listener::a, error -> errorListener.a(new u(error))) {
            @Override
            public Map<String, String> getHeaders() {
                return p();
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return t();
            }

            @Override
            public String getBodyContentType() {
                // The headers from p() carry the content type when they set one.
                String type = p().get("Content-Type");
                return type != null ? type : super.getBodyContentType();
            }
        };
        request.setRetryPolicy(volleyRetryPolicy());
        return request;
    }
}
