// Stand-in for the ads SDK's interstitial ad (R8 name c.b.b.a.a.x.a_2): loading always answers with an ad,
// and showing it at once reports it shown and then dismissed, so that the app's callbacks run. No ads are fetched.
package c.b.b.a.a.x;

import android.app.Activity;
import android.content.Context;

import c.b.b.a.a.e_2;
import c.b.b.a.a.k;

public class a_2 {
    public k callback;

    public static void a(Context context, String adUnitId, e_2 request, b_2 loadCallback) {
        // Always succeeds at once; nothing is fetched.
        loadCallback.b(new a_2());
    }

    public void b(k callback) {
        this.callback = callback;
    }

    public void d(Activity activity) {
        if (callback != null) {
            callback.c();
            callback.a();
        }
    }
}
