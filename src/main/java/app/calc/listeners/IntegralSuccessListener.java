package app.calc.listeners;

import com.talsarex.integralcalculator.activities.IntegralActivity;

import java.util.Objects;

import c.a.b.p.b_2;

// This class handles successful responses for the IntegralActivity
public final class IntegralSuccessListener implements b_2 {

    // The IntegralActivity instance
    public final IntegralActivity activity;

    // A constructor for the class that takes an IntegralActivity instance as a parameter
    public IntegralSuccessListener(IntegralActivity activity) {
        // Activity whose preferences record that feedback was sent.
        this.activity = activity;
    }

    // Called when a response is received
    @Override
    public final void a(Object response) {
        // Cast the response object to a String
        String result = (String) response;
        // Fails fast with NullPointerException if no activity was given.
        Objects.requireNonNull(activity);
        // If the result string is not null, notify the user on the UI thread and set the preference value
        if (result != null) {
            // Posted to the UI thread so the toast works whichever thread delivers the response.
            activity.runOnUiThread(new FeedbackSentToastRunnable(activity));
            // Any non-null response, even an empty one, sets the flag.
            activity.preferences.sharedPreferences.edit().putBoolean("dont_show_again", true).apply();
        }
    }
}
