/*
 * Click handler that calls performClick on the wrt spinner, so tapping the view this listener is
 * attached to acts like tapping the spinner itself.
 */
package app.calc.listeners;

import android.view.View;

import com.talsarex.integralcalculator.activities.DerivativeActivity;

public final class DerivativeWrtClickListener implements View.OnClickListener {
    public final DerivativeActivity activity;

    public DerivativeWrtClickListener(DerivativeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.wrtSpinner.performClick();
    }
}
