/*
 * Focus handler that marks field 1 as active, gives the equation, n and wrt inputs the plain
 * outline background, then has the activity restyle them.
 */
package app.calc.listeners;

import android.view.View;

import com.talsarex.integralcalculator.R;
import com.talsarex.integralcalculator.activities.DerivativeActivity;

public final class DerivativeEquationFocusListener implements View.OnFocusChangeListener {
    public final DerivativeActivity activity;

    public DerivativeEquationFocusListener(DerivativeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // There is no hasFocus check, so these steps run when focus is lost as well as when it is
        // gained.
        activity.activeField = 1;
        activity.equationEt.setBackground(activity.getDrawable(R.drawable.shape_et_outline));
        activity.nEt.setBackground(activity.getDrawable(R.drawable.shape_et_outline));
        activity.wrtSpinner.setBackground(activity.getDrawable(R.drawable.shape_et_outline));
        // Runs after the three background resets, so its styling is applied on top of them.
        activity.applyEditTextStyle();
    }
}
