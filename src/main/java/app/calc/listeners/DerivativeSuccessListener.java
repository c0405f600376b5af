package app.calc.listeners;

import com.talsarex.integralcalculator.activities.DerivativeActivity;

import java.util.Objects;

import c.a.b.p.b_2;

// This class handles successful responses for the DerivativeActivity
public final class DerivativeSuccessListener implements b_2 {
    /**
     * The activity whose feedback preference is set once the feedback response arrives.
     */
    public final DerivativeActivity activity;

    // A constructor that takes a reference to the DerivativeActivity
    public DerivativeSuccessListener(DerivativeActivity activity) {
        this.activity = activity;
    }

    // This method is called when a successful response is received
    @Override
    public final void a(Object response) {
        String responseStr = (String) response;
        // Fails fast with NullPointerException if the listener was built without an activity.
        Objects.requireNonNull(activity);

        // Only act when a response string was received
        if (responseStr != null) {
            // Notify the user on the UI thread
            activity.runOnUiThread(new DerivativeFeedbackSentRunnable(activity));

            // Store the "dont_show_again" flag in the preferences
            activity.feedbackPrefs.sharedPreferences.edit().putBoolean("dont_show_again", true).apply();
        }
    }
}
