package com.talsarex.integralcalculator.helpers;

/**
 * The integral that latex.html computes: the expression (with ^ written as **), its variable,
 * bounds and "def" or "indef".
 */
public class IntegralData {
    /**
     * Bounds stay as typed text, and type holds "def" or "indef".
     */
    public final String expression, withRespect, upperBound, lowerBound, type;

    public IntegralData(String expression, String withRespect, String upperBound, String lowerBound, String type) {
        this.expression = expression;
        this.withRespect = withRespect;
        this.upperBound = upperBound;
        this.lowerBound = lowerBound;
        this.type = type;
    }
}
