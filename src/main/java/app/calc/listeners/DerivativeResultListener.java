package app.calc.listeners;

import android.util.Log;
import android.view.View;

import com.talsarex.integralcalculator.activities.DerivativeResultActivity;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import c.a.b.p.b_2;

// This class handles the response from the derivative API call
public final class DerivativeResultListener implements b_2 {
    /**
     * Activity that receives the parsed titles and images.
     */
    public final DerivativeResultActivity activity;

    // Constructor for the DerivativeResultListener, takes in the activity it's called from
    public DerivativeResultListener(DerivativeResultActivity activity) {
        this.activity = activity;
    }

    // This method is called when the API request is successful
    @Override
    public final void a(Object response) {
        String responseStr = (String) response;
        Objects.requireNonNull(activity);

        // Missing keys or wrong types in the response end in the catch block below.
        try {
            // Parse the response string into a JSON object
            JSONObject jsonObject = new JSONObject(responseStr);
            JSONObject queryResult = jsonObject.getJSONObject("queryresult");
            // getBoolean accepts true/false or the strings "true"/"false"; any other value throws
            // JSONException.
            boolean success = queryResult.getBoolean("success");

            // If the query was successful, handle the response data
            if (success) {
                JSONArray pods = queryResult.getJSONArray("pods");
                // Iterate through each pod in the response
                for (int i = 0; i < pods.length(); i++) {
                    JSONObject pod = pods.getJSONObject(i);
                    String title = pod.getString("title");
                    Log.d("ResultActivity", "getResult: " + title);
                    // The pod index is the view id for the title.
                    activity.addTextView(title, i);
                    JSONArray subpods = pod.getJSONArray("subpods");
                    // Iterate through each subpod in the pod and handle the image data
                    for (int j = 0; j < subpods.length(); j++) {
                        JSONObject subpod = subpods.getJSONObject(j);
                        JSONObject imgObj = subpod.getJSONObject("img");
                        int height = imgObj.getInt("height");
                        int width = imgObj.getInt("width");
                        String src = imgObj.getString("src");
                        // The id joins j then i as decimal text, e.g. j=1, i=12 gives 112, the
                        // same as j=11, i=2, so ids can collide.
                        activity.addImageView(src, Integer.parseInt("" + j + i), width, height);
                    }
                }
            } else {
                // If the query was unsuccessful, show an error message to the user
                activity.showToast("Null derivative");
                activity.progressBar.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            // If there was an error parsing the JSON, print the stack trace, show the message and
            // hide the progress bar
            e.printStackTrace();
            activity.showToast(e.getMessage());
            activity.progressBar.setVisibility(View.GONE);
        }
    }
}
