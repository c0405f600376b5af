/*
 * Takes the text picked in OptionsDialog, stores it in the activity's pendingInput and inserts it
 * through insertText, adding an opening parenthesis when the text names a listed function.
 */
package app.calc.listeners;

import com.talsarex.integralcalculator.activities.DerivativeActivity;

import app.calc.dialogs.OptionsDialog;

public final class DerivativeInputListener implements OptionsDialog.OptionSelectedListener {
    public final DerivativeActivity activity;

    public DerivativeInputListener(DerivativeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSelected(String inputText) {
        activity.pendingInput = inputText;
        // This is a substring test. For example, "sinh" becomes "sinh(" and "x" stays "x". Plain
        // "sin", "cos" and "tan" match no entry and get no parenthesis, and any text containing
        // "sec", "cot" or "ln" gets one.
        activity.insertText(activity.pendingInput.contains("arcsin") || activity.pendingInput.contains("sinh") || activity.pendingInput.contains("arcsinh") || activity.pendingInput.contains("arccos") || activity.pendingInput.contains("cosh") || activity.pendingInput.contains("arccosh") || activity.pendingInput.contains("sec") || activity.pendingInput.contains("arcsec") || activity.pendingInput.contains("sech") || activity.pendingInput.contains("arcsech") || activity.pendingInput.contains("arctan") || activity.pendingInput.contains("tanh") || activity.pendingInput.contains("arctanh") || activity.pendingInput.contains("cot") || activity.pendingInput.contains("arccot") || activity.pendingInput.contains("coth") || activity.pendingInput.contains("arccoth") || activity.pendingInput.contains("ln") ? activity.pendingInput + '(' : activity.pendingInput);
    }
}
