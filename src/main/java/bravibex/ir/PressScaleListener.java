/*
 * Gives touch feedback by shrinking a target view to 90% on press and animating it back to full
 * size on release, each over 100 ms. The scaled target is the view passed to the constructor,
 * which need not be the view receiving the touches. X and Y use separate animators that start
 * together.
 */
package BraviBex.ir;

import android.animation.ObjectAnimator;
import android.view.MotionEvent;
import android.view.View;

public final class PressScaleListener implements View.OnTouchListener {
    public final View target;

    public PressScaleListener(View view) {
        target = view;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Case ACTION_DOWN starts
        if (event.getAction() == 0) {
            // With only one float value, ObjectAnimator reads the start from the property's
            // current value. A quick release mid-shrink therefore grows back from wherever the
            // view currently is.
            ObjectAnimator objectAnimator = new ObjectAnimator();
            objectAnimator.setTarget(target);
            objectAnimator.setPropertyName("scaleX");
            objectAnimator.setFloatValues(0.9f);
            objectAnimator.setDuration(100);
            objectAnimator.start();
            ObjectAnimator objectAnimator1 = new ObjectAnimator();
            objectAnimator1.setTarget(target);
            objectAnimator1.setPropertyName("scaleY");
            objectAnimator1.setFloatValues(0.9f);
            objectAnimator1.setDuration(100);
            objectAnimator1.start();
        } else {

            // Case ACTION_UP starts
            if (event.getAction() == 1) {
                ObjectAnimator objectAnimator2 = new ObjectAnimator();
                objectAnimator2.setTarget(target);
                objectAnimator2.setPropertyName("scaleX");
                objectAnimator2.setFloatValues(1f);
                objectAnimator2.setDuration(100);
                objectAnimator2.start();
                ObjectAnimator objectAnimator3 = new ObjectAnimator();
                objectAnimator3.setTarget(target);
                objectAnimator3.setPropertyName("scaleY");
                objectAnimator3.setFloatValues(1f);
                objectAnimator3.setDuration(100);
                objectAnimator3.start();
            }
        }
        // Returning false leaves the event unconsumed, so other handlers such as click listeners
        // still get it. Actions other than down and up, like moves, change nothing.
        return false;
    }
}
