package app.calc.listeners;

import android.app.Dialog;
import android.view.View;

import com.talsarex.integralcalculator.activities.IntegralResultActivity;

import java.io.FileNotFoundException;

/**
 * Save button listener for the result dialog; saves only when a file name was entered.
 */
public final class IntegralSaveClickListener implements View.OnClickListener {
    public final IntegralResultActivity activity; // Reference to the activity where the listener is set
    /**
     * Hidden only after a successful save, so the typed name stays visible after a failure.
     */
    public final Dialog dialog; // Reference to the dialog that is hidden after saving

    // Constructor to initialize the activity and dialog variables
    public IntegralSaveClickListener(IntegralResultActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    // When the user clicks the save button in the dialog
    @Override
    public final void onClick(View v) {

        // Check if the file name field is empty
        if ((activity.fileNameField.getText().toString()).isEmpty()) {
            // If the field is empty, show a toast message asking the user to enter a file name
            activity.showToast("Enter File Name");
        } else {
            // Only FileNotFoundException is handled; the dialog then stays open and the user is
            // told that nothing was saved.
            try {
                // If the field is not empty, try to save the PDF file and hide the dialog
                activity.saveAsPdf();
                // Reached only if saveAsPdf returns normally.
                dialog.hide();
            } catch (FileNotFoundException e) {
                // If a FileNotFoundException is thrown, print the stack trace to the console and
                // tell the user
                e.printStackTrace();
                activity.showToast("File is not saved");
            }
        }
    }
}
