package app.calc.listeners;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.talsarex.integralcalculator.activities.DerivativeActivity;

import java.util.Objects;

import b.b.c.g;

// This class implements the onClick method of the View.OnClickListener interface
public final class FeedbackClickListener implements View.OnClickListener {
    /**
     * Activity used as the toast context and passed to the sending runnable.
     */
    public final DerivativeActivity activity; // A reference to the current DerivativeActivity
    public final EditText feedbackInput; // The EditText view containing the user's feedback
    /**
     * Dismissed only when the feedback passes the length check, so short input keeps the dialog
     * open.
     */
    public final g dialog; // The current dialog

    // A constructor that takes in the required objects to use in the onClick method
    public FeedbackClickListener(DerivativeActivity activity, EditText feedbackInput, g dialog) {
        this.activity = activity;
        this.feedbackInput = feedbackInput;
        this.dialog = dialog;
    }

    // This method is called when the user clicks the button in the feedback dialog
    @Override
    public final void onClick(View v) {
        Objects.requireNonNull(activity); // Ensure that the activity is not null
        // Length counts every character, including spaces, so ten spaces pass the check.
        String feedback = feedbackInput.getText().toString(); // Get the user's feedback from the EditText view

        // Check if the feedback is at least 10 characters long
        if (feedback.length() < 10) {
            // Show a toast message if the feedback is too short
            Toast.makeText(activity, "Feedback must be 10 character long", Toast.LENGTH_LONG).show();
        } else {
            // Dismiss the dialog and send the feedback in a new thread
            dialog.dismiss();
            // Sending runs off the UI thread; the runnable gets the text as read at click time.
            new Thread(new DerivativeFeedbackSendRunnable(activity, feedback)).start();
        }
    }
}
