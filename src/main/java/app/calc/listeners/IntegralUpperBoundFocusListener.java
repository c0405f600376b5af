/*
 * Focus handler that, only when focus is gained, sets activeField to 1 and has the activity
 * restyle its fields through applyFieldStyles; focus loss changes nothing.
 */
package app.calc.listeners;

import android.view.View;

import com.talsarex.integralcalculator.activities.IntegralActivity;

public final class IntegralUpperBoundFocusListener implements View.OnFocusChangeListener {
    public final IntegralActivity activity;

    public IntegralUpperBoundFocusListener(IntegralActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            activity.activeField = 1;
            activity.applyFieldStyles();
        }
    }
}
