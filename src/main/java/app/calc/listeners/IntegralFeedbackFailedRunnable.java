/*
 * Runnable that shows a short "Failed to submit feedback" toast with the integral activity as
 * context; IntegralErrorListener posts it to the UI thread.
 */
package app.calc.listeners;

import android.widget.Toast;

import com.talsarex.integralcalculator.activities.IntegralActivity;

public final class IntegralFeedbackFailedRunnable implements Runnable {
    public final IntegralActivity activity;

    public IntegralFeedbackFailedRunnable(IntegralActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Toast.makeText(activity, "Failed to submit feedback", Toast.LENGTH_SHORT).show();
    }
}
