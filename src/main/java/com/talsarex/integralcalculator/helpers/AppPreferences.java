package com.talsarex.integralcalculator.helpers;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored counters and feedback flags. Counter 1 counts result screen openings for the
 * interstitial ("inter_ads_count"); every counted opening also raises "feedback_count", which the
 * calculator screens read before they prompt for feedback.
 */
public class AppPreferences {
    public final SharedPreferences sharedPreferences;

    public AppPreferences(Context context) {
        sharedPreferences = context.getSharedPreferences("integral_calculator", Context.MODE_PRIVATE);
    }

    public static String counterKey(int counter) {
        // Counter 1 keeps its own key; others become "counter_" plus the number, e.g. 3 gives
        // "counter_3".
        return counter == 1 ? "inter_ads_count" : "counter_" + counter;
    }

    public int getCount(int counter) {
        // A counter never written reads as 0.
        return sharedPreferences.getInt(counterKey(counter), 0);
    }

    public void increment(int counter) {
        // Both counts go in one edit, so they are saved together; apply writes in the background.
        sharedPreferences.edit()
                .putInt(counterKey(counter), getCount(counter) + 1)
                .putInt("feedback_count", sharedPreferences.getInt("feedback_count", 0) + 1)
                .apply();
    }

    // The prompt has been shown: count the openings afresh before it shows again.
    public void markFeedbackShown() {
        sharedPreferences.edit().putInt("feedback_count", 0).apply();
    }

    // The prompt was cancelled without sending: ask again only after as many openings again.
    public void onDialogCancelled() {
        markFeedbackShown();
    }
}
