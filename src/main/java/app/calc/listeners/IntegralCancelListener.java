/*
 * Passes a dialog cancellation, such as a back press, to the integral activity's preferences via
 * onDialogCancelled; button presses never reach this listener.
 */
package app.calc.listeners;

import android.content.DialogInterface;

import com.talsarex.integralcalculator.activities.IntegralActivity;

public final class IntegralCancelListener implements DialogInterface.OnCancelListener {
    public final IntegralActivity activity;

    public IntegralCancelListener(IntegralActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        activity.preferences.onDialogCancelled();
    }
}
