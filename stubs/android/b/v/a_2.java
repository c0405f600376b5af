// Stand-in for the R8-renamed static helpers b.v.a_2: t() initialises the ads stand-in, B() makes a
// Volley request queue.
// Setting: the system property calc.query.address, when set, replaces the query service's address
// (https://api.wolframalpha.com/v2/query) so that requests go to the local stand-in server.
package b.v;

import android.content.Context;

import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

import c.a.b.o;
import c.b.b.a.a.v.b_2;
import c.b.b.a.a.v.c_2;

public final class a_2 {
    public static final String QUERY_ADDRESS = "https://api.wolframalpha.com/v2/query";

    public static void t(Context context, c_2 listener) {
        listener.a(new b_2());
    }

    public static o B(Context context) {
        return new o(Volley.newRequestQueue(context, new HurlStack(a_2::rewrite)));
    }

    // Points the query address at the setting and percent-encodes what an HTTP request line can't hold
    // (spaces, ^, braces), as Android's HTTP stack does.
    static String rewrite(String url) {
        String local = System.getProperty("calc.query.address");
        if (local != null && url.startsWith(QUERY_ADDRESS)) {
            url = local + url.substring(QUERY_ADDRESS.length());
        }
        StringBuilder out = new StringBuilder();
        for (char ch : url.toCharArray()) {
            if (ch <= ' ' || "^{}|\\\"<>`".indexOf(ch) >= 0) {
                out.append(String.format("%%%02X", (int) ch));
            } else {
                out.append(ch);
            }
        }
        return out.toString();
    }
}
