/*
 * Solve button handler. It checks connectivity, then reads the equation and n fields. If both are
 * non-empty, it starts DerivativeResultActivity with the equation, the spinner's selected item, n
 * and resultType as extras. Otherwise it shows a toast giving the reason.
 */
package app.calc.listeners;

import android.content.Intent;
import android.view.View;

import com.talsarex.integralcalculator.activities.DerivativeActivity;
import com.talsarex.integralcalculator.activities.DerivativeResultActivity;

public final class DerivativeSolveClickListener implements View.OnClickListener {
    public final DerivativeActivity activity;

    public DerivativeSolveClickListener(DerivativeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        String toastMessage;
        // resultType is set to 1 first so the typeDeri extra always carries 1.
        activity.resultType = 1;
        // Connectivity is checked first, so with no network the toast reports the connection even
        // if the fields are empty.
        if (activity.isNetworkAvailable()) {
            Intent intent = new Intent(activity, DerivativeResultActivity.class);
            String equation = activity.equationEt.getText().toString();
            String n = activity.nEt.getText().toString();
            // Only emptiness is tested; for example, an n of " " or "abc" is passed on unchanged.
            if (!equation.isEmpty() && !n.isEmpty()) {
                intent.putExtra("equation", equation);
                intent.putExtra("with_respect", activity.wrtSpinner.getSelectedItem().toString());
                intent.putExtra("n_value", n);
                intent.putExtra("typeDeri", activity.resultType);
                activity.startActivity(intent);
                // Returning here skips the final toast, which only the two failure paths reach.
                return;
            }
            toastMessage = "Fields are empty";
        } else {
            toastMessage = "Check Internet connection";
        }
        activity.showToast(toastMessage);
    }
}
