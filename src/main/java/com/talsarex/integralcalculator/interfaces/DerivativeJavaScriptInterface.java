/*
 * Exposes the three strings of the current DerivativeData to page JavaScript through
 * @JavascriptInterface getters. Each call reads data anew, so data must be set before the page
 * asks; while it is null, every getter throws NullPointerException.
 */
package com.talsarex.integralcalculator.interfaces;

import android.webkit.JavascriptInterface;

import com.talsarex.integralcalculator.helpers.DerivativeData;

/**
 * Hands the derivative to dlatex.html, which reaches it as "mathbridge".
 */
public class DerivativeJavaScriptInterface {
    public DerivativeData data;

    @JavascriptInterface
    public String getExpression() {
        return data.expression;
    }

    @JavascriptInterface
    public String getWithRespect() {
        return data.withRespect;
    }

    @JavascriptInterface
    public String getN() {
        return data.n;
    }
}
