/*
 * Button handler that sets integralType to 1 before calling calculate, so calculate sees this
 * button's type; IntegralSimpleClickListener does the same with 2.
 */
package app.calc.listeners;

import android.view.View;

import com.talsarex.integralcalculator.activities.IntegralActivity;

public final class IntegralCalculateClickListener implements View.OnClickListener {
    public final IntegralActivity activity;

    public IntegralCalculateClickListener(IntegralActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.integralType = 1;
        activity.calculate();
    }
}
