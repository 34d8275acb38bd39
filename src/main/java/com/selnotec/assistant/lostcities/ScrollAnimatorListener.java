/*
 * Turns each animation frame's value into a step of the player pager's fake drag. It tracks the
 * last value seen and drags by the difference, with the sign chosen from the activity's current
 * page. Frames that arrive while no fake drag is active are skipped.
 */
package com.selnotec.assistant.lostcities;

import android.animation.ValueAnimator;

class ScrollAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    final MainActivity activity;
    private int lastValue;

    ScrollAnimatorListener(MainActivity activity) {
        this.activity = activity;
        // Starting at 0 makes the first step the whole first value; animated values 0, 40, 100
        // give drags of 0, 40 and 60.
        lastValue = 0;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        int currentValue = (Integer) valueAnimator.getAnimatedValue();
        int dy = currentValue - lastValue;
        // Advanced on every frame, even when no drag happens, so a skipped frame's change is not
        // added to the next step.
        lastValue = currentValue;
        // fakeDragBy is only called while a fake drag is in progress; otherwise the frame moves
        // nothing.
        if (activity.playerPager.isFakeDragging()) {
            // The step is negated on page 0 and kept as it is on any other page; a step of 40
            // drags by -40 on page 0 and by 40 on page 1.
            int direction = (activity.currentPage == 0) ? -1 : 1;
            activity.playerPager.fakeDragBy(dy * direction);
        }
    }
}
