package com.talsarex.integralcalculator.helpers;

/**
 * The derivative that dlatex.html computes: the expression (with ^ written as **), its variable
 * and the order n.
 */
public class DerivativeData {
    /**
     * n stays the text as typed; nothing here parses it.
     */
    public final String expression, withRespect, n;

    public DerivativeData(String expression, String withRespect, String n) {
        this.expression = expression;
        this.withRespect = withRespect;
        this.n = n;
    }
}
