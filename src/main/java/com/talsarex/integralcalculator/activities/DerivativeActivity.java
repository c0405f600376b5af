/*
 * Derivative calculator screen where the equation is typed only through an on-screen key pad and
 * option popups, while the order n takes the system keyboard. Taps arrive in onClick, which
 * handles some keys by id and inserts every other key's tag at the cursor through insertText. Long
 * presses open option popups whose choices go to a DerivativeInputListener. The key pad edits in
 * this class check activeField first, so they write only while the equation is the active field.
 * onResume may raise a feedback prompt from the counts kept in AppPreferences.
 */
package com.talsarex.integralcalculator.activities;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;

import com.google.android.material.navigation.NavigationView;

import b.b.c.g;
import b.b.c.j;

import c.b.b.a.a.f_2;
import c.b.b.a.a.h;

import app.calc.dialogs.OptionsDialog;
import app.calc.listeners.ClearInputsClickListener;
import app.calc.listeners.DerivativeCancelListener;
import app.calc.listeners.DerivativeOrderFocusListener;
import app.calc.listeners.DerivativeEquationFocusListener;
import app.calc.listeners.DerivativeInitListener;
import app.calc.listeners.DerivativeInputListener;
import app.calc.listeners.DerivativeLongClickListener;
import app.calc.listeners.DerivativeNavigationListener;
import app.calc.listeners.DerivativeWrtClickListener;
import app.calc.listeners.DerivativeSampleDialogListener;
import app.calc.listeners.DerivativeSolveClickListener;
import app.calc.listeners.DerivativeSimpleClickListener;
import app.calc.listeners.DismissClickListener;
import app.calc.listeners.FeedbackClickListener;
import com.talsarex.integralcalculator.helpers.AppPreferences;

import com.talsarex.integralcalculator.R;

/**
 * Derivative calculator screen: the key pad writes into the equation field, the order n is typed
 * with the system keyboard, and the solve buttons send the n-th derivative to
 * DerivativeResultActivity.
 */
public class DerivativeActivity extends j implements View.OnClickListener, View.OnLongClickListener {

    /**
     * Both are bound in onCreate, and every edit method below reads them, so none of those methods
     * may run before setContentView and these lookups.
     */
    public EditText equationEt, nEt;
    /**
     * Its selected item is the variable of differentiation, taken from variables in array order,
     * so position 4 is x and position 6 is z.
     */
    public Spinner wrtSpinner;
    /**
     * 1 while the equation field takes the key pad's input, 0 for none.
     */
    public int activeField;
    public String pendingInput;
    // The result type the solve buttons send: 1 web query, 2 computed on the device.
    public int resultType;
    /**
     * Read in onResume for the feedback prompt's flag and count.
     */
    public AppPreferences feedbackPrefs;
    /**
     * One popup object is shared by the symbol and variable buttons and by every long-pressable
     * key.
     */
    public OptionsDialog symbolPopup;
    public h adView;

    /**
     * The field that onCreate makes active: 1, the equation.
     */
    public static final int defaultFocus = 1;

    // The same variables as the integral screen, x by default
    public final String[] variables = new String[]{"t","u","v","w","x","y","z","a","b","c"};

    static {
        // Runs when the class initialises, before any call to derivative_fd_u; if the library
        // cannot be loaded, initialisation fails with UnsatisfiedLinkError.
        System.loadLibrary("native-lib");
    }

    // Native method implemented in native-lib
    public static native String derivative_fd_u();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_derivative);

        b.v.a_2.t(this, DerivativeInitListener.instance);
        FrameLayout bannerContainer = findViewById(R.id.derivative_banner_ad_fl);
        adView = new h(this);
        adView.setAdUnitId(getString(R.string.ads_banner_id));
        bannerContainer.addView(adView);
        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        // The width passed to f_2.a is the screen width in density-independent pixels: 1080 pixels
        // at density 2.75 gives 392.7, which the cast cuts to 392.
        adView.setAdSize(f_2.a(this, (int) (outMetrics.widthPixels / outMetrics.density)));
        adView.a(new c.b.b.a.a.e_2(new c.b.b.a.a.e_2.a_2()));

        feedbackPrefs = new AppPreferences(this);

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.inflateMenu(R.menu.nav_menu);
        navigationView.setNavigationItemSelectedListener(new DerivativeNavigationListener(this));

        equationEt = findViewById(R.id.derivative_equation_et);
        nEt = findViewById(R.id.derivative_n_et);
        wrtSpinner = findViewById(R.id.derivative_wrt_spinner);

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, variables);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        wrtSpinner.setAdapter(dataAdapter);
        // Index 4 of variables is x, so reordering the array changes the default letter.
        wrtSpinner.setSelection(4);// x
        findViewById(R.id.derivative_wrt_iv).setOnClickListener(new DerivativeWrtClickListener(this));

        findViewById(R.id.derivative_solve_btn).setOnClickListener(new DerivativeSolveClickListener(this));
        findViewById(R.id.derivative_simple_tv).setOnClickListener(new DerivativeSimpleClickListener(this));
        // The samples and clear buttons go to this class's onClick; solve and simple have listener
        // objects of their own.
        findViewById(R.id.derivative_samples_btn).setOnClickListener(this);
        findViewById(R.id.derivative_clear_btn).setOnClickListener(this);

        // Key pad: each key's tag is the text it inserts; the other keys are handled by id.
        int[] keys = {R.id.cb_sin_tv, R.id.cb_cos_tv, R.id.cb_tan_tv, R.id.cb_x_var_tv, R.id.cb_y_var_tv,
                R.id.cb_z_var_tv, R.id.cb_power_tv, R.id.cb_clear_tv, R.id.cb_start_brace_tv, R.id.cb_end_brace_tv,
                R.id.cb_divide_tv, R.id.cb_seven_tv, R.id.cb_eight_tv, R.id.cb_nine_tv, R.id.cb_multiply_tv,
                R.id.cb_four_tv, R.id.cb_five_tv, R.id.cb_six_tv, R.id.cb_plus_tv, R.id.cb_one_tv, R.id.cb_two_tv,
                R.id.cb_three_tv, R.id.cb_minus_tv, R.id.cb_zero_tv, R.id.cb_single_clear_iv, R.id.absTv,
                R.id.symbolsImg, R.id.varImg, R.id.sqrtImg};
        // Every id here goes to onClick, and any key without its own case there falls to the
        // default branch, which calls getTag().toString(), so such a key needs a tag in the
        // layout.
        for (int key : keys) {
            findViewById(key).setOnClickListener(this);
        }
        int[] longKeys = {R.id.cb_sin_tv, R.id.cb_cos_tv, R.id.cb_tan_tv, R.id.cb_power_tv,
                R.id.cb_start_brace_tv, R.id.sqrtImg, R.id.cb_end_brace_tv};
        // These keys open option popups on a long press through onLongClick.
        for (int key : longKeys) {
            findViewById(key).setOnLongClickListener(this);
        }
        // A long press on the delete key clears the whole equation.
        findViewById(R.id.cb_single_clear_iv).setOnLongClickListener(new DerivativeLongClickListener(this));

        // The equation never raises the system keyboard, so its text is typed only through the key
        // pad and popups; the order field keeps the keyboard.
        equationEt.setShowSoftInputOnFocus(false);
        equationEt.setOnFocusChangeListener(new DerivativeEquationFocusListener(this));
        nEt.setOnFocusChangeListener(new DerivativeOrderFocusListener(this));
        // Focus, a cursor at the end and activeField set directly make the first key press write
        // at the end of the equation.
        equationEt.requestFocus();
        equationEt.setSelection(equationEt.getText().toString().length());
        activeField = defaultFocus;
        applyEditTextStyle();

        symbolPopup = new OptionsDialog(this, R.layout.layout_custom_popup, new DerivativeInputListener(this));
    }

    // Displaying feedback request, as IntegralActivity does
    @Override
    public void onResume() {
        super.onResume();
        // The prompt shows only when dont_show_again is unset and feedback_count is above 8, so
        // the ninth counted opening is the first to raise it.
        if (!feedbackPrefs.sharedPreferences.getBoolean("dont_show_again", false) && feedbackPrefs.sharedPreferences.getInt("feedback_count", 0) > 8) {
            final g.a_2 builder = new g.a_2(this);
            final View feedbackView = LayoutInflater.from(this).inflate(R.layout.layout_dialog_feedback, null);
            AlertController.b_2 params = builder.a;
            params.q = feedbackView;
            params.l = new DerivativeCancelListener(this);
            EditText feedback = feedbackView.findViewById(R.id.fd_feedback_et);
            Button sendFeedback = feedbackView.findViewById(R.id.fd_send_btn);
            g dialog = builder.a();
            // A transparent window background leaves only the inflated layout's own shape visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            sendFeedback.setOnClickListener(new FeedbackClickListener(this, feedback, dialog));
            dialog.show();
            // Resetting feedback_count to 0 means the prompt comes back only after nine more
            // counted openings, and only while dont_show_again is still unset.
            feedbackPrefs.markFeedbackShown();
        }
    }

    @Override
    public void onBackPressed() {
        h.a();
        // Sends the whole task to the background instead of finishing this activity.
        moveTaskToBack(true);
    }

    // Marks the active field; the focus listeners reset every outline before calling this.
    public final void applyEditTextStyle() {
        equationEt.setPadding(14, 14, 14, 14);
        nEt.setPadding(14, 14, 14, 14);
        wrtSpinner.setPadding(16, 16, 16, 16);
        equationEt.setTextAppearance(this, android.R.style.TextAppearance_Medium);
        nEt.setTextAppearance(this, android.R.style.TextAppearance_Medium);
        // When activeField is not 1, nothing is outlined, and nEt is never outlined by this
        // method.
        if (activeField == 1) {
            equationEt.setBackground(getDrawable(R.drawable.shape_et_active));
        }
    }

    // Same connection check as IntegralActivity.calculate
    public final boolean isNetworkAvailable() {
        return IntegralActivity.hasInternetConnection(this);
    }

    public final void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    // Inserts text at the equation's cursor while the equation is the active field
    public final void insertText(String string) {
        // Key text first passes through IntegralActivity.longForm, the same conversion the
        // integral screen uses.
        string = IntegralActivity.longForm(string);
        // With any other field active the text is dropped, so the key pad writes nowhere while the
        // order field has focus.
        if (activeField == 1) {
            // Example: with sin(x and the cursor at 5, a string that reaches this point as ^2
            // gives sin(x^2 and moves the cursor to 7.
            int cursor = equationEt.getSelectionStart();
            StringBuilder eqn = new StringBuilder(equationEt.getText().toString());
            eqn.insert(cursor, string);
            // setText moves the cursor, so setSelection puts it back just after the inserted text.
            equationEt.setText(eqn.toString());
            equationEt.requestFocus();
            equationEt.setSelection(cursor + string.length());
        }
    }

    // Deletes the character left of the equation's cursor
    public final void deleteCharBeforeCursor() {
        // Index of the character to remove; at the start of the text it is -1, and the method
        // returns with nothing changed.
        int cursor = equationEt.getSelectionStart() - 1;
        if (activeField != 1 || cursor < 0) {
            return;
        }
        // Example: sin(x^2arctan( with the cursor at 14 loses index 13, the final (, and the
        // cursor goes to 13.
        StringBuilder eqn = new StringBuilder(equationEt.getText().toString());
        eqn.deleteCharAt(cursor);
        equationEt.setText(eqn.toString());
        equationEt.requestFocus();
        equationEt.setSelection(cursor);
    }

    @Override
    public boolean onLongClick(View v) {
        // Returning true consumes the long press, so no click or key insertion follows it.
        IntegralActivity.showKeyOptions(symbolPopup, v);
        return true;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.derivative_samples_btn:
                // The listener gets the array it shows, and choosing item i fills the equation
                // with samples[i].
                String[] samples = getResources().getStringArray(R.array.derivative_samples);
                new AlertDialog.Builder(this).setTitle("Samples")
                        .setItems(samples, new DerivativeSampleDialogListener(this, samples)).show();
                break;
            case R.id.derivative_clear_btn:
                // Nothing is cleared until Clear is pressed; Cancel keeps both fields.
                new AlertDialog.Builder(this).setMessage("Clear the inputs?")
                        .setPositiveButton("Clear", new ClearInputsClickListener(this))
                        .setNegativeButton("Cancel", DismissClickListener.INSTANCE).show();
                break;
            case R.id.cb_clear_tv:
                // Unlike the Clear button, this key empties only the equation, and only while the
                // equation is active.
                if (activeField == 1) {
                    equationEt.setText("");
                }
                break;
            case R.id.cb_single_clear_iv:
                deleteCharBeforeCursor();
                break;
            case R.id.symbolsImg:
                // Five symbol options are shown in a row.
                symbolPopup.showOptions(new String[]{"\u03C0","ln","\u03B8","e","\u221E"}, view);
                break;
            case R.id.varImg:
                // The letters besides x, y and z, which have keys of their own.
                symbolPopup.showOptions(new String[]{"a", "b", "c", "t", "u", "v", "w"}, view);
                break;
            default:
                // Every other key in the keys list lands here and inserts its tag.
                insertText(view.getTag().toString());
        }
    }
}
