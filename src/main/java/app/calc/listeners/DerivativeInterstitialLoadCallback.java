package app.calc.listeners;

import android.util.Log;

import com.talsarex.integralcalculator.activities.DerivativeResultActivity;

import c.b.b.a.a.l;
import c.b.b.a.a.x.a_2;
import c.b.b.a.a.x.b_2;

// Load callback for the interstitial ad of DerivativeResultActivity
public class DerivativeInterstitialLoadCallback extends b_2 {
    // Holds the DerivativeResultActivity instance
    public final DerivativeResultActivity activity;

    // Define a constructor for DerivativeInterstitialLoadCallback that takes in an instance of DerivativeResultActivity
    public DerivativeInterstitialLoadCallback(DerivativeResultActivity activity) {
        // Activity that receives the loaded ad or null.
        this.activity = activity;
    }

    // Called with the loaded interstitial ad
    @Override
    public void b(Object result) {
        // The result is assumed to be the ad type; any other object throws ClassCastException.
        a_2 rr = (a_2) result;
        // Stored before the callback is attached, so the activity can show it right away.
        this.activity.interstitialAd = rr;
        // The full-screen callback refers back through this load callback to the activity.
        rr.b(new DerivativeInterstitialCallback(this));
    }

    // Called when the interstitial ad fails to load
    @Override
    public void a(l error) {
        // Log the error message
        Log.i("ResultActivity", error.b);
        // Set the interstitial ad to null
        this.activity.interstitialAd = null;
    }
}
