package app.calc.listeners;

import android.view.View;

import com.talsarex.integralcalculator.activities.DerivativeResultActivity;

import c.a.b.p.a_2;
import c.a.b.u;

// Class that handles errors that may occur when fetching derivative results
public final class DerivativeResultErrorListener implements a_2 {
    /**
     * Activity whose progress bar is hidden on error.
     */
    public final DerivativeResultActivity activity;


    // Constructor to create an instance of the DerivativeResultErrorListener class with a reference to the DerivativeResultActivity instance
    public DerivativeResultErrorListener(DerivativeResultActivity activity) {
        // Not null-checked; a null activity fails only when an error arrives.
        this.activity = activity;
    }

    // Called when an error occurs
    @Override
    public final void a(u error) {
        // Show the message and hide the progress bar
        activity.showToast(error.getMessage());
        activity.progressBar.setVisibility(View.GONE);
    }
}
