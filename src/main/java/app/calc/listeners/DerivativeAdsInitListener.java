package app.calc.listeners;

import com.talsarex.integralcalculator.activities.DerivativeResultActivity;

import c.b.b.a.a.v.b_2;
import c.b.b.a.a.v.c_2;

/**
 * Stateless, so one shared instance is enough.
 */
public final class DerivativeAdsInitListener implements c_2 {
    /**
     * Shared instance for callers to pass instead of creating new listeners.
     */
    public static final DerivativeAdsInitListener instance = new DerivativeAdsInitListener();

    // Only reads a static field of DerivativeResultActivity
    @Override
    public final void a(b_2 event) {
        // Get the default type of the DerivativeResultActivity
        final int key = DerivativeResultActivity.DEFAULT_TYPE;
    }
}
