/*
 * On run, builds an IntegralFeedbackRequest from the feedback text, the value 1, the native
 * integral_fd_u() string and success and error listeners for the activity, and passes it to what
 * b.v.a_2.B returns.
 */
package app.calc.listeners;

import com.talsarex.integralcalculator.activities.IntegralActivity;

public final class IntegralFeedbackSendRunnable implements Runnable {
    public final IntegralActivity activity;
    public final String feedback;

    public IntegralFeedbackSendRunnable(IntegralActivity activity, String feedback) {
        this.activity = activity;
        this.feedback = feedback;
    }

    @Override
    public final void run() {
        b.v.a_2.B(activity).a(new IntegralFeedbackRequest(activity, 1, IntegralActivity.integral_fd_u(), new IntegralSuccessListener(activity), new IntegralErrorListener(activity), feedback));
    }
}
