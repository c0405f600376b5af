package app.calc.listeners;

import android.view.ScaleGestureDetector;
import android.view.animation.ScaleAnimation;


import com.talsarex.integralcalculator.R;
import com.talsarex.integralcalculator.activities.DerivativeResultActivity;

public class PinchZoomListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

    /**
     * Holds the current zoomScale that each gesture updates.
     */
    public final DerivativeResultActivity activity;

    // Constructor to initialize the DerivativeResultActivity instance
    public PinchZoomListener(DerivativeResultActivity activity) {
        this.activity = activity;
    }

    // Override the onScale() method to handle zooming gestures
    @Override
    public boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        // Calculate the zoom factor based on the scale factor from the scale gesture detector
        float zoomFactor = 1.0f - scaleGestureDetector.getScaleFactor();

        // Remember the previous zoom scale
        float oldZoomScale = activity.zoomScale;

        // Calculate the new zoom scale
        float newZoomScale = oldZoomScale + zoomFactor;

        // Set a maximum zoom scale of 10, and a minimum of 0.1 so that 1/zoomScale stays positive
        if (newZoomScale > 10) {
            newZoomScale = 10;
        } else if (newZoomScale < 0.1f) {
            newZoomScale = 0.1f;
        }

        // Set the new zoom scale
        activity.zoomScale = newZoomScale;

        // Animate from the previous to the new zoom scale around the current center of the pinch gesture
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f / oldZoomScale, 1.0f / newZoomScale, 1.0f / oldZoomScale, 1.0f / newZoomScale, scaleGestureDetector.getFocusX(), scaleGestureDetector.getFocusY());
        // Zero duration applies the scale at once for each gesture step.
        scaleAnimation.setDuration(0);
        // Keeps the scaled size after the animation instead of snapping back.
        scaleAnimation.setFillAfter(true);
        activity.findViewById(R.id.nestScroll).startAnimation(scaleAnimation);

        // True tells the detector the event was used, so the scale factor restarts from 1 for the
        // next step.
        return true;
    }
}
