package app.calc.listeners;

import android.app.Dialog;
import android.view.View;

import com.talsarex.integralcalculator.activities.DerivativeResultActivity;

import java.io.FileNotFoundException;

// Define a class that implements the View.OnClickListener interface to handle click events
public final class DerivativeSaveClickListener implements View.OnClickListener {

    // Define variables to hold references to the DerivativeResultActivity and the dialog that triggered the click event
    public final DerivativeResultActivity activity;
    /**
     * Hidden only after saveAsPdf returns without an exception.
     */
    public final Dialog dialog;

    // Define a constructor to initialize the class with the activity and dialog references
    public DerivativeSaveClickListener(DerivativeResultActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    // Override the onClick() method to handle click events
    @Override
    public final void onClick(View view) {

        // If the file name field is empty, show a toast message to the user
        if (activity.fileNameInput.getText().toString().isEmpty()) {
            // Empty name stops the save and leaves the dialog open.
            activity.showToast("Enter File Name");
        } else {
            // Only FileNotFoundException is caught, and told to the user; other exceptions
            // propagate to the click handler.
            try {
                // If the file name field is not empty, save the PDF file and close the dialog
                activity.saveAsPdf();
                // Not reached when the save throws, so the dialog stays for another attempt.
                dialog.hide();
            } catch (FileNotFoundException e) {
                // If the file is not found, print the stack trace to the console and tell the user
                e.printStackTrace();
                activity.showToast("File is not saved");
            }
        }
    }
}
