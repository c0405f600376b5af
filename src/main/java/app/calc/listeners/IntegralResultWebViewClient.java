/*
 * WebViewClient for the result screen that keeps links inside the same WebView and hides the
 * activity's progress bar once a page finishes or a link is followed.
 */
package app.calc.listeners;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.talsarex.integralcalculator.activities.IntegralResultActivity;

public class IntegralResultWebViewClient extends WebViewClient {
    public final IntegralResultActivity activity;

    public IntegralResultWebViewClient(IntegralResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Loading the URL here and returning true keeps navigation in this WebView. The progress
        // bar is hidden at once, before the new page loads.
        view.loadUrl(url);
        activity.progressBar.setVisibility(View.INVISIBLE);
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.progressBar.setVisibility(View.INVISIBLE);
    }
}
