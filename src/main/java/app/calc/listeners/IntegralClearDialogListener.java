package app.calc.listeners;

import android.app.Dialog;
import android.view.View;

import com.talsarex.integralcalculator.activities.IntegralResultActivity;

import java.util.Objects;

// Click listener that hides the dialog and clears the file name field.
public final class IntegralClearDialogListener implements View.OnClickListener {
    // Instance variables for the activity and dialog.
    public final IntegralResultActivity activity;
    /**
     * The dialog is only hidden, not dismissed, so it can be shown again with the same views.
     */
    public final Dialog dialog;

    // Constructor for the class that takes in an IntegralResultActivity object and a Dialog object.
    public IntegralClearDialogListener(IntegralResultActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    // Method that defines how the event listener responds to a click event.
    @Override
    public final void onClick(View v) {
        Objects.requireNonNull(activity);
        dialog.hide(); // Hide the dialog.
        // Clearing the field means a reopened save dialog starts empty and fails the save check
        // until a name is typed.
        activity.fileNameField.setText(""); // Set the file name field to an empty string.
    }
}
