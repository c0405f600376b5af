package app.calc.listeners;

import com.talsarex.integralcalculator.activities.DerivativeActivity;

/**
 * Submits derivative feedback text as a request with method 1 to the derivative endpoint.
 */
public final class DerivativeSolveRunnable implements Runnable {
    public final DerivativeActivity activity;
    public final String equation;

    public DerivativeSolveRunnable(DerivativeActivity activity, String equation) {
        this.activity = activity;
        this.equation = equation;
    }

    @Override
    public final void run() {
        // Result handling runs in the success and error listeners, not here.
        b.v.a_2.B(activity).a(new DerivativeFeedbackRequest(activity, 1, DerivativeActivity.derivative_fd_u(), new DerivativeSuccessListener(activity), new DerivativeErrorListener(activity), equation));
    }
}
