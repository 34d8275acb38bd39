/*
 * Turns the player pager's scroll progress into offsets for both pages and records which page is
 * selected in MainActivity.currentPage.
 */
package com.selnotec.assistant.lostcities;

import android.support.v4.view.ViewPager;

class PagerChangeListener implements ViewPager.OnPageChangeListener {

    final MainActivity activity;

    PagerChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int position) {
    }

    @Override
    public void onPageScrolled(int position, float v, int offsetPixels) {
        // v is the fraction of the way from page position to the next page. At exactly 0 the pager
        // rests on a page and no offsets are pushed. For example, with v = 0.3 on position 0, that
        // page gets 0.3 and the other page gets 0.7.
        if (v > 0) {
            activity.updatePageOffset(position, v);
            activity.updatePageOffset(MainActivity.otherPlayer(position), 1f - v);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Stored on the activity, where ScrollAnimatorListener reads it to choose its drag
        // direction.
        activity.currentPage = position;
    }
}
