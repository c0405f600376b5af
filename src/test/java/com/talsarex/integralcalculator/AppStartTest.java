package com.talsarex.integralcalculator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.talsarex.integralcalculator.activities.IntegralActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app as a launcher would: the manifest's launcher activity, then the screen it opens
 * after the splash delay. Prints which activity shows and writes a PNG of it (README's start command).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * The app's launcher entry is the one with neither a label resource nor a literal label. If
     * several match, the last one wins. If none matches, launch has no component and the class
     * lookup below throws a NullPointerException.
     */
    @Test
    public void splashOpensTheIntegralCalculator() throws Exception {
        // The manifest's launcher entry under the app's own name (the other one, labelled apart,
        // is the derivative calculator).
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.talsarex.integralcalculator");
        for (ResolveInfo entry : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0)) {
            if (entry.activityInfo.labelRes == 0 && entry.activityInfo.nonLocalizedLabel == null) {
                launch.setClassName(entry.activityInfo.packageName, entry.activityInfo.name);
            }
        }
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        System.out.println("Launcher: " + launch.getComponent().getClassName());
        // Three seconds of fake time must cover the splash delay. If it does not, nothing has been
        // started and next is null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(IntegralActivity.class.getName(), next.getComponent().getClassName());
        // visible() attaches and lays out the decor view so it has a size. createBitmap throws on
        // a width or height of zero.
        Activity shown = Robolectric.buildActivity(IntegralActivity.class, next).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Showing: " + shown.getClass().getSimpleName());

        View screen = shown.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The system property screen.png overrides the output path. The target folder must already
        // exist.
        try (FileOutputStream out = new FileOutputStream(System.getProperty("screen.png", "target/screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
