package com.dorvelia.fz_tools.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A full-height list whose rows take no touches, so that its parent gets them.
 */
public class NoTouchScrollerListView extends NoScrollerListView {

    public NoTouchScrollerListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
