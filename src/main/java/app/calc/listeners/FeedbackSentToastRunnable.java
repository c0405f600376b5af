/*
 * Runnable that shows a short "Feedback sent successfully" toast with the integral activity as
 * context; it is the integral screen's copy of the derivative version.
 */
package app.calc.listeners;

import android.widget.Toast;

import com.talsarex.integralcalculator.activities.IntegralActivity;

public final class FeedbackSentToastRunnable implements Runnable {
    public final IntegralActivity activity;

    public FeedbackSentToastRunnable(IntegralActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Toast.makeText(activity, "Feedback sent successfully", Toast.LENGTH_SHORT).show();
    }
}
