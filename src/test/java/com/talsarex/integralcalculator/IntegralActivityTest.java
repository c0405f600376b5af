/*
 * Robolectric tests that drive IntegralActivity the way a user would and check its visible
 * results. Each test gets a new activity from setUp. The helpers press, choose and longPress turn
 * view ids, popup labels and touch gestures into clicks. The tests then read the equation and
 * bound fields, panel visibility, the latest toast and the next started intent.
 */
package com.talsarex.integralcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talsarex.integralcalculator.activities.IntegralActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class IntegralActivityTest {
    /**
     * Rebuilt before every test, so text typed in one test never reaches another.
     */
    private IntegralActivity activity;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so its views exist and can
        // be clicked.
        activity = Robolectric.buildActivity(IntegralActivity.class).setup().get();
    }

    private void press(int id) {
        // performClick runs the view's click listener at once on the test thread.
        activity.findViewById(id).performClick();
    }

    // Picks an option by its label from the popup that a long press opened.
    static void choose(app.calc.dialogs.OptionsDialog popup, String label) {
        ViewGroup options = popup.popupWindow.getContentView().findViewById(R.id.popup_options_ll);
        // Options are matched by their visible text in the popup's option list, in order. The
        // first match wins.
        for (int i = 0; i < options.getChildCount(); i++) {
            if (((TextView) options.getChildAt(i)).getText().toString().equals(label)) {
                options.getChildAt(i).performClick();
                return;
            }
        }
        // Reached only when no child has the label, so a renamed or missing option fails loudly.
        throw new AssertionError("no option " + label);
    }

    // Holds a finger on the key past the long-press timeout, then lifts it.
    static void longPress(View key) {
        long down = SystemClock.uptimeMillis();
        // The press lands at (1, 1) and is held until the release below, which uses the same down
        // time.
        key.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // Idling the main looper for a second runs the long-press callback, which was posted with
        // a delay well under a second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        key.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        // Runs whatever the release posted, such as the popup being shown.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void keyPadWritesIntoTheActiveFieldAtItsCursor() {
        // The three keys build sin(x). Putting the cursor at 0 makes the 2 go in front: "2sin(x)".
        press(R.id.cb_sin_tv);
        press(R.id.cb_x_var_tv);
        press(R.id.cb_end_brace_tv);
        activity.equationField.setSelection(0);
        press(R.id.cb_two_tv);
        assertEquals("2sin(x)", activity.equationField.getText().toString());
        // Single clear removes the character before the cursor, here the 2 at position 0, leaving
        // "sin(x)".
        press(R.id.cb_single_clear_iv);
        assertEquals("sin(x)", activity.equationField.getText().toString());

        // Focus decides which field the keypad writes into.
        activity.upperBoundField.requestFocus();
        press(R.id.cb_three_tv);
        assertEquals("3", activity.upperBoundField.getText().toString());
        // Clear empties only the active field. The check below shows the equation is untouched.
        press(R.id.cb_clear_tv);
        assertEquals("", activity.upperBoundField.getText().toString());
        assertEquals("sin(x)", activity.equationField.getText().toString());
        // The remove key empties the equation whichever field is active.
        press(R.id.main_remove_iv);
        assertEquals("", activity.equationField.getText().toString());
    }

    @Test
    public void popupOptionsAreInsertedInTheirLongForm() {
        // The long press opens the popup and types nothing of its own.
        longPress(activity.findViewById(R.id.cb_sin_tv));
        // Choosing an option also dismisses the popup.
        choose(activity.symbolPopup, "csc");
        assertFalse(activity.symbolPopup.popupWindow.isShowing());
        // performLongClick opens the same popup without touch events. The second choice is
        // appended after the first.
        activity.findViewById(R.id.cb_cos_tv).performLongClick();
        choose(activity.symbolPopup, "sech");
        // "csc" is typed as "cosec(" and "sech" as "sech(", each with an opening parenthesis.
        assertEquals("cosec(sech(", activity.equationField.getText().toString());
    }

    @Test
    public void radioButtonsToggleTheBoundsPanel() {
        press(R.id.main_indefinite_rb);
        assertEquals(View.GONE, activity.definiteLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.indefiniteLayout.getVisibility());
        press(R.id.main_definite_rb);
        assertEquals(View.VISIBLE, activity.definiteLayout.getVisibility());
        assertEquals(View.GONE, activity.indefiniteLayout.getVisibility());
    }

    @Test
    public void calculateChecksTheEquationTheBoundsAndTheConnection() {
        // Checks run in order: equation, then both bounds, then the network. Each call reports
        // only the first one that fails.
        press(R.id.main_calculate_btn);
        assertEquals("Equation is empty", ShadowToast.getTextOfLatestToast());
        activity.equationField.setText("x^2");
        activity.upperBoundField.setText("3");
        press(R.id.main_calculate_btn);
        assertEquals("Upper or Lower Bound is missing", ShadowToast.getTextOfLatestToast());
        // With no active network, only the connection check is left to fail once both bounds are
        // filled.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        activity.lowerBoundField.setText("1");
        press(R.id.main_calculate_btn);
        assertEquals("Check Internet connection", ShadowToast.getTextOfLatestToast());
        // A failed check starts no activity.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void calculateSendsTheIntegralOfEitherType() {
        activity.equationField.setText("x^2");
        activity.upperBoundField.setText("3");
        activity.lowerBoundField.setText("1");
        // The definite integral sends the variable x, both bounds, type "def" and inteType 1.
        press(R.id.main_calculate_btn);
        Intent definite = shadowOf(activity).getNextStartedActivity();
        assertEquals("x^2 x 3 1 def 1", definite.getStringExtra("equation") + " " + definite.getStringExtra("with_respect") + " "
                + definite.getStringExtra("upper_bound") + " " + definite.getStringExtra("lower_bound") + " "
                + definite.getStringExtra("type") + " " + definite.getIntExtra("inteType", 0));

        press(R.id.main_indefinite_rb);
        // Spinner position 5 makes the variable y.
        activity.indefiniteSpinner.setSelection(5);
        // This button sends the indefinite integral with bounds "0" and "0", type "indef" and
        // inteType 2.
        press(R.id.simpleIntegralTv);
        Intent indefinite = shadowOf(activity).getNextStartedActivity();
        assertEquals("x^2 y 0 0 indef 2", indefinite.getStringExtra("equation") + " " + indefinite.getStringExtra("with_respect") + " "
                + indefinite.getStringExtra("upper_bound") + " " + indefinite.getStringExtra("lower_bound") + " "
                + indefinite.getStringExtra("type") + " " + indefinite.getIntExtra("inteType", 0));
    }
}
