/*
 * Takes the text picked in OptionsDialog, stores it in the activity's lastInput and inserts it
 * through insertText, adding an opening parenthesis when the text names a listed function.
 */
package app.calc.listeners;

import com.talsarex.integralcalculator.activities.IntegralActivity;

import app.calc.dialogs.OptionsDialog;

public final class IntegralInputListener implements OptionsDialog.OptionSelectedListener {
    public final IntegralActivity activity;

    public IntegralInputListener(IntegralActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSelected(String inputText) {
        activity.lastInput = inputText;
        // This is a substring test. For example, "arctan" becomes "arctan(" and "x" stays "x".
        // Plain "sin", "cos" and "tan" match no entry, and anything containing "sec", "cot" or
        // "ln" matches.
        activity.insertText(activity.lastInput.contains("arcsin") || activity.lastInput.contains("sinh") || activity.lastInput.contains("arcsinh") || activity.lastInput.contains("arccos") || activity.lastInput.contains("cosh") || activity.lastInput.contains("arccosh") || activity.lastInput.contains("sec") || activity.lastInput.contains("arcsec") || activity.lastInput.contains("sech") || activity.lastInput.contains("arcsech") || activity.lastInput.contains("arctan") || activity.lastInput.contains("tanh") || activity.lastInput.contains("arctanh") || activity.lastInput.contains("cot") || activity.lastInput.contains("arccot") || activity.lastInput.contains("coth") || activity.lastInput.contains("arccoth") || activity.lastInput.contains("ln") ? activity.lastInput + '(' : activity.lastInput);
    }
}
