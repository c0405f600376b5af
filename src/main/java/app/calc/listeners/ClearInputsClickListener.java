/*
 * Dialog button handler that empties the equation and n fields of the derivative screen, whichever
 * button was pressed, since which is never read.
 */
package app.calc.listeners;

import android.content.DialogInterface;

import com.talsarex.integralcalculator.activities.DerivativeActivity;

public final class ClearInputsClickListener implements DialogInterface.OnClickListener {
    public final DerivativeActivity activity;

    public ClearInputsClickListener(DerivativeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.equationEt.setText("");
        activity.nEt.setText("");
    }
}
