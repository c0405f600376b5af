// Stand-in for the ads SDK's banner view (R8 name c.b.b.a.a.h): a plain labelled strip that shows in its
// container once a request is loaded; no ads are fetched.
package c.b.b.a.a;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class h extends TextView {
    public h(Context context) {
        super(context);
    }

    public void setAdUnitId(String id) {
    }

    public void setAdSize(f_2 size) {
    }

    /**
     * Shows a fixed label; fetches no ad.
     */
    public void a(e_2 request) {
        setText("Ad");
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.GRAY);
        setMinHeight(50);
    }

    // Pauses or destroys the banner in the real SDK; nothing to do here.
    public static void a() {
    }
}
