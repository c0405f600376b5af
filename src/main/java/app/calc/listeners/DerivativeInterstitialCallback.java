package app.calc.listeners;

import android.util.Log;

import c.b.b.a.a.a_2;
import c.b.b.a.a.k;

// Callback to handle events from the interstitial ad
public class DerivativeInterstitialCallback extends k {
    /**
     * Its activity field reaches the result activity's ad and preference state.
     */
    public final DerivativeInterstitialLoadCallback loadCallback;

    // Constructor to initialize the callback with the load callback
    public DerivativeInterstitialCallback(DerivativeInterstitialLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    // This method is called when the ad is shown to the user
    @Override
    public void c() {
        // Cleared once shown so the same ad object is not shown twice.
        loadCallback.activity.interstitialAd = null;
        Log.d("TAG", "The ad was shown.");
    }

    // This method is called when the ad fails to show up
    @Override
    public void b(a_2 adError) {
        // The ad reference is kept on failure and only logged.
        Log.d("TAG", "The ad failed to show.");
    }

    // This method is called when the ad is dismissed by the user
    @Override
    public void a() {
        // Reset the ad count to 0
        loadCallback.activity.backCounter.sharedPreferences.edit().putInt("inter_ads_count", 0).apply();
        // Finish the current activity
        loadCallback.activity.finish();
    }
}
