package app.calc.listeners;

import com.talsarex.integralcalculator.activities.DerivativeResultActivity;

import c.a.b.r;
import c.a.b.u;

// Retry policy that returns fixed values of 50000
public class DerivativeLongTimeoutRetryPolicy implements r {

    // Constructor; the DerivativeResultActivity instance is not used
    public DerivativeLongTimeoutRetryPolicy(DerivativeResultActivity activity) {
    }

    // Gives up on retry, so the error reaches the error listener
    @Override
    public void a(u volleyError) throws u {
        // Rethrown unchanged, so the listener gets the original error, not a wrapped one.
        throw volleyError;
    }

    /**
     * Fixed value of 50000 regardless of how many retries happened.
     */
    @Override
    public int b() {
        // Returns the same 50000 on every call.
        return 50000;
    }

    /**
     * Also fixed at 50000; a() gives up at once, so no retry is made.
     */
    @Override
    public int c() {
        // Never grows, because a() gives up before any second attempt.
        return 50000;
    }
}
