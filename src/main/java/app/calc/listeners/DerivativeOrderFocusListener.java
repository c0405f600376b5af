/*
 * Focus handler that, only when focus is gained, sets activeField to 0, resets the outline
 * background of the equation, n and wrt inputs, then calls applyEditTextStyle.
 */
package app.calc.listeners;

import android.view.View;

import com.talsarex.integralcalculator.R;
import com.talsarex.integralcalculator.activities.DerivativeActivity;

public final class DerivativeOrderFocusListener implements View.OnFocusChangeListener {
    public final DerivativeActivity activity;

    public DerivativeOrderFocusListener(DerivativeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // Focus loss is ignored, which leaves activeField and the backgrounds as they were.
        if (hasFocus) {
            activity.activeField = 0;
            activity.equationEt.setBackground(activity.getDrawable(R.drawable.shape_et_outline));
            activity.nEt.setBackground(activity.getDrawable(R.drawable.shape_et_outline));
            activity.wrtSpinner.setBackground(activity.getDrawable(R.drawable.shape_et_outline));
            activity.applyEditTextStyle();
        }
    }
}
