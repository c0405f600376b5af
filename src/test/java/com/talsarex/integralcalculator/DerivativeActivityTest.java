/*
 * Robolectric tests that drive a freshly set-up DerivativeActivity through its key pad, popups,
 * dialogs, solve buttons and navigation. They also check the result screen's web page bridge and
 * its back-press counter. setUp gives each test its own activity; press clicks a view by id, and
 * equation reads the equation text.
 */
package com.talsarex.integralcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;

import com.talsarex.integralcalculator.activities.DerivativeActivity;
import com.talsarex.integralcalculator.activities.DerivativeResultActivity;
import com.talsarex.integralcalculator.activities.IntegralActivity;
import com.talsarex.integralcalculator.interfaces.DerivativeJavaScriptInterface;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DerivativeActivityTest {
    private DerivativeActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(DerivativeActivity.class).setup().get();
    }

    private void press(int id) {
        activity.findViewById(id).performClick();
    }

    private String equation() {
        return activity.equationEt.getText().toString();
    }

    @Test
    public void keyPadAndPopupsWriteIntoTheEquation() {
        // The sin and x keys insert their tags, the power key's long press offers ^2, and tan's
        // offers arctan, which together give sin(x^2arctan(.
        press(R.id.cb_sin_tv);
        press(R.id.cb_x_var_tv);
        IntegralActivityTest.longPress(activity.findViewById(R.id.cb_power_tv));
        IntegralActivityTest.choose(activity.symbolPopup, "^2");
        activity.findViewById(R.id.cb_tan_tv).performLongClick();
        IntegralActivityTest.choose(activity.symbolPopup, "arctan");
        assertEquals("sin(x^2arctan(", equation());
        // Delete removes only the character left of the cursor, the final (.
        press(R.id.cb_single_clear_iv);
        assertEquals("sin(x^2arctan", equation());
        // While the order field has focus the key pad writes nowhere.
        activity.nEt.requestFocus();
        press(R.id.cb_five_tv);
        assertEquals("sin(x^2arctan", equation());
        assertEquals("", activity.nEt.getText().toString());
        // The long press on delete clears the whole equation even while the order field has focus.
        activity.findViewById(R.id.cb_single_clear_iv).performLongClick();
        assertEquals("", equation());
    }

    @Test
    public void aSampleFillsTheEquation() {
        press(R.id.derivative_samples_btn);
        AlertDialog samples = ShadowAlertDialog.getLatestAlertDialog();
        // At least 23 samples are needed for item 22 to exist, and the equation must then equal
        // that array entry exactly.
        assertTrue(samples.getListView().getCount() >= 23);
        shadowOf(samples).clickOnItem(22);
        assertEquals(activity.getResources().getStringArray(R.array.derivative_samples)[22], equation());
    }

    @Test
    public void theClearDialogEmptiesBothFields() {
        activity.equationEt.setText("x^3");
        activity.nEt.setText("2");
        press(R.id.derivative_clear_btn);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Cancel comes first; idle runs anything posted to the main looper before the check, and
        // the equation must still read x^3.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("x^3", equation());
        press(R.id.derivative_clear_btn);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The two fields are joined, so one assertion proves that each of them is empty.
        assertEquals("", equation() + activity.nEt.getText());
    }

    @Test
    public void solveChecksTheFieldsAndTheConnection() {
        activity.equationEt.setText("x^3");
        press(R.id.derivative_solve_btn);
        // With n still empty, the solve button reports empty fields.
        assertEquals("Fields are empty", ShadowToast.getTextOfLatestToast());
        activity.nEt.setText("2");
        // With no active network, the simple button reports it and no activity starts.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        press(R.id.derivative_simple_tv);
        assertEquals("Check Internet connection", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void solveSendsTheDerivativeOfEitherType() {
        activity.equationEt.setText("x^3");
        activity.nEt.setText("2");
        press(R.id.derivative_solve_btn);
        Intent first = shadowOf(activity).getNextStartedActivity();
        // The solve button sends type 1 with the default variable x, and the extras are joined so
        // that one assertion covers them all.
        assertEquals("x^3 x 2 1", first.getStringExtra("equation") + " " + first.getStringExtra("with_respect") + " "
                + first.getStringExtra("n_value") + " " + first.getIntExtra("typeDeri", 0));
        // Position 6 of variables is z; the simple button sends type 2 to
        // DerivativeResultActivity.
        activity.wrtSpinner.setSelection(6);
        press(R.id.derivative_simple_tv);
        Intent second = shadowOf(activity).getNextStartedActivity();
        assertEquals(DerivativeResultActivity.class.getName(), second.getComponent().getClassName());
        assertEquals("z 2", second.getStringExtra("with_respect") + " " + second.getIntExtra("typeDeri", 0));
    }

    @Test
    public void theIntegralItemOpensTheIntegralCalculator() {
        ViewGroup navigation = activity.findViewById(R.id.nav_view);
        // The navigation view's second child starts nothing, and its first opens the integral
        // calculator.
        navigation.getChildAt(1).performClick();
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        navigation.getChildAt(0).performClick();
        assertEquals(IntegralActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void resultTypeTwoHandsTheDerivativeToDlatexPage() {
        Intent intent = new Intent(activity, DerivativeResultActivity.class).putExtra("equation", "x^3")
                .putExtra("with_respect", "x").putExtra("n_value", "2").putExtra("typeDeri", 2);
        DerivativeResultActivity result = Robolectric.buildActivity(DerivativeResultActivity.class, intent).setup().get();
        // Type 2 loads the local dlatex.html and registers the bridge as mathbridge, which gives
        // the expression with ^ written as **, so x^3 arrives as x**3.
        assertEquals("file:///android_asset/dlatex.html", shadowOf(result.webView).getLastLoadedUrl());
        DerivativeJavaScriptInterface bridge = (DerivativeJavaScriptInterface) shadowOf(result.webView).getJavascriptInterface("mathbridge");
        assertEquals("x**3 x 2", bridge.getExpression() + " " + bridge.getWithRespect() + " " + bridge.getN());
    }

    @Test
    public void resultBackShowsTheInterstitialFromTheThirdOpening() {
        DerivativeResultActivity result = null;
        for (int opening = 1; opening <= 3; opening++) {
            // Three result screens are created in turn, and counter 1 is kept in preferences, so
            // the last screen reads 3.
            result = Robolectric.buildActivity(DerivativeResultActivity.class).setup().get();
        }
        assertEquals(3, result.backCounter.getCount(1));
        // With the count at 3, back leaves interstitialAd null, resets counter 1 to 0 and finishes
        // the screen.
        result.onBackPressed();
        assertEquals(null, result.interstitialAd);
        assertEquals(0, result.backCounter.getCount(1));
        assertTrue(result.isFinishing());
    }
}
