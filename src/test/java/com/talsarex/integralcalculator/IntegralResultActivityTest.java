/*
 * Robolectric tests of the result screens and their helpers. They check that
 * IntegralResultActivity passes the integral from its intent extras to a WebView page through a
 * JavaScript interface. They check that going back shows an interstitial ad only from the third
 * opening, counted across instances. They also check that both pinch listeners end at the same
 * zoom, and that both long-timeout retry policies give up on a timeout.
 */
package com.talsarex.integralcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ScaleGestureDetector;

import com.talsarex.integralcalculator.activities.DerivativeResultActivity;
import com.talsarex.integralcalculator.activities.IntegralResultActivity;
import com.talsarex.integralcalculator.interfaces.IntegralJavaScriptInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.SocketTimeoutException;

import app.calc.listeners.LongTimeoutRetryPolicy;
import app.calc.listeners.DerivativeLongTimeoutRetryPolicy;
import app.calc.listeners.PinchZoomListener;
import app.calc.listeners.ResultScaleListener;
import c.a.b.u;

@RunWith(RobolectricTestRunner.class)
public class IntegralResultActivityTest {

    @Test
    public void typeTwoHandsTheIntegralToLatexPage() {
        // These extras have the same keys and value forms that IntegralActivity sends.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IntegralResultActivity.class)
                .putExtra("equation", "x^2+2^x").putExtra("with_respect", "x").putExtra("upper_bound", "3")
                .putExtra("lower_bound", "1").putExtra("type", "def").putExtra("inteType", 2);
        IntegralResultActivity activity = Robolectric.buildActivity(IntegralResultActivity.class, intent).setup().get();

        // With inteType 2 the activity loads the bundled latex.html asset.
        assertEquals("file:///android_asset/latex.html", shadowOf(activity.webView).getLastLoadedUrl());
        // The interface is registered under the name "jamie".
        IntegralJavaScriptInterface jamie = (IntegralJavaScriptInterface) shadowOf(activity.webView).getJavascriptInterface("jamie");
        // The expression has ^ turned into **, so "x^2+2^x" becomes "x**2+2**x". The other values
        // pass through unchanged.
        assertEquals("x**2+2**x x 3 1 def", jamie.getExpression() + " " + jamie.getWithRespect() + " "
                + jamie.getUpperBound() + " " + jamie.getLowerBound() + " " + jamie.getType());
    }

    @Test
    public void backShowsTheInterstitialFromTheThirdOpening() {
        // The count survives new activity instances. The first two openings record 1 and 2, and
        // back simply finishes.
        for (int opening = 1; opening <= 2; opening++) {
            IntegralResultActivity activity = Robolectric.buildActivity(IntegralResultActivity.class).setup().get();
            activity.onBackPressed();
            assertTrue(activity.isFinishing());
            assertEquals(opening, activity.sessionTracker.getCount(1));
        }
        IntegralResultActivity third = Robolectric.buildActivity(IntegralResultActivity.class).setup().get();
        // By the third opening an interstitial has been loaded and kept.
        assertFalse(third.interstitialAd == null);
        third.onBackPressed();
        // The ad's shown and dismissed callbacks clear it, reset the counter and finish.
        assertNull(third.interstitialAd);
        assertEquals(0, third.sessionTracker.getCount(1));
        assertTrue(third.isFinishing());
    }

    @Test
    public void spreadingFingersZoomsTheResultsInUpToTenTimes() {
        IntegralResultActivity integral = Robolectric.buildActivity(IntegralResultActivity.class).setup().get();
        DerivativeResultActivity derivative = Robolectric.buildActivity(DerivativeResultActivity.class).setup().get();
        ScaleGestureDetector.SimpleOnScaleGestureListener[] listeners = {new ResultScaleListener(integral), new PinchZoomListener(derivative)};
        for (ScaleGestureDetector.SimpleOnScaleGestureListener listener : listeners) {
            // getScaleFactor is fixed at 1.5, so each onScale call spreads the fingers by the same
            // amount.
            ScaleGestureDetector spread = new ScaleGestureDetector(integral, listener) {
                @Override
                public float getScaleFactor() {
                    return 1.5f;
                }
            };
            for (int step = 0; step < 4; step++) {
                listener.onScale(spread);
            }
        }
        // A delta of 0 requires both screens to end at exactly 0.1f.
        assertEquals(0.1f, integral.zoomScale, 0);
        assertEquals(0.1f, derivative.zoomScale, 0);
    }

    @Test
    public void aQueryThatTimesOutIsNotRetriedForever() {
        // The error wraps a socket timeout, the case these policies are for.
        u timeout = new u(new SocketTimeoutException());
        // Neither policy uses its constructor argument here, so null is passed.
        c.a.b.r[] policies = {new LongTimeoutRetryPolicy(null), new DerivativeLongTimeoutRetryPolicy(null)};
        for (c.a.b.r policy : policies) {
            try {
                // a(u) must throw to give up. If it returns, the request would be retried and the
                // test fails.
                policy.a(timeout);
                throw new AssertionError("retried");
            } catch (u givenUp) {
                // The policy must throw the very same error object, not a new wrapper.
                assertSame(timeout, givenUp);
            }
        }
    }
}
