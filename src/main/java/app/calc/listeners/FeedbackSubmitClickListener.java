/*
 * Feedback dialog submit handler. Text under 10 characters only shows a long toast and leaves the
 * dialog open. Otherwise the dialog is dismissed and IntegralFeedbackSendRunnable gets the text on
 * a new thread.
 */
package app.calc.listeners;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.talsarex.integralcalculator.activities.IntegralActivity;

public final class FeedbackSubmitClickListener implements View.OnClickListener {
    public final IntegralActivity activity;
    public final EditText feedbackInput;
    public final b.b.c.g dialog;

    public FeedbackSubmitClickListener(IntegralActivity activity, EditText feedbackInput, b.b.c.g dialog) {
        this.activity = activity;
        this.feedbackInput = feedbackInput;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        String fbString = feedbackInput.getText().toString();
        // length() counts every character, spaces included, so "abcdefghi" (9) is rejected while
        // ten spaces pass.
        if(fbString.length() < 10) {
            Toast.makeText(activity, "Feedback must be 10 character long", Toast.LENGTH_LONG).show();
        } else {
            dialog.dismiss();
            new Thread(new IntegralFeedbackSendRunnable(activity, fbString)).start();
        }
    }
}
