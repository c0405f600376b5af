package app.calc.listeners;

import android.view.ScaleGestureDetector;
import android.view.animation.ScaleAnimation;

import com.talsarex.integralcalculator.activities.IntegralResultActivity;

/**
 * Maps pinch gestures to the result view's zoom level, kept between 0.1 and 10.
 */
public class ResultScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final IntegralResultActivity activity;

    public ResultScaleListener(IntegralResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        // A factor above 1 (spreading fingers) lowers zoomScale; for example 1.2 gives -0.2.
        float scaleFactor = 1.0f - detector.getScaleFactor();
        float previousScale = activity.zoomScale;
        activity.zoomScale += scaleFactor;
        // Capped at 10, and kept at 0.1 or above so that 1/zoomScale stays positive.
        if (activity.zoomScale > 10.0f) {
            activity.zoomScale = 10.0f;
        } else if (activity.zoomScale < 0.1f) {
            activity.zoomScale = 0.1f;
        }
        // Animate from the previous zoom level to the new one around the gesture focus.
        ScaleAnimation zoomAnimation = new ScaleAnimation(1.0f / previousScale, 1.0f / activity.zoomScale, 1.0f / previousScale, 1.0f / activity.zoomScale, detector.getFocusX(), detector.getFocusY());
        zoomAnimation.setDuration(0L);
        zoomAnimation.setFillAfter(true);
        activity.scrollView.startAnimation(zoomAnimation);
        return true;
    }
}
