package app.calc.listeners;

import com.talsarex.integralcalculator.activities.IntegralResultActivity;

/**
 * Supplies a fixed 50000 for both values the interface asks for, and gives up on the first error.
 */
public class LongTimeoutRetryPolicy implements c.a.b.r {

    /**
     * The activity argument is accepted but not kept.
     */
    public LongTimeoutRetryPolicy(IntegralResultActivity activity) {
    }

    @Override
    public int b() {
        return 50000;
    }

    @Override
    public int c() {
        return 50000;
    }

    @Override
    public void a(c.a.b.u error) throws c.a.b.u {
        throw error;
    }
}
