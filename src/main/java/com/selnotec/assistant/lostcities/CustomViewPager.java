package com.selnotec.assistant.lostcities;

import a.b.f.i.D;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class CustomViewPager extends D {

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When e() returns true, every touch is intercepted before child views see it.
        if (this.e()) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
