/*
 * Runnable that shows a short "Failed to submit feedback" toast with the derivative activity as
 * context; DerivativeErrorListener posts it to the UI thread.
 */
package app.calc.listeners;

import android.widget.Toast;

import com.talsarex.integralcalculator.activities.DerivativeActivity;

public final class DerivativeFeedbackFailedRunnable implements Runnable {
    public final DerivativeActivity activity;

    public DerivativeFeedbackFailedRunnable(DerivativeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Toast.makeText(activity, "Failed to submit feedback", Toast.LENGTH_SHORT).show();
    }
}
