/*
 * Ad callback registered by IntegralInterstitialLoadCallback; it reaches the result activity
 * through that callback. a() writes 0 to inter_ads_count and finishes the activity. c() clears
 * interstitialAd and logs. b() only logs.
 */
package app.calc.listeners;

import android.util.Log;

public class IntegralInterstitialCallback extends c.b.b.a.a.k {
    public final IntegralInterstitialLoadCallback loadCallback;

    public IntegralInterstitialCallback(IntegralInterstitialLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void a() {
        loadCallback.activity.sessionTracker.sharedPreferences.edit().putInt("inter_ads_count", 0).apply();
        loadCallback.activity.finish();
    }

    @Override
    public void c() {
        loadCallback.activity.interstitialAd = null;
        Log.d("TAG", "The ad was shown.");
    }

    @Override
    public void b(c.b.b.a.a.a_2 error) {
        Log.d("TAG", "The ad failed to show.");
    }
}
