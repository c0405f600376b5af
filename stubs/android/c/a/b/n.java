// Stand-in for Volley's Request under R8's name c.a.b.n; field m is the retry policy. It hands on to the
// served Volley library (com.android.volley).
package c.a.b;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

public abstract class n {
    public r m;

    // The served Volley request that does the work.
    public abstract Request<?> volleyRequest();

    protected RetryPolicy volleyRetryPolicy() {
        if (m == null) {
            return new DefaultRetryPolicy();
        }
        return new RetryPolicy() {
            @Override
            public int getCurrentTimeout() {
                return m.b();
            }

            @Override
            public int getCurrentRetryCount() {
                return m.c();
            }

            @Override
            public void retry(VolleyError error) throws VolleyError {
                try {
                    m.a(new u(error));
                } catch (u giveUp) {
                    throw error;
                }
            }
        };
    }
}
