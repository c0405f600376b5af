/*
 * Shows the worked solution for an integral passed in through the launching Intent, in one of two
 * modes chosen by the "inteType" extra. In one mode it sends a query to a remote HTTP endpoint. It
 * holds views added through addTextView and addImageView in a scrolling layout, and saveAsPdf
 * replays them into a PDF in Downloads. In the other mode it loads a bundled HTML page into a
 * WebView, hands the integral to the page through a JavaScript interface, and prints the page
 * through the system print service. A banner ad and an interstitial are set up on creation, and
 * the interstitial may be shown on back press depending on a session counter. Every touch event
 * also passes through a scale detector and a gesture detector.
 */
package com.talsarex.integralcalculator.activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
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
import android.util.Log;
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

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import b.b.c.j;

import c.a.b.o;
import c.a.b.x.i;
import c.b.b.a.a.h;
import c.c.a.e.f_2;
import c.c.b.m.j0;
import c.c.b.m.n;
import c.c.c.f.g;
import c.e.a.t;

import com.talsarex.integralcalculator.R;
import app.calc.listeners.IntegralInterstitialLoadCallback;
import app.calc.listeners.IntegralClearDialogListener;
import app.calc.listeners.IntegralResultErrorListener;
import app.calc.listeners.IntegralResponseListener;
import app.calc.listeners.IntegralResultEmptyListener;
import app.calc.listeners.IntegralResultWebViewClient;
import app.calc.listeners.IntegralSaveClickListener;
import app.calc.listeners.LongTimeoutRetryPolicy;
import app.calc.listeners.ResultScaleListener;
import com.talsarex.integralcalculator.helpers.IntegralData;
import com.talsarex.integralcalculator.helpers.AppPreferences;
import com.talsarex.integralcalculator.interfaces.IntegralJavaScriptInterface;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class IntegralResultActivity extends j implements View.OnClickListener{
    public ProgressBar progressBar;
    public TextView downloadButton,downloadWebViewLabel;
    public WebView webView;
    public LinearLayout contentLayout;
    public NestedScrollView scrollView;
    public AppPreferences sessionTracker;
    public c.b.b.a.a.x.a_2 interstitialAd;
    public c.b.b.a.a.h adView;
    public ScaleGestureDetector scaleDetector;
    /**
     * Maps a tag such as "tv3" or "iv3" to the view created for it. A second view added with the
     * same kind and id replaces the first entry here.
     */
    public Map<String, Object> viewsByTag;
    /**
     * Keeps tags in the order the views were added, since the HashMap has no order. saveAsPdf
     * walks this list, so a tag added twice makes the latest view appear twice in the PDF.
     */
    public List<String> viewOrder;
    public float zoomScale = 1.0f;
    /**
     * Assigned each time the download dialog opens in onClick. saveAsPdf reads its text as the
     * file name, so it depends on that dialog having been opened first.
     */
    public EditText fileNameField;
    public static final int defaultFlag = 0;
    public GestureDetector gestureDetector;
    // one of these app ids is picked at random for each query
    public String[] apiKeys = {"YOUR_WOLFRAM_APP_ID_01", "YOUR_WOLFRAM_APP_ID_02", "YOUR_WOLFRAM_APP_ID_03",
            "YOUR_WOLFRAM_APP_ID_04", "YOUR_WOLFRAM_APP_ID_05", "YOUR_WOLFRAM_APP_ID_06", "YOUR_WOLFRAM_APP_ID_07",
            "YOUR_WOLFRAM_APP_ID_08", "YOUR_WOLFRAM_APP_ID_09", "YOUR_WOLFRAM_APP_ID_10", "YOUR_WOLFRAM_APP_ID_11",
            "YOUR_WOLFRAM_APP_ID_12", "YOUR_WOLFRAM_APP_ID_13", "YOUR_WOLFRAM_APP_ID_14", "YOUR_WOLFRAM_APP_ID_15",
            "YOUR_WOLFRAM_APP_ID_16", "YOUR_WOLFRAM_APP_ID_17", "YOUR_WOLFRAM_APP_ID_18", "YOUR_WOLFRAM_APP_ID_19",
            "YOUR_WOLFRAM_APP_ID_20", "YOUR_WOLFRAM_APP_ID_21", "YOUR_WOLFRAM_APP_ID_22", "YOUR_WOLFRAM_APP_ID_23"};

    /**
     * Appends an image view of the given width and height (pixels or a ViewGroup.LayoutParams
     * constant) to the end of contentLayout, cropped to fill that box. It is registered under "iv"
     * + id so saveAsPdf can find it.
     */
    @SuppressLint("ResourceType")
    public final void addImageView(String imageUrl, int id, int width, int height) {
        progressBar.setVisibility(View.VISIBLE);

        ImageView imageView = new ImageView(this);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // Load image from the URL into the view
        t.d().e(imageUrl).a(imageView, null);

        progressBar.setVisibility(View.GONE);

        // Store the ImageView in the map
        viewsByTag.put("iv" + id, imageView);
        viewOrder.add("iv" + id);
        contentLayout.addView(imageView);
    }


    /**
     * Appends a 14sp bold text view to contentLayout and registers it under "tv" + id; id 3 gives
     * "tv3". The "tv" and "iv" prefixes keep equal ids of the two kinds apart in the map.
     */
    public final void addTextView(String text, int id) {
        TextView textView = new TextView(this);
        textView.setText(text);
        textView.setTextSize(14f);
        textView.setTypeface(null, Typeface.BOLD);

        // Store the TextView in the map
        viewsByTag.put("tv" + id, textView);
        viewOrder.add("tv" + id);
        contentLayout.addView(textView);
    }

    // Save as PDF
    public final void saveAsPdf() throws FileNotFoundException {
        // Before any result has arrived there is nothing to write, and a document without pages
        // can't be closed.
        if (viewOrder.isEmpty()) {
            showToast("Nothing to save yet");
            return;
        }
        // The typed name gets ".pdf" appended, so "notes" becomes "notes.pdf".
        String fileName = fileNameField.getText().toString() + ".pdf";

        ContentResolver resolver = getContentResolver();
        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
        // RELATIVE_PATH and MediaStore.Downloads need API level 29 or higher. The entry lands
        // under Downloads/Integral Calculator/.
        contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS + "/Integral Calculator/");

        Uri pdfUri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues);
        // Mode "wa" opens the new entry for writing in append mode.
        OutputStream outputStream = resolver.openOutputStream(pdfUri, "wa");

        // Each of these three objects is built around the previous one, starting from the output
        // stream. Only the outermost, document, is closed in the finally block below.
        j0 pdfWriter = new j0(outputStream);
        n pdfDocument = new n(pdfWriter);
        c.c.c.a_2 document = new c.c.c.a_2(pdfDocument);

        document.m(24, c.c.c.l.t.b(30.0F));
        document.b0(15,15,15,100);
        // Closing the document is what flushes the content to the stream; it is closed even when
        // an entry fails.
        try {
            // Tags are visited in insertion order, so the PDF lists entries in the same order they
            // were added on screen. The prefix decides whether an entry is written as text or as
            // an image.
            for (String tag : viewOrder) {
                if (tag.startsWith("tv")) {
                    TextView textView = (TextView) viewsByTag.get(tag);
                    if (textView != null && textView.getText() != null) {
                        document.W(new c.c.c.f.h(textView.getText().toString()));
                    }
                } else if (tag.startsWith("iv")) {
                    ImageView imageView = (ImageView) viewsByTag.get(tag);
                    // An image that has not finished loading has no bitmap yet and is left out.
                    if (imageView != null && imageView.getDrawable() instanceof BitmapDrawable) {
                        // Convert ImageView to image data
                        Bitmap bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        // PNG is lossless, so the quality argument 100 has no effect here. The
                        // bitmap is re-encoded to bytes before it is handed to the document.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                        c.c.a.e.e_2 imageData = f_2.a(byteArrayOutputStream.toByteArray());
                        document.X(new g(imageData));
                    }
                }
            }
            showToast("File is Saved into download directory");
        } finally {
            document.close();
        }
    }


    @Override
    public void onBackPressed() {
        adView.a();
        // Back leaves at once while sessionTracker.getCount(1) is at most 2. Above that, a
        // non-null interstitial is shown instead, and finish is not called on that path.
        if(sessionTracker.getCount(1) > 2) {
            if (interstitialAd != null) {
                interstitialAd.d(IntegralResultActivity.this);
            } else {
                finish();
            }
        }
        else {
            finish();
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {

        // One handler serves the three views registered in onCreate, chosen by id; any other id
        // falls through and does nothing.
        switch (view.getId()){
            case R.id.result_download_fab:
                Dialog dialogFileName = new Dialog(this);
                dialogFileName.setContentView(R.layout.layout_dialog);
                // A transparent window background leaves only what layout_dialog draws visible,
                // without the default dialog frame.
                dialogFileName.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                fileNameField = dialogFileName.findViewById(R.id.fileSaveDialogEt);
                TextView cancelBtn = dialogFileName.findViewById(R.id.cancelDialogTv);
                TextView saveBtn = dialogFileName.findViewById(R.id.saveFileDialogTv);

                // Both buttons receive the dialog. A new dialog and a new fileNameField are
                // created on every click of the download button.
                cancelBtn.setOnClickListener(new IntegralClearDialogListener(this, dialogFileName));
                saveBtn.setOnClickListener(new IntegralSaveClickListener(this, dialogFileName));
                dialogFileName.show();
                break;

            case R.id.downloadWvTv:
                PrintManager printManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);
                String jobName = getString(R.string.app_name) + " Document";
                // Prints what the WebView currently renders; the label that triggers this is
                // visible only in mode 2. The job name is the app name followed by " Document".
                PrintDocumentAdapter printAdapter = webView.createPrintDocumentAdapter(jobName);
                // The builder is left empty, so page size and other attributes are left to the
                // print dialog.
                PrintAttributes.Builder printAttributes = new PrintAttributes.Builder();
                printManager.print(jobName, printAdapter, printAttributes.build());
                break;

            case R.id.backArrowImg:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_result);

        // banner ad initialized
        b.v.a_2.t(this, IntegralResultEmptyListener.INSTANCE);
        FrameLayout adContainerView = findViewById(R.id.integral_res_banner_ad_fl);
        adView = new c.b.b.a.a.h(this);
        adView.setAdUnitId(getString(R.string.ads_banner_id));
        adContainerView.addView(adView);
        c.b.b.a.a.e_2.a_2 builder = new c.b.b.a.a.e_2.a_2();
        c.b.b.a.a.e_2 adRequestBanner = new c.b.b.a.a.e_2(builder);
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Pixels divided by density gives the width in density-independent pixels, truncated to an
        // int; 1080 px at density 2.75 gives 392.
        int adWidth = (int) (widthPixels / density);
        c.b.b.a.a.f_2 adSize = c.b.b.a.a.f_2.a(this, adWidth);
        adView.setAdSize(adSize);
        adView.a(adRequestBanner);


        //interstitial ad initialized
        c.b.b.a.a.e_2.a_2 builder1 = new c.b.b.a.a.e_2.a_2();
        c.b.b.a.a.e_2 adRequestInter = new c.b.b.a.a.e_2(builder1);
        // The interstitial loads asynchronously, and the outcome goes to
        // IntegralInterstitialLoadCallback, which is given this activity.
        c.b.b.a.a.x.a_2.a(IntegralResultActivity.this,getString(R.string.ads_Interstitial_id),adRequestInter, new IntegralInterstitialLoadCallback(this));

        progressBar=findViewById(R.id.result_pb);
        downloadButton=findViewById(R.id.result_download_fab);
        webView=findViewById(R.id.result_webView);
        downloadWebViewLabel = findViewById(R.id.downloadWvTv);
        downloadButton.setOnClickListener(this);
        downloadWebViewLabel.setOnClickListener(this);

        contentLayout=findViewById(R.id.linearLayoutIntegral);
        scrollView=findViewById(R.id.nestScroll);

        findViewById(R.id.backArrowImg).setOnClickListener(this);

        Intent intent = getIntent();
        // Without an "equation" extra nothing is requested or loaded, but the tracker, tag
        // collections and detectors below are still set up.
        if (intent.hasExtra("equation")) {
            String expression = intent.getStringExtra("equation");
            String withRespect = intent.getStringExtra("with_respect");
            String upperBound = intent.getStringExtra("upper_bound");
            String lowerBound = intent.getStringExtra("lower_bound");
            String type = intent.getStringExtra("type");

            // A value of 1 selects the remote query shown in the scroll view, and 2 selects the
            // local WebView page. Any other value, including the default 0, shows neither.
            int integralType = intent.getIntExtra("inteType" ,0);
            String input = "";
            if(integralType == 1){
                downloadWebViewLabel.setVisibility(View.GONE);
                downloadButton.setVisibility(View.VISIBLE);
                webView.setVisibility(View.GONE);
                scrollView.setVisibility(View.VISIBLE);

                // The indefinite form is sent without bounds, as "integrate expr,x"; its bound
                // extras are only "0" placeholders, while a definite 0 is a real bound.
                if ("indef".equals(type)) {
                    input = "integrate " + expression + "," + withRespect;
                } else {
                    // With expression "x^2", variable "x", lower "0" and upper "1", the input
                    // becomes "integrate x^2,x,0,1", with the lower bound before the upper.
                    input = "integrate " + expression + "," + withRespect + ","
                            + lowerBound + ","
                            + upperBound;
                    Log.d("ResultActivity", "onCreate:Definite " + input);
                }
                Random random = new Random();
                // nextInt(length) returns 0 to length-1, here 0 to 22 for the 23 ids. The pick is
                // made again on each activity start and may repeat.
                int randomIndex = random.nextInt(apiKeys.length);
                String apiKey = apiKeys[randomIndex];
                progressBar.setVisibility(View.VISIBLE);
                // The input is URI-encoded, so characters such as + or & in the expression reach
                // the service intact. The step-by-step podstate together with output=json and
                // format=image means the response describes pods whose content is image URLs.
                String url = "https://api.wolframalpha.com/v2/query?appid=" + Uri.encode(apiKey) + "&input=" + Uri.encode(input)
                        + "&podstate=Step-by-step+solution&scantimeout=999&podtimeout=999&formattimeout=999&parsetimeout=999&totaltimeout=99&output=json&format=image";
                // For the sample input above, Uri.encode sends "integrate%20x%5E2%2Cx%2C0%2C1",
                // because it escapes spaces, carets and commas. The response and error listeners
                // are both constructed with this activity.
                o requestQueue = b.v.a_2.B(IntegralResultActivity.this);
                c.a.b.n request = new i(0, url,
                        new IntegralResponseListener(this),
                        new IntegralResultErrorListener(this));
                request.m = new LongTimeoutRetryPolicy(this);
                requestQueue.a(request);

            }

            else if (integralType == 2) {
                downloadWebViewLabel.setVisibility(View.VISIBLE);
                downloadButton.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
                scrollView.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                // JavaScript must be on so latex.html can run and reach the object added below
                // under the name "jamie".
                webView.getSettings().setJavaScriptEnabled(true);
                webView.setWebChromeClient(new WebChromeClient());
                webView.loadUrl("file:///android_asset/latex.html");
                // The caret is rewritten before it reaches the page, so "x^2" arrives as "x**2".
                // The constructor receives the upper bound before the lower, the reverse of the
                // query string order.
                IntegralData integralObject = new IntegralData(
                        expression.replace("^","**"),
                        withRespect,
                        upperBound,
                        lowerBound,
                        type
                        );
                IntegralJavaScriptInterface javaScriptInterface = new IntegralJavaScriptInterface();
                javaScriptInterface.integral = integralObject;
                webView.addJavascriptInterface(javaScriptInterface, "jamie");
                webView.setWebViewClient(new IntegralResultWebViewClient(IntegralResultActivity.this));
            }
        }

        // initialize for session tracker
        sessionTracker = new AppPreferences(this);
        // Counter 1 rises once per onCreate, and onBackPressed compares the same counter with 2.
        sessionTracker.increment(1);
        // pdf view purpose data
        viewsByTag = new HashMap<>();
        // Both collections are created only here, at the end of onCreate. addTextView,
        // addImageView or saveAsPdf called before this point would find them null.
        viewOrder = new ArrayList<>();

        // gesture detector initialized
        gestureDetector = new GestureDetector(this, new GestureListener());

        // scale detector initialized
        scaleDetector = new ScaleGestureDetector(this, new ResultScaleListener(this));

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // super runs first, so the child views, including the WebView and scroll view, get the
        // event before the detectors. The scale detector's own result is ignored.
        boolean handled = super.dispatchTouchEvent(event);
        scaleDetector.onTouchEvent(event);
        // The gesture detector sees each event once; the child views' result is kept.
        return gestureDetector.onTouchEvent (event) || handled;
    }


    /**
     * Shows a short toast centered on screen; saveAsPdf uses it for its save messages.
     */
    public final void showToast(final String message){
        Toast toast =Toast.makeText(this,message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER,0,0);
        toast.show();
    }



    // Custom GestureListener class
    public class GestureListener extends GestureDetector.SimpleOnGestureListener {

        /**
         * Returning true here makes gestureDetector report every ACTION_DOWN as handled.
         * dispatchTouchEvent then returns true for each down event, whatever the children
         * returned.
         */
        @Override
        public boolean onDown(@NonNull MotionEvent e) {
            return true;
        }

        /**
         * Takes no action on a double tap and only marks the second down as handled, which onDown
         * already does for the same event.
         */
        @Override
        public boolean onDoubleTap(@NonNull MotionEvent e) {
            // Handle double tap event
            return true;
        }

    }
}
