package app.calc.listeners;

import android.view.View;

import com.talsarex.integralcalculator.activities.IntegralResultActivity;

import java.util.Objects;

import c.a.b.p.a_2;
import c.a.b.u;

// This class is used to handle any errors that occur when trying to retrieve the solution to an integral problem
public final class IntegralResultErrorListener implements a_2 {
    /**
     * Activity whose progress bar is hidden, and which shows the message, when the request fails.
     */
    public final IntegralResultActivity activity;

    // This constructor takes in the activity that is using this listener and stores it for later use
    public IntegralResultErrorListener(IntegralResultActivity activity) {
        this.activity = activity;
    }

    // This method is called when an error occurs while trying to retrieve the solution to an integral problem
    @Override
    public final void a(u error) {
        // Throws NullPointerException at once if the listener was built with no activity.
        Objects.requireNonNull(activity);
        // The message is shown to the user.
        String message = error.getMessage();
        // Shown as-is with the short duration, with no fallback text.
        activity.showToast(message);

        // If an error occurs, hide the progress bar
        activity.progressBar.setVisibility(View.GONE);
    }
}
