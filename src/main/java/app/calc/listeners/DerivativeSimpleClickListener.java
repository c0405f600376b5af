package app.calc.listeners;

import android.content.Intent;
import android.view.View;

import com.talsarex.integralcalculator.activities.DerivativeActivity;
import com.talsarex.integralcalculator.activities.DerivativeResultActivity;

// This class is responsible for handling the click event of a button in the DerivativeActivity
public final class DerivativeSimpleClickListener implements View.OnClickListener {
    // Create a reference to the DerivativeActivity that contains the button
    public final DerivativeActivity activity;

    // Constructor for the listener that takes in the DerivativeActivity reference
    public DerivativeSimpleClickListener(DerivativeActivity activity) {
        // Activity that supplies the input fields, the spinner and the resultType.
        this.activity = activity;
    }

    // This method is called when the button is clicked
    @Override
    public final void onClick(View view) {
        // Set before the network check, so resultType becomes 2 even when no activity is
        // started.
        activity.resultType = 2;
        String toastMsg;
        // The connection is checked first, so with no connection the empty-field message is never
        // shown.
        if (activity.isNetworkAvailable()) {
            // Built before the inputs are checked; it is dropped when a field is empty.
            Intent intent = new Intent(activity, DerivativeResultActivity.class);

            // Get the equation and n values from the input fields
            String equation = activity.equationEt.getText().toString();
            // Both fields must be non-empty; whitespace-only input still counts as filled.
            String w = activity.nEt.getText().toString();

            // Check if the input fields are empty
            if (equation.isEmpty() || w.isEmpty()) {
                // This toast and the one below are the only messages this listener shows.
                toastMsg = "Fields are empty";
            } else {
                // Add the values to the intent to be sent to the result activity
                intent.putExtra("equation", equation);
                // Assumes the spinner has a selected item; with none, toString on null throws.
                intent.putExtra("with_respect", activity.wrtSpinner.getSelectedItem().toString());
                // n is sent as raw text; nothing here checks that it is a number.
                intent.putExtra("n_value", w);
                // Sends the resultType value just set above, so "typeDeri" is always 2 from this
                // listener.
                intent.putExtra("typeDeri", activity.resultType);

                // Start the result activity
                activity.startActivity(intent);
                // Returns early so the toast below is shown only on the failure paths.
                return;
            }
        } else {
            // Empty fields are not checked on this path.
            toastMsg = "Check Internet connection";
        }

        // Show a toast message if there was an error or if the input fields are empty
        activity.showToast(toastMsg);
    }
}
