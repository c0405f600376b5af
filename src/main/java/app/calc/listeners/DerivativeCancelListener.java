/*
 * Passes a dialog cancellation, such as a back press, to the activity's feedbackPrefs via
 * onDialogCancelled; button presses never reach this listener.
 */
package app.calc.listeners;

import android.content.DialogInterface;

import com.talsarex.integralcalculator.activities.DerivativeActivity;

public final class DerivativeCancelListener implements DialogInterface.OnCancelListener {
    public final DerivativeActivity activity;

    public DerivativeCancelListener(DerivativeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        activity.feedbackPrefs.onDialogCancelled();
    }
}
