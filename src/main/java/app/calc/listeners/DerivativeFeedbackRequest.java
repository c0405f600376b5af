package app.calc.listeners;

import com.talsarex.integralcalculator.activities.DerivativeActivity;

import java.util.HashMap;
import java.util.Map;

import c.a.b.p.a_2;
import c.a.b.p.b_2;
import c.a.b.x.i;

// This class represents a request to send feedback for a derivative
public class DerivativeFeedbackRequest extends i {
    /**
     * Feedback text sent unchanged as the "msg" form field.
     */
    public final String message;

    // Constructor for the DerivativeFeedbackRequest class, taking in parameters such as method, URL, response/error listeners, and feedback message
    public DerivativeFeedbackRequest(DerivativeActivity activity, int method, String url, b_2 responseListener, a_2 errorListener, String message) {
        // The activity parameter is not stored or used.
        super(method, url, responseListener, errorListener);
        this.message = message;
    }

    // Returns the headers for the form request
    @Override
    public Map<String, String> p() {
        Map<String, String> headers = new HashMap<>();
        // Tells the server the body is form-encoded, matching the map returned by t().
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        return headers;
    }

    // Returns the parameters for the form request, including the feedback message and other relevant parameters
    @Override
    public Map<String, String> t() {
        // "user_email" is sent as an empty value so the key is always present.
        Map<String, String> params = new HashMap<>();
        params.put("tool", "Integral Calculator App - Derivative");
        params.put("feedback", "1");
        params.put("msg", this.message);
        params.put("api", "1");
        // Sent empty, so no address accompanies the feedback.
        params.put("user_email", "");
        return params;
    }
}
