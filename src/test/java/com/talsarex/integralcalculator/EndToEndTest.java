/*
 * End-to-end Robolectric tests that open type 1 result screens for an integral and a derivative,
 * save results as PDF files and send feedback, all against a local CalcServer. The server is
 * started once on the port taken from the feedback.address property, and its query address is
 * published as calc.query.address before the tests build any screen. Results and sent feedback
 * arrive some time after an action, so the tests poll with waitFor while the main looper runs.
 * They then check both the screen and what the server recorded in lastPods and feedback.
 */
package com.talsarex.integralcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;
import com.talsarex.integralcalculator.activities.DerivativeActivity;
import com.talsarex.integralcalculator.activities.DerivativeResultActivity;
import com.talsarex.integralcalculator.activities.IntegralActivity;
import com.talsarex.integralcalculator.activities.IntegralResultActivity;
import com.talsarex.integralcalculator.helpers.AppPreferences;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URI;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import standin.CalcServer;

/**
 * Type 1 results, PDF and feedback through the local query and feedback stand-in (stubs/server).
 */
@RunWith(RobolectricTestRunner.class)
public class EndToEndTest {
    /**
     * Static and created once, so every test talks to the same server and its records build up
     * across tests.
     */
    private static CalcServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            // The port comes from feedback.address and is 18089 when that property is unset.
            server = new CalcServer(URI.create(System.getProperty("feedback.address", "http://localhost:18089/feedback")).getPort());
        }
        // Published as a system property before any test builds a result screen.
        System.setProperty("calc.query.address", server.queryAddress());
    }

    // Runs the main looper and the fake clock until the condition holds, for at most a minute.
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        while (!condition.getAsBoolean()) {
            // Fails instead of hanging once 60 seconds of real time have passed.
            assertTrue("timed out", System.currentTimeMillis() < end);
            // idleFor runs posted main-looper work and moves its clock on by 100 ms, and the real
            // 20 ms sleep gives work off the main looper time to finish.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    private static boolean imagesLoaded(LinearLayout content, int views) {
        // Too few children means the screen has not added all its views yet.
        if (content.getChildCount() < views) return false;
        for (int i = 0; i < content.getChildCount(); i++) {
            // An ImageView that still has no drawable has not loaded yet; other views are not
            // checked.
            if (content.getChildAt(i) instanceof ImageView && ((ImageView) content.getChildAt(i)).getDrawable() == null) return false;
        }
        return true;
    }

    private static String titles(LinearLayout content) {
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < content.getChildCount(); i++) {
            // Each TextView's text ends with ;, so two titles read Input interpretation;Result;.
            if (content.getChildAt(i) instanceof TextView) titles.append(((TextView) content.getChildAt(i)).getText()).append(';');
        }
        return titles.toString();
    }

    private static IntegralResultActivity openIntegral() throws InterruptedException {
        // A definite integral of x^2+1 from 0 to 3, solved as type 1.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IntegralResultActivity.class)
                .putExtra("equation", "x^2+1").putExtra("with_respect", "x").putExtra("upper_bound", "3")
                .putExtra("lower_bound", "0").putExtra("type", "def").putExtra("inteType", 1);
        IntegralResultActivity activity = Robolectric.buildActivity(IntegralResultActivity.class, intent).setup().get();
        // Waits until four children exist and every image among them has a drawable.
        waitFor(() -> imagesLoaded(activity.contentLayout, 4));
        return activity;
    }

    @Test
    public void integralTypeOneShowsTheComputedPods() throws Exception {
        IntegralResultActivity activity = openIntegral();
        // The result 12 is x^3/3 + x from 0 to 3, that is 9 + 3.
        assertEquals("Input interpretation;Result;", titles(activity.contentLayout));
        // The plus sign and the lower bound 0 reach the service.
        assertEquals("12", server.lastPods.get("Result"));
        // The fourth child must hold a decoded bitmap.
        assertTrue(((ImageView) activity.contentLayout.getChildAt(3)).getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void derivativeTypeOneShowsTheComputedPodsOrNullDerivative() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DerivativeResultActivity.class)
                .putExtra("equation", "x^3").putExtra("with_respect", "x").putExtra("n_value", "2").putExtra("typeDeri", 1);
        DerivativeResultActivity activity = Robolectric.buildActivity(DerivativeResultActivity.class, intent).setup().get();
        waitFor(() -> imagesLoaded(activity.contentLayout, 4));
        assertEquals("Input interpretation;Result;", titles(activity.contentLayout));
        // The second derivative of x^3 is 6x, recorded as 6*x.
        assertEquals("6*x", server.lastPods.get("Result"));

        // With a doubled ^ the same request ends in the Null derivative toast.
        intent.putExtra("equation", "x^^3");
        Robolectric.buildActivity(DerivativeResultActivity.class, intent).setup();
        waitFor(() -> "Null derivative".equals(ShadowToast.getTextOfLatestToast()));
    }

    private static Dialog openSaveDialog(android.app.Activity activity, int saveButton, String name) {
        // Clicks the save button, types the name into the latest dialog and presses its save text.
        // The dialog is returned so the caller can see whether it stayed open, which means the
        // save was refused.
        activity.findViewById(saveButton).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.fileSaveDialogEt)).setText(name);
        dialog.findViewById(R.id.saveFileDialogTv).performClick();
        return dialog;
    }

    @Test
    public void aTypeOneResultIsSavedAsPdfUnderAGivenName() throws Exception {
        IntegralResultActivity activity = openIntegral();
        // An empty name keeps the dialog open and asks for a file name.
        assertTrue(openSaveDialog(activity, R.id.result_download_fab, "").isShowing());
        assertEquals("Enter File Name", ShadowToast.getTextOfLatestToast());
        // An image that has not arrived yet is left out of the file.
        activity.addImageView(server.queryAddress() + "/late.png", 99, 10, 10);
        // With a name given, the dialog closes.
        assertTrue(!openSaveDialog(activity, R.id.result_download_fab, "integral").isShowing());

        Uri downloads = MediaStore.Downloads.EXTERNAL_CONTENT_URI;
        byte[] pdf;
        // The file is found in MediaStore Downloads by the display name integral.pdf, the given
        // name plus .pdf.
        try (Cursor row = activity.getContentResolver().query(downloads, new String[]{MediaStore.MediaColumns._ID},
                MediaStore.MediaColumns.DISPLAY_NAME + "=?", new String[]{"integral.pdf"}, null)) {
            assertTrue(row.moveToFirst());
            pdf = activity.getContentResolver().openInputStream(Uri.withAppendedPath(downloads, row.getString(0))).readAllBytes();
        }
        PdfReader reader = new PdfReader(pdf);
        String text = new PdfTextExtractor(reader).getTextFromPage(1);
        assertTrue(text, text.contains("Input interpretation") && text.contains("Result"));
        // ISO-8859-1 maps each byte to one char, so the binary data survives. Splitting on the
        // image subtype gives one piece more than the number of images, so 2 means only the two
        // loaded images were embedded.
        assertEquals(2, new String(pdf, "ISO-8859-1").split("/Subtype\\s*/Image").length - 1);

        // A derivative screen built without extras starts with no result content.
        DerivativeResultActivity derivative = Robolectric.buildActivity(DerivativeResultActivity.class).setup().get();
        assertTrue(openSaveDialog(derivative, R.id.result_efab, "").isShowing());
        assertEquals("Enter File Name", ShadowToast.getTextOfLatestToast());
        // Saving before any result has arrived writes nothing.
        openSaveDialog(derivative, R.id.result_efab, "derivative");
        assertEquals("Nothing to save yet", ShadowToast.getTextOfLatestToast());
        // After one title and an image that has not loaded are added, saving goes ahead and the
        // dialog closes.
        derivative.addTextView("Result", 0);
        derivative.addImageView(server.queryAddress() + "/late.png", 99, 10, 10);
        assertTrue(!openSaveDialog(derivative, R.id.result_efab, "derivative").isShowing());
    }

    @Test
    public void theFeedbackPromptSendsTextOfTenCharactersOrMore() throws Exception {
        // More than eight opened results raise the prompt.
        for (int i = 0; i < 9; i++) {
            // Nine increments make feedback_count 9, one above the threshold of 8.
            new AppPreferences(RuntimeEnvironment.getApplication()).increment(1);
        }
        IntegralActivity activity = Robolectric.buildActivity(IntegralActivity.class).setup().get();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        // Showing the prompt resets the count to 0 at once.
        assertEquals(0, activity.preferences.sharedPreferences.getInt("feedback_count", -1));
        EditText text = prompt.findViewById(R.id.fd_feedback_et);
        Button send = prompt.findViewById(R.id.fd_send_btn);
        // too short has 9 characters, one below the minimum, so the send is refused and the prompt
        // stays open.
        text.setText("too short");
        send.performClick();
        assertEquals("Feedback must be 10 character long", ShadowToast.getTextOfLatestToast());
        assertTrue(prompt.isShowing());

        // Index of the next entry, so the check ignores feedback that earlier tests recorded.
        int before = server.feedback.size();
        text.setText("Clear steps, thanks!");
        send.performClick();
        waitFor(() -> "Feedback sent successfully".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, String> received = server.feedback.get(before);
        // The server records the text as msg and the screen's label as tool.
        assertEquals("Clear steps, thanks! / Integral Calculator App - Integral", received.get("msg") + " / " + received.get("tool"));
        // A successful send sets dont_show_again, which stops the prompt in onResume.
        assertTrue(activity.preferences.sharedPreferences.getBoolean("dont_show_again", false));
    }

    @Test
    public void theDerivativeScreenSendsItsFeedbackToo() throws Exception {
        // The same nine counted openings raise the prompt on the derivative screen.
        for (int i = 0; i < 9; i++) {
            new AppPreferences(RuntimeEnvironment.getApplication()).increment(1);
        }
        DerivativeActivity activity = Robolectric.buildActivity(DerivativeActivity.class).setup().get();
        Dialog prompt = ShadowDialog.getLatestDialog();
        ((EditText) prompt.findViewById(R.id.fd_feedback_et)).setText("Samples help a lot");
        int before = server.feedback.size();
        prompt.findViewById(R.id.fd_send_btn).performClick();
        waitFor(() -> "Feedback sent successfully".equals(ShadowToast.getTextOfLatestToast()));
        // Only the tool label differs from the integral screen's feedback.
        assertEquals("Integral Calculator App - Derivative", server.feedback.get(before).get("tool"));
        assertTrue(activity.feedbackPrefs.sharedPreferences.getBoolean("dont_show_again", false));
    }
}
