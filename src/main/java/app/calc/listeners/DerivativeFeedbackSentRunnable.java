/*
 * Runnable that shows a short "Feedback sent successfully" toast with the derivative activity as
 * context; it keeps no state besides that activity.
 */
package app.calc.listeners;

import android.widget.Toast;

import com.talsarex.integralcalculator.activities.DerivativeActivity;

public final class DerivativeFeedbackSentRunnable implements Runnable {
    public final DerivativeActivity activity;

    public DerivativeFeedbackSentRunnable(DerivativeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Toast.makeText(activity, "Feedback sent successfully", Toast.LENGTH_SHORT).show();
    }
}
