/*
 * Shows the derivative of a function passed in the launching Intent, either as step-by-step
 * results fetched from the Wolfram|Alpha query API (type 1) or as a bundled HTML page in a WebView
 * that reads the function through a JavaScript interface (type 2). Text and image entries enter
 * the native layout through addTextView and addImageView, which record each view under a "tv" or
 * "iv" key in viewMap and append that key to viewOrder. saveAsPdf later walks viewOrder to write
 * those entries into a PDF under Downloads, using the file name typed into the save dialog that
 * onClick builds. Every touch passes through dispatchTouchEvent to a pinch detector and a gesture
 * detector. Back presses consult a counter that onCreate increments, deciding whether an
 * interstitial is shown before leaving.
 */
package com.talsarex.integralcalculator.activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import b.b.c.j;

import app.calc.listeners.DerivativeAdsInitListener;
import app.calc.listeners.DerivativeClearDialogListener;
import app.calc.listeners.DerivativeInterstitialLoadCallback;
import app.calc.listeners.DerivativeResultErrorListener;
import app.calc.listeners.DerivativeResultListener;
import app.calc.listeners.DerivativeSaveClickListener;
import app.calc.listeners.DerivativeWebViewClient;
import app.calc.listeners.DerivativeLongTimeoutRetryPolicy;
import app.calc.listeners.PinchZoomListener;

import c.a.b.n;
import c.a.b.o;
import c.a.b.x.i;
import c.b.b.a.a.f_2;
import c.b.b.a.a.h;
import c.c.b.m.j0;
import c.c.c.f.g;
import com.talsarex.integralcalculator.helpers.AppPreferences;
import com.talsarex.integralcalculator.helpers.DerivativeData;
import c.e.a.t;

import com.talsarex.integralcalculator.R;
import com.talsarex.integralcalculator.interfaces.DerivativeJavaScriptInterface;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class DerivativeResultActivity extends j implements View.OnClickListener {
    /**
     * Used when the Intent has no "typeDeri" extra; 0 matches neither branch in onCreate, so no
     * content is requested.
     */
    public final static int DEFAULT_TYPE = 0;
    public h adView;
    public c.b.b.a.a.x.a_2 interstitialAd;
    public float zoomScale = 1.0f;
    public ScaleGestureDetector scaleDetector;
    public GestureDetector gestureDetector;
    public ProgressBar progressBar;
    /**
     * onCreate picks one of these 23 ids uniformly at random for each request.
     */
    public String[] wolframAppIds = {
            "YOUR_WOLFRAM_APP_ID_1", "YOUR_WOLFRAM_APP_ID_2", "YOUR_WOLFRAM_APP_ID_3", "YOUR_WOLFRAM_APP_ID_4", "YOUR_WOLFRAM_APP_ID_5", "YOUR_WOLFRAM_APP_ID_6", "YOUR_WOLFRAM_APP_ID_7",
            "YOUR_WOLFRAM_APP_ID_8", "YOUR_WOLFRAM_APP_ID_9", "YOUR_WOLFRAM_APP_ID_10", "YOUR_WOLFRAM_APP_ID_11", "YOUR_WOLFRAM_APP_ID_12", "YOUR_WOLFRAM_APP_ID_13", "YOUR_WOLFRAM_APP_ID_14",
            "YOUR_WOLFRAM_APP_ID_15", "YOUR_WOLFRAM_APP_ID_16", "YOUR_WOLFRAM_APP_ID_17", "YOUR_WOLFRAM_APP_ID_18", "YOUR_WOLFRAM_APP_ID_19", "YOUR_WOLFRAM_APP_ID_20", "YOUR_WOLFRAM_APP_ID_21",
            "YOUR_WOLFRAM_APP_ID_22", "YOUR_WOLFRAM_APP_ID_23"};
    public WebView webView;
    public TextView saveFab, downloadTextView;
    /**
     * onCreate increments its count for key 1 each time the screen is created, and onBackPressed
     * reads that same key.
     */
    public AppPreferences backCounter;
    /**
     * Replaced each time the save dialog is built in onClick; saveAsPdf reads it, so a save is
     * only possible after the dialog exists.
     */
    public EditText fileNameInput;
    public LinearLayout contentLayout;
    /**
     * A HashMap keeps no order, so viewOrder records the order in which entries were added.
     * Reusing a uniqueId overwrites the map entry but adds the key again: two addTextView calls
     * with id 3 give viewOrder ["tv3","tv3"], and the later text is written twice.
     */
    public Map<String, Object> viewMap;
    public List<String> viewOrder;

    // Method to add an image view to the layout
    public final void addImageView(String imageUrl, int uniqueId, int width, int height) {
        ImageView imageView = new ImageView(this);
        t.d().e(imageUrl).a(imageView, null);

        // The "iv" prefix is what saveAsPdf tests before casting the stored view back to
        // ImageView.
        String key = "iv" + uniqueId;
        viewMap.put(key, imageView);
        viewOrder.add(key);

        // Width and height go straight into LayoutParams, so they are pixel sizes or the
        // MATCH_PARENT/WRAP_CONTENT constants.
        ViewGroup.LayoutParams imgParams = new ViewGroup.LayoutParams(width, height);
        imageView.setLayoutParams(imgParams);
        contentLayout.addView(imageView);
        // Only image entries hide the spinner; addTextView leaves it showing.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        h.a();
        // The interstitial replaces finishing only when the count for key 1 is above 2 and an ad
        // object has been assigned. With a count of 3 and no ad, finish() runs.
        if (backCounter.getCount(1) > 2 && interstitialAd != null) {
            this.interstitialAd.d(this);
        } else {
            finish();
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        // The back arrow reuses onBackPressed, so it follows the same interstitial rule as the
        // system back button.
        if (view.getId() == R.id.backArrowImg) {
            onBackPressed();
        } else if (view.getId() == R.id.result_efab) {
            // A fresh dialog is built on every tap, and its input field becomes the one saveAsPdf
            // reads.
            Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.layout_dialog);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            fileNameInput = dialog.findViewById(R.id.fileSaveDialogEt);
            TextView cancelClick = dialog.findViewById(R.id.cancelDialogTv);
            TextView saveClick = dialog.findViewById(R.id.saveFileDialogTv);
            cancelClick.setOnClickListener(new DerivativeClearDialogListener(this, dialog));
            saveClick.setOnClickListener(new DerivativeSaveClickListener(this, dialog));
            dialog.show();
        } else if (view.getId() == R.id.downloadWebViewTV) {
            // Reachable only in type 2, where this link is visible; the rendered page is handed to
            // the system print service.
            PrintManager printManager = (PrintManager) getSystemService(PRINT_SERVICE);
            // An app name of "Calc" gives the job name "Calc Document".
            String jobName = getString(R.string.app_name) + " Document";
            PrintDocumentAdapter printAdapter = webView.createPrintDocumentAdapter(jobName);
            printManager.print(jobName, printAdapter, new PrintAttributes.Builder().build());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_derivative_result);

        b.v.a_2.t(this, DerivativeAdsInitListener.instance);
        FrameLayout adContainer = findViewById(R.id.derivative_res_banner_ad_fl);
        adView = new h(this);
        adView.setAdUnitId(getString(R.string.ads_banner_id));
        adContainer.addView(adView);
        c.b.b.a.a.e_2.a_2 adSettings = new c.b.b.a.a.e_2.a_2();
        c.b.b.a.a.e_2 adRequest = new c.b.b.a.a.e_2(adSettings);
        // The banner width is the screen width in dp: 1080 px at density 2.75 gives 392.7,
        // truncated to 392.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);
        f_2 adSize = f_2.a(this, adWidth);
        adView.setAdSize(adSize);
        adView.a(adRequest);
        c.b.b.a.a.e_2.a_2 interstitialSettings = new c.b.b.a.a.e_2.a_2();
        c.b.b.a.a.e_2 interstitialRequest = new c.b.b.a.a.e_2(interstitialSettings);
        c.b.b.a.a.x.a_2.a(this, getString(R.string.ads_Interstitial_id), interstitialRequest, new DerivativeInterstitialLoadCallback(this));

        progressBar = findViewById(R.id.result_pb);
        webView = findViewById(R.id.result_webView);
        contentLayout = findViewById(R.id.linearLayout);
        saveFab = findViewById(R.id.result_efab);
        downloadTextView = findViewById(R.id.downloadWebViewTV);

        findViewById(R.id.backArrowImg).setOnClickListener(this);
        saveFab.setOnClickListener(this);
        downloadTextView.setOnClickListener(this);

        Intent intent = getIntent();
        // Without an "equation" extra nothing is requested, but the setup after the type branches
        // still runs.
        if (intent.hasExtra("equation")) {
            String userFunction = intent.getStringExtra("equation");
            String withRespect = intent.getStringExtra("with_respect");
            String nValue = intent.getStringExtra("n_value");
            int type = intent.getIntExtra("typeDeri", DEFAULT_TYPE);
            // Type 1 shows the native step list and save button and hides the WebView and print
            // link; type 2 does the reverse.
            if (type == 1) {
                webView.setVisibility(View.GONE);
                downloadTextView.setVisibility(View.GONE);
                contentLayout.setVisibility(View.VISIBLE);
                saveFab.setVisibility(View.VISIBLE);

                String search = null;
                // nValue must hold a decimal integer here; null or other text throws
                // NumberFormatException and ends onCreate before the preferences and gesture
                // detectors below are set up.
                if (Integer.parseInt(nValue) > 1) {
                    // Builds a Wolfram Language query. With f "x^3", variable "x" and n "2" this
                    // gives "D[x^3,{x,2}]"; n of "1", "0" or a negative number gives "D[x^3,x]".
                    search = "D[" + userFunction + "," + '{' + withRespect + ',' + nValue + '}' + "]";
                } else {
                    search = "D[" + userFunction + ',' + withRespect + ']';
                }
                Random random = new Random();
                String randomApi = wolframAppIds[random.nextInt(wolframAppIds.length)];
                progressBar.setVisibility(View.VISIBLE);
                // The app id and query are passed through Uri.encode, so brackets, commas and "^"
                // in the query survive. The podstate values request step-by-step pods, and
                // format=image asks for results as images inside the JSON.
                String url = "https://api.wolframalpha.com/v2/query?appid=" + Uri.encode(randomApi) +
                        "&input=" + Uri.encode(search) +
                        "&podstate=Step-by-step+solution&podstate=Step-by-step&podstate=Show+all+steps&" +
                        "scantimeout=999&podtimeout=999&formattimeout=999&parsetimeout=999&totaltimeout=99&output=json&format=image";
                // Both listeners receive this activity, so results and errors are handled against
                // it.
                n request = new i(
                        0, // GET
                        url, new DerivativeResultListener(this),
                        new DerivativeResultErrorListener(this));
                request.m = new DerivativeLongTimeoutRetryPolicy(this);
                o queue = b.v.a_2.B(this);
                queue.a(request);
            } else if (type == 2) {
                webView.setVisibility(View.VISIBLE);
                downloadTextView.setVisibility(View.VISIBLE);
                contentLayout.setVisibility(View.GONE);
                saveFab.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                // JavaScript must be enabled for the page to use the "mathbridge" object
                // registered below.
                webView.getSettings().setJavaScriptEnabled(true);
                webView.setWebChromeClient(new WebChromeClient());
                webView.loadUrl("file:///android_asset/dlatex.html");

                // Rewrites the power operator, so "x^2+3" reaches the page as "x**2+3"; the
                // variable and n are passed unchanged.
                String query = userFunction.replace("^", "**");
                DerivativeData data = new DerivativeData(query, withRespect, nValue);
                DerivativeJavaScriptInterface jsInterface = new DerivativeJavaScriptInterface();
                jsInterface.data = data;
                webView.addJavascriptInterface(jsInterface, "mathbridge");
                webView.setWebViewClient(new DerivativeWebViewClient(this));
            }
        }

        // This setup runs for every launch type, but only if the type branch above returned
        // normally.
        backCounter = new AppPreferences(this);
        backCounter.increment(1);
        viewMap = new HashMap<>();
        viewOrder = new ArrayList<>();
        gestureDetector = new GestureDetector(this, new GestureListener());
        // The pinch listener receives this activity.
        scaleDetector = new ScaleGestureDetector(this, new PinchZoomListener(this));
    }

    public final void showToast(String message) {
        Toast toastMessage = Toast.makeText(this, message, Toast.LENGTH_SHORT);
        toastMessage.setGravity(Gravity.CENTER, 0, 0);
        toastMessage.show();
    }

    public final void saveAsPdf() throws FileNotFoundException {
        // Before any result has arrived there is nothing to write, and a document without pages
        // can't be closed.
        if (viewOrder.isEmpty()) {
            showToast("Nothing to save yet");
            return;
        }
        // The typed name gets ".pdf" appended, so "steps" becomes "steps.pdf" and an empty field
        // gives ".pdf".
        String fileName = this.fileNameInput.getText().toString() + ".pdf";

        ContentResolver contentResolver = getContentResolver();

        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
        // Environment.DIRECTORY_DOWNLOADS is "Download", so the file goes under Download/Integral
        // Calculator/. MediaStore.Downloads and RELATIVE_PATH require Android 10 (API 29) or
        // later.
        String folderPath = Environment.DIRECTORY_DOWNLOADS + "/Integral Calculator/";
        contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, folderPath);
        Uri downloadsUri = MediaStore.Downloads.EXTERNAL_CONTENT_URI;
        Uri file = contentResolver.insert(downloadsUri, contentValues);

        // Mode "wa" opens the new entry for writing in append mode.
        OutputStream outputStream = contentResolver.openOutputStream(file, "wa");
        j0 writer = new j0(outputStream);
        c.c.b.m.n pdf = new c.c.b.m.n(writer);
        c.c.c.a_2 document = new c.c.c.a_2(pdf);

        int marginLeft = 15;
        int marginRight = 15;
        int marginTop = 15;
        int marginBottom = 15;
        document.b0(marginLeft, marginRight, marginTop, marginBottom);


        // The document is closed, and its stream with it, even when an entry fails.
        try {
            // Entries are written in the order they were added, and the key prefix decides how
            // each stored view is read.
            for (String viewKey : viewOrder) {
                if (viewKey.startsWith("tv")) {
                    TextView textView = (TextView) viewMap.get(viewKey);
                    if (textView != null && textView.getText() != null) {
                        c.c.c.f.h itext = new c.c.c.f.h(textView.getText().toString());
                        document.W(itext);
                    }
                } else if (viewKey.startsWith("iv")) {
                    ImageView imageView = (ImageView) viewMap.get(viewKey);
                    // An image that has not finished loading has no bitmap yet and is left out.
                    if (imageView != null && imageView.getDrawable() instanceof BitmapDrawable) {
                        Bitmap bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        // PNG is lossless, so the quality argument 100 has no effect; the bitmap
                        // is written at its full pixel size.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                        byte[] byteArray = stream.toByteArray();
                        c.c.a.e.e_2 imgData = c.c.a.e.f_2.a(byteArray);
                        g itextImg = new g(imgData);
                        document.X(itextImg);
                    }
                }
            }
            // Reached only if every entry was written; an exception skips the toast and propagates
            // after the close below.
            showToast("File is Saved into download directory");
        } finally {
            document.close();
        }
    }

    /**
     * Unlike addImageView, this does not hide the progress bar.
     */
    public final void addTextView(String stepText, int uniqueId) {
        TextView textView = new TextView(this);
        textView.setText(stepText);
        textView.setTextSize(16);
        textView.setTypeface(null, Typeface.BOLD);

        // The "tv" prefix is what saveAsPdf tests before casting the stored view back to TextView.
        String key = "tv" + uniqueId;
        viewMap.put(key, textView);
        viewOrder.add(key);

        contentLayout.addView(textView);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The superclass dispatch runs first so child views still get every event; its result is
        // kept beside the gesture detector's, which is true for any touch because its onDown
        // consumes it.
        boolean handled = super.dispatchTouchEvent(ev);
        // The pinch detector sees every event before the gesture detector, and its return value
        // does not affect the result.
        scaleDetector.onTouchEvent(ev);
        // The gesture detector is fed each event once.
        return gestureDetector.onTouchEvent(ev) || handled;
    }

    /**
     * Returning true from onDown keeps the detector tracking each touch sequence, so it can
     * recognise a double tap; onDoubleTap only reports the tap as consumed.
     */
    public class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }
    }
}
