/*
 * Click handler for a list dialog of samples. For positions 0 through 22 it replaces the equation
 * text with options[which]. Any other position leaves the equation alone. The dialog is dismissed
 * in both cases.
 */
package app.calc.listeners;

import android.content.DialogInterface;
import android.widget.EditText;

import com.talsarex.integralcalculator.activities.DerivativeActivity;

public final class DerivativeSampleDialogListener implements DialogInterface.OnClickListener {
    public final DerivativeActivity activity;
    /**
     * Indexed by the clicked position. For each position from 0 to 22 that the dialog can report,
     * the array needs more entries than that position, or options[which] throws
     * ArrayIndexOutOfBoundsException.
     */
    public final String[] options;

    public DerivativeSampleDialogListener(DerivativeActivity activity, String[] options) {
        this.activity = activity;
        this.options = options;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        EditText text1;
        String text2;
        // All 23 branches choose equationEt and options[which], so only the range of which
        // matters. For example, which = 5 sets the equation to options[5].
        if (which == 0) {
            text1 = activity.equationEt;
            text2 = this.options[which];
        } else if (which == 1) {
            text1 = activity.equationEt;
            text2 = this.options[which];
        } else if (which == 2) {
            text1 = activity.equationEt;
            text2 = this.options[which];
        } else if (which == 3) {
            text1 = activity.equationEt;
            text2 = this.options[which];
        } else if (which == 4) {
            text1 = activity.equationEt;
            text2 = this.options[which];
        } else if (which == 5) {
            text1 = activity.equationEt;
            text2 = this.options[which];
        } else if (which == 6) {
            text1 = activity.equationEt;
            text2 = this.options[which];
        } else if (which == 7) {
            text1 = activity.equationEt;
            text2 = this.options[which];
        } else if (which == 8) {
            text1 = activity.equationEt;
            text2 = this.options[which];
        } else if (which == 9) {
            text1 = activity.equationEt;
            text2 = this.options[which];
        } else if (which == 10) {
            text1 = activity.equationEt;
            text2 = this.options[which];
        } else if (which == 11) {
            text1 = activity.equationEt;
            text2 = this.options[which];
        } else if (which == 12) {
            text1 = activity.equationEt;
            text2 = this.options[which];
        } else if (which == 13) {
            text1 = activity.equationEt;
            text2 = this.options[which];
        } else if (which == 14) {
            text1 = activity.equationEt;
            text2 = this.options[which];
        } else if (which == 15) {
            text1 = activity.equationEt;
            text2 = this.options[which];
        } else if (which == 16) {
            text1 = activity.equationEt;
            text2 = this.options[which];
        } else if (which == 17) {
            text1 = activity.equationEt;
            text2 = this.options[which];
        } else if (which == 18) {
            text1 = activity.equationEt;
            text2 = this.options[which];
        } else if (which == 19) {
            text1 = activity.equationEt;
            text2 = this.options[which];
        } else if (which == 20) {
            text1 = activity.equationEt;
            text2 = this.options[which];
        } else if (which == 21) {
            text1 = activity.equationEt;
            text2 = this.options[which];
        } else if (which == 22) {
            text1 = activity.equationEt;
            text2 = this.options[which];
        } else {
            dialog.dismiss();
            return;
        }
        // setText replaces any text already in the equation field rather than appending to it.
        text1.setText(text2);
        dialog.dismiss();
    }
}
