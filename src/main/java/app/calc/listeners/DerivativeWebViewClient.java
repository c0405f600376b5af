package app.calc.listeners;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.talsarex.integralcalculator.activities.DerivativeResultActivity;

// Define a class that extends the WebViewClient class to handle web page events
public class DerivativeWebViewClient extends WebViewClient {
    /**
     * Activity whose progress bar this client hides.
     */
    public final DerivativeResultActivity activity; // Define a variable to hold a reference to the DerivativeResultActivity

    // Define a constructor to initialize the class with the activity reference
    public DerivativeWebViewClient(DerivativeResultActivity activity) {
        this.activity = activity;
    }

    // Override the shouldOverrideUrlLoading() method to handle URL loading events
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Loads every link in the same WebView instead of handing it to another app.
        view.loadUrl(url); // Load the URL in the WebView
        activity.progressBar.setVisibility(View.INVISIBLE); // Hide the progress bar
        // Returning true marks the URL as handled here, since it was already loaded above.
        return true; // Return true to indicate that the default action should be overridden
    }

    // Override the onPageFinished() method to handle page finished events
    @Override
    public void onPageFinished(WebView view, String url) {
        // Called first so the default finish handling still runs.
        super.onPageFinished(view, url);
        // INVISIBLE keeps the bar's layout space, unlike GONE.
        activity.progressBar.setVisibility(View.INVISIBLE); // Hide the progress bar
    }
}
