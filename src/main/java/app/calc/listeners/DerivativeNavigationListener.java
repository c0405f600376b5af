package app.calc.listeners;

import android.content.Intent;
import android.view.MenuItem;

import com.google.android.material.navigation.NavigationView;
import com.talsarex.integralcalculator.R;
import com.talsarex.integralcalculator.activities.DerivativeActivity;
import com.talsarex.integralcalculator.activities.IntegralActivity;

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

    // The integral item opens the integral calculator; the derivative item is this screen.
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.nav_integral) {
            activity.startActivity(new Intent(activity, IntegralActivity.class));
        }
        return true;
    }
}
