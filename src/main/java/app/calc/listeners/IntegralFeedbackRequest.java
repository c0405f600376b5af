package app.calc.listeners;

import com.talsarex.integralcalculator.activities.IntegralActivity;

import java.util.HashMap;
import java.util.Map;

import c.a.b.p.a_2;
import c.a.b.p.b_2;
import c.a.b.x.i;

// Feedback request for the integral tool; adds the message to the form parameters

public class IntegralFeedbackRequest extends i {
    /**
     * Sent unchanged as the "msg" form field.
     */
    public final String message;

    // Constructor for IntegralFeedbackRequest class
    public IntegralFeedbackRequest(IntegralActivity activity, int method, String url, b_2 responseListener, a_2 errorListener, String message) {
        // The activity parameter is not stored.
        super(method, url, responseListener, errorListener);
        this.message = message;
    }

    // Returns the required headers for the request
    @Override
    public Map<String, String> p() {
        Map<String, String> headers = new HashMap<>();
        // Matches the form-encoded parameters from t().
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        return headers;
    }

    // Returns the required parameters for the request
    @Override
    public Map<String, String> t() {
        Map<String, String> params = new HashMap<>();
        // Tool name differs from the derivative request, so the server can tell the two apart.
        params.put("tool", "Integral Calculator App - Integral");
        params.put("feedback", "1");
        params.put("msg", this.message);
        params.put("api", "1");
        // Sent empty so the key is always present.
        params.put("user_email", "");
        return params;
    }
}
