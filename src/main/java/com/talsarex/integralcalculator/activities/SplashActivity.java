package com.talsarex.integralcalculator.activities;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.calc.listeners.SplashNavigateRunnable;
import b.b.c.j;

import com.talsarex.integralcalculator.R;

/**
 * Launcher screen: shows the splash layout, then opens IntegralActivity after a short delay.
 */
public class SplashActivity extends j {
    public static final long SPLASH_DELAY_MS = 1500;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Posted on the main looper, so the runnable runs on the UI thread 1500 ms after onCreate.
        new Handler(Looper.getMainLooper()).postDelayed(new SplashNavigateRunnable(this), SPLASH_DELAY_MS);
    }
}
