/*
 * Exposes the five strings of the current IntegralData to page JavaScript through
 * @JavascriptInterface getters. Each call reads integral anew, so it must be assigned before the
 * page calls in; while it is null, every getter throws NullPointerException.
 */
package com.talsarex.integralcalculator.interfaces;

import android.webkit.JavascriptInterface;

import com.talsarex.integralcalculator.helpers.IntegralData;

/**
 * Hands the integral to latex.html, which reaches it as "jamie".
 */
public class IntegralJavaScriptInterface {
    public IntegralData integral;

    @JavascriptInterface
    public String getExpression() {
        return integral.expression;
    }

    @JavascriptInterface
    public String getWithRespect() {
        return integral.withRespect;
    }

    @JavascriptInterface
    public String getUpperBound() {
        return integral.upperBound;
    }

    @JavascriptInterface
    public String getLowerBound() {
        return integral.lowerBound;
    }

    @JavascriptInterface
    public String getType() {
        return integral.type;
    }
}
