package com.selnotec.assistant.lostcities;

import android.animation.Animator;
import android.util.Log;

/**
 * Wraps a player switch animation in pager calls: beginFakeDrag() at start, endFakeDrag() on cancel and again at end.
 */
class SwitchPlayerAnimatorListener implements Animator.AnimatorListener {

    final MainActivity activity;

    SwitchPlayerAnimatorListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        activity.playerPager.beginFakeDrag();
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        activity.playerPager.endFakeDrag();
    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Only an IllegalStateException from endFakeDrag() is logged and swallowed here. Any other exception
        // still propagates out of the callback.
        try {
            activity.playerPager.endFakeDrag();
        } catch (IllegalStateException ise) {
            Log.e("LostCities", "animateSwitchPlayer.onAnimationEnd", ise);
        }
    }
}
