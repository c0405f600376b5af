/*
 * Error callback that ignores the error object and posts DerivativeFeedbackFailedRunnable through
 * runOnUiThread, so the toast is shown on the UI thread.
 */
package app.calc.listeners;

import com.talsarex.integralcalculator.activities.DerivativeActivity;

public final class DerivativeErrorListener implements c.a.b.p.a_2 {
    public final DerivativeActivity activity;

    public DerivativeErrorListener(DerivativeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(c.a.b.u error) {
        activity.runOnUiThread(new DerivativeFeedbackFailedRunnable(activity));
    }
}
