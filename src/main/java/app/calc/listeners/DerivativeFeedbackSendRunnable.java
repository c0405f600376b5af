/*
 * On run, builds a DerivativeFeedbackRequest from the feedback text, the value 1, the native
 * derivative_fd_u() string and success and error listeners for the activity, and passes it to what
 * b.v.a_2.B returns.
 */
package app.calc.listeners;

import com.talsarex.integralcalculator.activities.DerivativeActivity;

public final class DerivativeFeedbackSendRunnable implements Runnable {
    public final DerivativeActivity activity;
    public final String feedback;

    public DerivativeFeedbackSendRunnable(DerivativeActivity activity, String feedback) {
        this.activity = activity;
        this.feedback = feedback;
    }

    @Override
    public final void run() {
        b.v.a_2.B(activity).a(new DerivativeFeedbackRequest(activity, 1, DerivativeActivity.derivative_fd_u(), new DerivativeSuccessListener(activity), new DerivativeErrorListener(activity), feedback));
    }
}
