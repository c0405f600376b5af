package app.calc.listeners;

import com.google.android.material.navigation.NavigationView;
import com.talsarex.integralcalculator.activities.DerivativeActivity;

// This class implements a NavigationView.OnNavigationItemSelectedListener which will be called when an item in the navigation view is selected.
public final class DerivativeNavigationListener implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Kept for handling selected navigation items.
     */
    public final DerivativeActivity activity; // A reference to the calling activity

    // The constructor takes a DerivativeActivity as a parameter, which will be stored in the activity field
    public DerivativeNavigationListener(DerivativeActivity activity) {
        // The activity is not null-checked here.
        this.activity = activity;
    }
}
