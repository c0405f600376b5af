/*
 * Error callback that ignores the error object and posts IntegralFeedbackFailedRunnable through
 * runOnUiThread, so the toast appears on the UI thread.
 */
package app.calc.listeners;

import com.talsarex.integralcalculator.activities.IntegralActivity;

public final class IntegralErrorListener implements c.a.b.p.a_2 {
    public final IntegralActivity activity;

    public IntegralErrorListener(IntegralActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(c.a.b.u error) {
        activity.runOnUiThread(new IntegralFeedbackFailedRunnable(activity));
    }
}
