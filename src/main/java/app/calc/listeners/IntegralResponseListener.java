package app.calc.listeners;

import android.view.View;

import com.talsarex.integralcalculator.activities.IntegralResultActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import c.a.b.p.b_2;

// Define a class to handle the response from the server
public final class IntegralResponseListener implements b_2 {
    /**
     * Held for the listener's whole life, so the activity stays reachable until the request that
     * owns this listener is gone.
     */
    public final IntegralResultActivity activity; // Store a reference to the IntegralResultActivity

    // Constructor that takes an IntegralResultActivity object as a parameter
    public IntegralResponseListener(IntegralResultActivity activity) {
        this.activity = activity;
    }

    // This method is called when we receive a response from the server
    @Override
    public final void a(Object response) {
        // Cast the response object to a String
        String responseStr = (String) response;

        // Only JSONException is caught; a non-string response fails at the cast above and a
        // missing activity view surfaces as an unchecked exception.
        try {
            // Parse the response string into a JSONObject
            JSONObject jsonObject = new JSONObject(responseStr);

            // Get the "queryresult" object from the JSONObject
            JSONObject queryresult = jsonObject.getJSONObject("queryresult");

            // Read the "success" value from the "queryresult" object (the value itself is not used)
            queryresult.getString("success");

            // Get the "pods" array from the "queryresult" object
            JSONArray pods = queryresult.getJSONArray("pods");

            // Loop through each "pod" object in the "pods" array
            for (int i = 0; i < pods.length(); i++) {
                // Get the "pod" object for the current iteration
                JSONObject pod = pods.getJSONObject(i);

                // Get the value of the "title" field in the "pod" object
                String title = pod.getString("title");

                // Get the "subpods" array from the "pod" object
                JSONArray subpods = pod.getJSONArray("subpods");

                // Pass the title to the activity
                activity.addTextView(title, i);

                // Loop through each "subpod" object in the "subpods" array
                for (int j = 0; j < subpods.length(); j++) {
                    // Get the "subpod" object for the current iteration
                    JSONObject subpod = subpods.getJSONObject(j);

                    // Get the "img" object from the "subpod" object
                    JSONObject imgObj = subpod.getJSONObject("img");

                    // Get the "height" value from the "img" object
                    int height = imgObj.getInt("height");

                    // Get the "width" value from the "img" object
                    int width = imgObj.getInt("width");

                    // Get the value of the "src" field in the "img" object
                    String src = imgObj.getString("src");

                    // Pass the image source and size to the activity
                    activity.addImageView(src, Integer.parseInt("" + i + j), width, height);
                }
            }
        } catch (JSONException e) {
            // If there is a JSON parsing error, print the stack trace and show an error message to the user
            e.printStackTrace();
            // The progress bar is hidden only on a parse failure; on success it is left as the
            // activity set it.
            activity.showToast(e.getMessage());

            // Set the visibility of the progress bar to GONE (i.e., hide it)
            activity.progressBar.setVisibility(View.GONE);
        }
    }
}
