/*
 * Ad load callback. On success it casts the loaded object, stores it in the result activity's
 * interstitialAd and registers IntegralInterstitialCallback on it. On failure it logs error.b and
 * clears interstitialAd.
 */
package app.calc.listeners;

import android.util.Log;

import com.talsarex.integralcalculator.activities.IntegralResultActivity;

public class IntegralInterstitialLoadCallback extends c.b.b.a.a.x.b_2 {
    public final IntegralResultActivity activity;

    public IntegralInterstitialLoadCallback(IntegralResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(Object loadedAd) {
        c.b.b.a.a.x.a_2 ad = (c.b.b.a.a.x.a_2) loadedAd;
        activity.interstitialAd = ad;
        ad.b(new IntegralInterstitialCallback(this));
    }

    @Override
    public void a(c.b.b.a.a.l error) {
        Log.i("ResultActivity", error.b);
        activity.interstitialAd = null;
    }
}
