package com.selnotec.assistant.lostcities;

import android.support.v4.view.ViewPager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class CustomViewPager extends ViewPager {

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When isFakeDragging() returns true, every touch is intercepted before child views see it.
        if (this.isFakeDragging()) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
