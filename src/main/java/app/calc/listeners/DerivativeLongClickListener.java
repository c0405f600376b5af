/*
 * Long-press handler that clears only the equation field and sets activeField to 0. Returning true
 * consumes the press, so no ordinary click follows it.
 */
package app.calc.listeners;

import android.view.View;

import com.talsarex.integralcalculator.activities.DerivativeActivity;

public final class DerivativeLongClickListener implements View.OnLongClickListener {
    public final DerivativeActivity activity;

    public DerivativeLongClickListener(DerivativeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View v) {
        activity.equationEt.setText("");
        activity.activeField = 0;
        return true;
    }
}
