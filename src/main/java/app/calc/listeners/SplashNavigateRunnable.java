package app.calc.listeners;

import android.content.Intent;

import com.talsarex.integralcalculator.activities.IntegralActivity;
import com.talsarex.integralcalculator.activities.SplashActivity;

import java.util.Objects;

public final class SplashNavigateRunnable implements Runnable {
    public final SplashActivity activity;

    /**
     * Holds the splash activity that is replaced when run.
     */
    public SplashNavigateRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Finishing after the start removes the splash screen from the back stack.
        // Fails fast if constructed with a null activity.
        Objects.requireNonNull(activity);

        // Create an intent to navigate to the IntegralActivity
        Intent intent = new Intent(activity, IntegralActivity.class);

        // Navigate to the IntegralActivity
        activity.startActivity(intent);

        // Finish the current activity
        activity.finish();
    }
}
