package app.calc.listeners;

import android.app.Dialog;
import android.view.View;

import com.talsarex.integralcalculator.activities.DerivativeResultActivity;

import java.util.Objects;

// Define the class and implement the View.OnClickListener interface
public final class DerivativeClearDialogListener implements View.OnClickListener {
    // Declare variables to hold the activity and dialog instances
    public final DerivativeResultActivity activity;
    /**
     * Only hidden, not dismissed, so it can be shown again.
     */
    public final Dialog dialog;


    // Define a constructor to initialize the activity and dialog variables
    public DerivativeClearDialogListener(DerivativeResultActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    // Override the onClick method to define the behavior when the view is clicked
    @Override
    public final void onClick(View view) {
        // Fails fast if no activity was given.
        Objects.requireNonNull(activity);

        // Hide the dialog and clear the text of the file name input field
        dialog.hide();
        // Clears the name so a reopened dialog requires a new file name.
        activity.fileNameInput.setText("");
    }
}
