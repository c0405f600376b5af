/*
 * Runs the integral input screen, where an on-screen key pad types into one of three fields
 * (equation, upper bound, lower bound) and calculate() checks the input, then starts
 * IntegralResultActivity with the equation, the chosen variable, the bounds and the integral type
 * as extras. onCreate wires the views, gives both spinners the same variable list, and registers
 * this activity as the click handler for the keys and as the long-click handler for seven of them,
 * whose extra choices open in the shared OptionsDialog. activeField is the shared state that
 * decides which field insertText, deleteCharBeforeCursor and the clear key act on. onResume may
 * show a feedback dialog driven by values in AppPreferences.
 */
package com.talsarex.integralcalculator.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;

import b.b.c.g;
import b.b.c.j;

import c.b.b.a.a.f_2;
import c.b.b.a.a.h;

import app.calc.listeners.FeedbackSubmitClickListener;
import app.calc.listeners.IntegralCancelListener;
import app.calc.listeners.IntegralEmptyListener;
import app.calc.listeners.IntegralInputListener;
import app.calc.listeners.IntegralUpperBoundFocusListener;
import app.calc.listeners.IntegralSimpleClickListener;
import app.calc.listeners.IntegralCalculateClickListener;
import app.calc.listeners.IntegralLowerBoundFocusListener;
import app.calc.listeners.IntegralEquationFocusListener;
import app.calc.dialogs.OptionsDialog;
import com.talsarex.integralcalculator.helpers.AppPreferences;

import com.talsarex.integralcalculator.R;

/**
 * Extends j and handles key pad clicks and long clicks itself, switching on the view id, while the
 * calculate button, the focus changes and the feedback dialog get separate listener objects that
 * are each given this activity.
 */
public class IntegralActivity extends j implements View.OnClickListener, View.OnLongClickListener {

    public EditText equationField, upperBoundField, lowerBoundField;
    public RadioButton definiteRadio, indefiniteRadio;
    /**
     * Any other value makes insertText, the clear key and the single-delete key do nothing, since
     * each one tests 0, 1 and 2 explicitly.
     */
    public int activeField;//0=equation, 1=upper bound, 2=lower bound
    public String lastInput;

    public LinearLayout definiteLayout, indefiniteLayout;
    public Spinner definiteSpinner, indefiniteSpinner;

    // Array of Variables that are shown in the Spinners
    public final String[] variables = new String[]{"t","u","v","w","x","y","z","a","b","c"};

    // Used to load the 'native-lib' library on application startup.
    static {
        // Runs once when the class is loaded, before any instance exists; if the library cannot be
        // found, System.loadLibrary throws UnsatisfiedLinkError and the class fails to load.
        System.loadLibrary("native-lib");
    }

    public AppPreferences preferences;

    public FrameLayout bannerContainer;
    public h adView;

    public static final int INITIAL_MODE = 0;
    /**
     * Starts at INITIAL_MODE (0) and is sent unchanged as the "inteType" extra by calculate();
     * nothing in this class changes it, though it is public.
     */
    public int integralType = INITIAL_MODE;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral);

        b.v.a_2.t(this, IntegralEmptyListener.INSTANCE);
        bannerContainer = findViewById(R.id.integral_banner_ad_fl);
        adView = new h(this);
        adView.setAdUnitId(getString(R.string.ads_banner_id));
        bannerContainer.addView(adView);

        c.b.b.a.a.e_2 adRequest = new c.b.b.a.a.e_2(new c.b.b.a.a.e_2.a_2());

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidthPixels = outMetrics.widthPixels;

        // Dividing widthPixels by density gives the width in density-independent pixels, truncated
        // by the int cast: a 1080-pixel-wide screen at density 2.75 gives 392.7, so 392.
        int adWidth = (int) (adWidthPixels / density);
        f_2 adSize = f_2.a(this, adWidth);

        adView.setAdSize(adSize);
        adView.a(adRequest);

        // Created here so that onResume, which runs after onCreate, can read it without a null
        // check.
        preferences=new AppPreferences(this);

        definiteLayout = findViewById(R.id.main_definite_ll);
        indefiniteLayout = findViewById(R.id.main_indefinite_ll);
        definiteSpinner = findViewById(R.id.main_definite_wrt_spinner);
        indefiniteSpinner = findViewById(R.id.main_indefinite_wrt_spinner);

        equationField = findViewById(R.id.main_equation_et);
        upperBoundField = findViewById(R.id.main_ub_et);
        lowerBoundField = findViewById(R.id.main_lb_et);
        definiteRadio = findViewById(R.id.main_definite_rb);
        indefiniteRadio = findViewById(R.id.main_indefinite_rb);

        definiteRadio.setOnClickListener(this);
        indefiniteRadio.setOnClickListener(this);

        // Setting adapters for spinner
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this,android.R.layout.simple_spinner_item, variables);
        dataAdapter.setDropDownViewResource (android.R.layout.simple_spinner_dropdown_item);
        // Both spinners share one adapter over variables, so an index picks the same letter in
        // each.
        definiteSpinner.setAdapter(dataAdapter);
        indefiniteSpinner.setAdapter(dataAdapter);
        // Index 4 of variables is "x"; changing the array order would change this default.
        definiteSpinner.setSelection(4);// setting x as default variable for integration
        indefiniteSpinner.setSelection(4);


        //If calculate button is clicked
        findViewById(R.id.main_calculate_btn).setOnClickListener(new IntegralCalculateClickListener(this));

        //If simple Integral option is clicked
        findViewById(R.id.simpleIntegralTv).setOnClickListener(new IntegralSimpleClickListener(this));


        //Binding views to the OnClickListener of Interface
        findViewById(R.id.cb_sin_tv).setOnClickListener(this);
        findViewById(R.id.cb_cos_tv).setOnClickListener(this);
        findViewById(R.id.cb_tan_tv).setOnClickListener(this);
        findViewById(R.id.cb_x_var_tv).setOnClickListener(this);
        findViewById(R.id.cb_y_var_tv).setOnClickListener(this);
        findViewById(R.id.cb_z_var_tv).setOnClickListener(this);
        findViewById(R.id.cb_power_tv).setOnClickListener(this);
        findViewById(R.id.cb_clear_tv).setOnClickListener(this);
        findViewById(R.id.cb_start_brace_tv).setOnClickListener(this);
        findViewById(R.id.cb_end_brace_tv).setOnClickListener(this);
        findViewById(R.id.cb_divide_tv).setOnClickListener(this);
        findViewById(R.id.cb_seven_tv).setOnClickListener(this);
        findViewById(R.id.cb_eight_tv).setOnClickListener(this);
        findViewById(R.id.cb_nine_tv).setOnClickListener(this);
        findViewById(R.id.cb_multiply_tv).setOnClickListener(this);
        findViewById(R.id.cb_four_tv).setOnClickListener(this);
        findViewById(R.id.cb_five_tv).setOnClickListener(this);
        findViewById(R.id.cb_six_tv).setOnClickListener(this);
        findViewById(R.id.cb_plus_tv).setOnClickListener(this);
        findViewById(R.id.cb_one_tv).setOnClickListener(this);
        findViewById(R.id.cb_two_tv).setOnClickListener(this);
        findViewById(R.id.cb_three_tv).setOnClickListener(this);
        findViewById(R.id.cb_minus_tv).setOnClickListener(this);
        findViewById(R.id.cb_zero_tv).setOnClickListener(this);
        findViewById(R.id.main_remove_iv).setOnClickListener(this);
        findViewById(R.id.cb_single_clear_iv).setOnClickListener(this);
        findViewById(R.id.absTv).setOnClickListener(this);
        findViewById(R.id.symbolsImg).setOnClickListener(this);
        findViewById(R.id.varImg).setOnClickListener(this);
        findViewById(R.id.sqrtImg).setOnClickListener(this);

        //Binding views to the OnLongClickListener of Interface
        findViewById(R.id.cb_sin_tv).setOnLongClickListener(this);
        // Only these seven views get long-click handling, and showKeyOptions has exactly one case
        // for each of them.
        findViewById(R.id.cb_cos_tv).setOnLongClickListener(this);
        findViewById(R.id.cb_tan_tv).setOnLongClickListener(this);
        findViewById(R.id.cb_power_tv).setOnLongClickListener(this);
        findViewById(R.id.cb_start_brace_tv).setOnLongClickListener(this);
        findViewById(R.id.sqrtImg).setOnLongClickListener(this);
        findViewById(R.id.cb_end_brace_tv).setOnLongClickListener(this);


        // The system keyboard stays hidden when these fields gain focus, so input is expected from
        // the on-screen keys and their popups.
        equationField.setShowSoftInputOnFocus(false);
        upperBoundField.setShowSoftInputOnFocus(false);
        lowerBoundField.setShowSoftInputOnFocus(false);

        equationField.requestFocus();
        equationField.setSelection(equationField.getText().toString().length());
        // Focus and cursor start at the end of the equation field, matching activeField 0, so the
        // first key press lands there.
        activeField = 0;
        //Setting up padding of equationField, upperBoundField and lowerBoundField
        applyFieldStyles();

        // Setting the focus listeners on equationField, upperBoundField and lowerBoundField
        equationField.setOnFocusChangeListener(new IntegralEquationFocusListener(this));
        upperBoundField.setOnFocusChangeListener(new IntegralUpperBoundFocusListener(this));
        lowerBoundField.setOnFocusChangeListener(new IntegralLowerBoundFocusListener(this));

        // Instantiating object of Option PopUp class
        symbolPopup = new OptionsDialog(IntegralActivity.this, R.layout.layout_custom_popup, new IntegralInputListener(this));
    }


    /**
     * Assigned at the end of onCreate, after the long-click and popup keys are registered; this
     * works because those click callbacks arrive only after onCreate has returned.
     */
    public OptionsDialog symbolPopup;

    // Displaying feedback request
    @Override
    public void onResume() {
        super.onResume();

        // Shown only when "dont_show_again" is false and "feedback_count" is above 8, so a count
        // of 9 is the first to show it; missing keys read as false and 0, so a fresh install never
        // sees it.
        if(!preferences.sharedPreferences.getBoolean("dont_show_again", false) && preferences.sharedPreferences.getInt("feedback_count", 0 ) > 8) {
            final g.a_2 builder=new g.a_2(this);
            final View feedbackView= LayoutInflater.from(this).inflate(R.layout.layout_dialog_feedback,null);
            // Setting the custom view and the cancel listener of the dialog
            AlertController.b_2 params = builder.a;
            params.q = feedbackView;
            params.l = new IntegralCancelListener(this);
            EditText feedback=feedbackView.findViewById(R.id.fd_feedback_et);
            Button sendFeedback=feedbackView.findViewById(R.id.fd_send_btn);
            g dialog=builder.a();
            // A transparent window background lets only the inflated feedback layout show, without
            // the default dialog background behind it.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            sendFeedback.setOnClickListener(new FeedbackSubmitClickListener(this,feedback,dialog));
            dialog.show();
            // onResume runs every time the screen returns to the front, so this check is repeated
            // on each return; this call runs only on the path where the dialog was just shown.
            preferences.markFeedbackShown();

        }

    }

    // Native method implemented in native-lib
    public static native String integral_fd_u();

    @Override
    public void onBackPressed() {
        h.a();
        // Sends the whole task to the background instead of finishing this activity, so the fields
        // keep their contents when the user comes back.
        moveTaskToBack(true);
    }

    //Validates the input and opens the result screen
    public final void calculate() {

        // Logs the equation cursor position under the tag "MainActivity"; it has no effect on what
        // is sent.
        Log.d("MainActivity", "init: "+equationField.getSelectionStart());
        // Checking whether Internet Connection is on
        boolean hasInternetConnection = hasInternetConnection(this);
        // Checks run in order: network, then a non-empty equation, then (definite only) both
        // bounds; each failure shows one Toast and starts nothing.
        if (hasInternetConnection) {
            Intent resultIntent=new Intent(this,IntegralResultActivity.class);
            // equationField is not empty
            if (!equationField.getText().toString().isEmpty()) {
                String upperBound, lowerBound, expression;
                //If radio button of indefinite integral is selected
                if (indefiniteRadio.isChecked()) {
                    String variable=indefiniteSpinner.getSelectedItem().toString();
                    expression = equationField.getText().toString();

                    resultIntent.putExtra("equation", expression);
                    resultIntent.putExtra("with_respect", variable);
                    // The indefinite path still sends both bound extras as "0", so every launch
                    // carries the same set of keys and "type" ("indef" or "def") is what differs.
                    resultIntent.putExtra("upper_bound", "0");
                    resultIntent.putExtra("lower_bound", "0");
                    resultIntent.putExtra("type", "indef");
                    resultIntent.putExtra("inteType",integralType);
                    startActivity(resultIntent);
                }
                //If radio button of definite integral is selected
                if (definiteRadio.isChecked()) {
                    // This is a separate if rather than an else, so when neither radio is checked
                    // calculate returns without starting anything or showing a message.
                    String variable=definiteSpinner.getSelectedItem().toString();
                    upperBound = upperBoundField.getText().toString();
                    lowerBound = lowerBoundField.getText().toString();

                    //Checking whether Upper and Lower Bounds are Filled
                    if (!upperBound.isEmpty() && !lowerBound.isEmpty()) {
                        // Only emptiness of the bounds is checked; they are passed as raw text, so
                        // an entry like "2x" goes through unchanged.
                        expression = equationField.getText().toString();
                        resultIntent.putExtra("equation", expression);
                        resultIntent.putExtra("with_respect", variable);
                        resultIntent.putExtra("upper_bound", upperBound);
                        resultIntent.putExtra("lower_bound", lowerBound);
                        resultIntent.putExtra("type", "def");
                        resultIntent.putExtra("inteType",integralType);
                        startActivity(resultIntent);
                    } else {
                        showMessage("Upper or Lower Bound is missing");
                    }
                }
                // equationField is empty
            } else {
                showMessage("Equation is empty");
            }
        }
        //Device has not internet Connection
        else {
            showMessage("Check Internet connection");
        }
    }

    // The connection check of calculate(); the derivative screen uses it too.
    public static boolean hasInternetConnection(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network gives null and so false; otherwise only Wi-Fi, mobile, Ethernet and
        // WiMAX types count, so an active network of another type, such as Bluetooth or VPN, also
        // returns false.
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && (netInfo.getType() == ConnectivityManager.TYPE_WIFI || netInfo.getType() == ConnectivityManager.TYPE_MOBILE ||
                netInfo.getType() == ConnectivityManager.TYPE_ETHERNET||netInfo.getType() == ConnectivityManager.TYPE_WIMAX);
    }

    /**
     * Concatenating with "" turns a null msg into the text "null" instead of failing.
     */
    public final void showMessage(String msg){Toast.makeText(this, "" + msg, Toast.LENGTH_SHORT).show();}

    // Function to delete single character on the left of cursor
    public void deleteCharBeforeCursor(int c) {
        // c picks the field with the same codes as activeField, and other values do nothing.
        // Example: equation "sin(x" with the cursor at 5 removes index 4, giving "sin(" with the
        // cursor at 4.
        if(c==0) {
            // Returning if equationField is empty
            if (equationField.getText().toString().isEmpty()) {
                return;
            }
            // Only the selection start is used, so with a range selected just the character before
            // that range is deleted, not the range itself.
            int cursor = equationField.getSelectionStart();
            cursor = cursor - 1;
            // A cursor at the very start has nothing to its left; without this return,
            // deleteCharAt(-1) would throw StringIndexOutOfBoundsException.
            if (cursor < 0) {
                return;
            }
            StringBuilder eqn = new StringBuilder(equationField.getText().toString());
            eqn = eqn.deleteCharAt(cursor);
            // setText replaces the whole text and resets the cursor, so the selection is put back
            // at the index where the removed character was.
            equationField.setText(String.valueOf(eqn));
            equationField.requestFocus();
            equationField.setSelection(cursor);
        }
        if(c==1){
            // Returning if upperBoundField is empty
            if(upperBoundField.getText().toString().isEmpty()){
                return;
            }
            // Same steps as the equation branch, applied to the upper bound field.
            int cursor= upperBoundField.getSelectionStart();
            cursor=cursor-1;
            if(cursor<0){
                return;
            }
            StringBuilder eqn = new StringBuilder(upperBoundField.getText().toString());
            eqn=eqn.deleteCharAt(cursor);
            upperBoundField.setText(String.valueOf(eqn));
            upperBoundField.requestFocus();
            upperBoundField.setSelection(cursor);
        }
        if(c==2){
            // Returning if lowerBoundField is empty
            if(lowerBoundField.getText().toString().isEmpty()){
                return;
            }
            // Same steps again, applied to the lower bound field.
            int cursor= lowerBoundField.getSelectionStart();
            cursor=cursor-1;
            if(cursor<0){
                return;
            }
            StringBuilder eqn = new StringBuilder(lowerBoundField.getText().toString());
            eqn=eqn.deleteCharAt(cursor);
            lowerBoundField.setText(String.valueOf(eqn));
            lowerBoundField.requestFocus();
            lowerBoundField.setSelection(cursor);

        }

    }

    // Setting up padding of equationField, upperBoundField and lowerBoundField
    public final void applyFieldStyles()
    {
        // setPadding takes raw pixels, so the 14-pixel padding looks smaller on denser screens.
        equationField.setPadding(14, 14, 14, 14);
        lowerBoundField.setPadding(14, 14, 14, 14);
        upperBoundField.setPadding(14, 14, 14, 14);

        indefiniteSpinner.setPadding(16,16,16,16);
        definiteSpinner.setPadding(16,16,16,16);
        equationField.setTextAppearance(this, android.R.style.TextAppearance_Medium);
        upperBoundField.setTextAppearance(this, android.R.style.TextAppearance_Medium);
        lowerBoundField.setTextAppearance(this, android.R.style.TextAppearance_Medium);
    }


    // Rewrites the popup labels that stand for longer names; the derivative screen uses it too.
    public static String longForm(String string){
        // Only exact matches are rewritten, each to a longer name ending in an opening bracket:
        // "csc" becomes "cosec(". Anything else, such as "sec" or "arcsin", comes back unchanged.
        // No replacement equals a later key, so at most one rule applies per call.
        if(string.equals("csch"))
            string="cosech(";

        if(string.equals("csc"))
            string = "cosec(";

        if (string.equals("arccsc"))
            string = "arccosec(";

        if (string.equals("arccsch"))
            string = "arccosech(";

        return string;
    }

    //Method to insert text at the cursor of the active field
    public final void insertText(String string){
        // longForm runs first, so the cursor moves by the rewritten length: inserting "csc" into
        // "x*" with the cursor at 2 gives "x*cosec(" with the cursor at 8.
        string = longForm(string);
        if(activeField==0){
            // Text goes in at the selection start, and a selected range is kept rather than
            // replaced.
            int cursor= equationField.getSelectionStart();
            StringBuilder eqn = new StringBuilder(equationField.getText().toString());
            eqn.insert(cursor, string);
            equationField.setText(eqn.toString());
            equationField.requestFocus();
            equationField.setSelection(cursor + string.length());
        }
        if(activeField==1){
            // Same insert steps as for the equation field, on the upper bound field.
            int cursor= upperBoundField.getSelectionStart();
            StringBuilder eqn = new StringBuilder(upperBoundField.getText().toString());
            eqn.insert(cursor, string);
            upperBoundField.setText(eqn.toString());
            upperBoundField.requestFocus();
            upperBoundField.setSelection(cursor + string.length());
        }
        if(activeField==2){
            // Same insert steps again, on the lower bound field.
            int cursor= lowerBoundField.getSelectionStart();
            StringBuilder eqn = new StringBuilder(lowerBoundField.getText().toString());
            eqn.insert(cursor, string);
            lowerBoundField.setText(eqn.toString());
            lowerBoundField.requestFocus();
            lowerBoundField.setSelection(cursor + string.length());
        }

    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public boolean onLongClick(View v) {
        // Every long-clickable view is passed on, and showKeyOptions does nothing for an id
        // without a case.
        showKeyOptions(symbolPopup, v);
        // Consumed, so that no normal click follows the popup.
        return true;
    }

    // Opens the popup of further options of a key pad key; the derivative screen's key pad uses it too.
    @SuppressLint("NonConstantResourceId")
    public static void showKeyOptions(OptionsDialog symbolPopup, View v) {
        // The three trig keys open seven related functions through showFunctionOptions, while the
        // power, bracket and root keys use showOptions. The labels "csc", "csch", "arccsc" and
        // "arccsch" offered here are the ones longForm has rules for.
        switch (v.getId()){
            case R.id.cb_sin_tv:
                symbolPopup.showFunctionOptions(new String[]{"csc","arcsin","arcsinh","csch","arccsc","arccsch","sinh"},v);
                break;
            case R.id.cb_cos_tv:
                symbolPopup.showFunctionOptions(new String[]{"sec","arccos","arccosh","sech","arcsec","arcsech","cosh"},v);
                break;
            case R.id.cb_tan_tv:
                symbolPopup.showFunctionOptions(new String[]{"cot","arctan","arctanh","tanh","arccot","arccoth","coth"},v);
                break;
            case R.id.cb_power_tv:
                symbolPopup.showOptions(new String[]{"^2","^3","^4","^5"},v);
                break;
            case R.id.cb_start_brace_tv:
                symbolPopup.showOptions(new String[]{"(","{","["},v);
                break;
            case R.id.cb_end_brace_tv:
                symbolPopup.showOptions(new String[]{")","}","]"},v);
                break;
            case R.id.sqrtImg:
                symbolPopup.showOptions(new String[]{"1/3","1/4","1/5"},v);
                break;
        }
    }


    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        // Stays null for keys that act directly (layout toggles, clears, popups), so the insert at
        // the end is skipped for them.
        String inputText = null;

        switch (view.getId()){
            // The radio buttons only switch which layout is visible; calculate() reads isChecked
            // on its own.
            case R.id.main_definite_rb:
                definiteLayout.setVisibility(View.VISIBLE);
                indefiniteLayout.setVisibility(View.GONE);
                break;
            case R.id.main_indefinite_rb:
                definiteLayout.setVisibility(View.GONE);
                indefiniteLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.main_remove_iv:
                // Clears the equation whatever activeField is, unlike cb_clear_tv below, which
                // clears only the active field.
                equationField.setText("");
                break;
            case R.id.cb_sin_tv:
                inputText = "sin(";
                break;
            case R.id.cb_cos_tv:
                inputText = "cos(";
                break;
            case R.id.cb_tan_tv:
                inputText = "tan(";
                break;
            case R.id.cb_power_tv:
                // A plain press inserts "^(" so the exponent can be typed; a long press offers the
                // fixed powers ^2 to ^5 instead.
                inputText = "^(";
                break;
            case R.id.cb_clear_tv:
                if(activeField == 0){equationField.setText("");}
                if(activeField == 1){upperBoundField.setText("");}
                if(activeField == 2){lowerBoundField.setText("");}
                break;
            case R.id.cb_single_clear_iv: {
                // Each branch checks that its field is non-empty before delegating, and
                // deleteCharBeforeCursor then handles a cursor at position 0.
                if(activeField == 0){StringBuilder eqn = new StringBuilder(equationField.getText().toString());
                    if(eqn.toString().length()>0){deleteCharBeforeCursor(0);}}
                if(activeField == 1){StringBuilder eqn = new StringBuilder(upperBoundField.getText().toString());
                    if(eqn.toString().length()>0){deleteCharBeforeCursor(1);}}
                if(activeField == 2){StringBuilder eqn = new StringBuilder(lowerBoundField.getText().toString());
                    if(eqn.toString().length()>0){deleteCharBeforeCursor(2);}}
                break;
            }
            case R.id.cb_start_brace_tv:
                inputText = "(";
                break;
            case R.id.cb_end_brace_tv:
                inputText = ")";
                break;
            case R.id.cb_x_var_tv:
                inputText = "x";
                break;
            case R.id.cb_y_var_tv:
                inputText = "y";
                break;
            case R.id.cb_z_var_tv:
                inputText = "z";
                break;
            case R.id.cb_divide_tv:
                inputText = "/";
                break;
            case R.id.cb_seven_tv:
                inputText = "7";
                break;
            case R.id.cb_eight_tv:
                inputText = "8";
                break;
            case R.id.cb_nine_tv:
                inputText = "9";
                break;
            case R.id.cb_multiply_tv:
                inputText = "*";
                break;
            case R.id.cb_four_tv:
                inputText = "4";
                break;
            case R.id.cb_five_tv:
                inputText = "5";
                break;
            case R.id.cb_six_tv:
                inputText = "6";
                break;
            case R.id.cb_plus_tv:
                inputText = "+";
                break;
            case R.id.cb_one_tv:
                inputText = "1";
                break;
            case R.id.cb_two_tv:
                inputText = "2";
                break;
            case R.id.cb_three_tv:
                inputText = "3";
                break;
            case R.id.cb_minus_tv:
                inputText = "-";
                break;
            case R.id.cb_zero_tv:
                inputText = "0";
                break;

            case R.id.sqrtImg:
                inputText = "sqrt(";
                break;

            case R.id.absTv:
                inputText = "abs(";
                break;

            case R.id.symbolsImg:
                symbolPopup.showOptions(new String[]{"\u03C0","ln","\u03B8","e","\u221E"}, view);
                break;

            case R.id.varImg:
                // Offers the letters of variables other than x, y and z, which have their own
                // keys.
                symbolPopup.showOptions(new String[]{"a", "b", "c", "t", "u", "v", "w"}, view);
                break;
        }
        // One shared insert point for all text keys, so every typed label passes through longForm
        // and lands at the active field's cursor.
        if(inputText != null)
            insertText(inputText);
    }
}
