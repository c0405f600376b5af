/*
 * Button handler that sets integralType to 2 before calling calculate, so calculate sees this
 * button's type; IntegralCalculateClickListener uses 1.
 */
package app.calc.listeners;

import android.view.View;

import com.talsarex.integralcalculator.activities.IntegralActivity;

public final class IntegralSimpleClickListener implements View.OnClickListener {
    public final IntegralActivity activity;

    public IntegralSimpleClickListener(IntegralActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.integralType = 2;
        activity.calculate();
    }
}
