/*
 * A ScrollView that tracks a drag once its content is scrolled to the end. It calls OnPullMove on
 * each move while tracking. On release it calls OnPullUp with the vertical distance from where
 * tracking began. Every event is still passed to ScrollView, so normal scrolling is unchanged.
 */
package com.dorvelia.fz_tools.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * A ScrollView that reports a pull past its end while it moves, and how far it went (a negative distance).
 */
public class SuperScrollView extends ScrollView {

    private OnPullUpListener listener;
    /**
     * -1 means no pull is being tracked; any other value is the y where tracking began.
     */
    private float startY = -1;

    public SuperScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPullUpListener(OnPullUpListener listener) {
        this.listener = listener;
    }

    private boolean atBottom() {
        // True when the visible bottom has reached the child's measured height; with no child, the
        // view counts as being at the end.
        return getChildCount() == 0 || getScrollY() + getHeight() >= getChildAt(0).getMeasuredHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startY = atBottom() ? ev.getY() : -1;
                break;
            case MotionEvent.ACTION_MOVE:
                // A drag that started mid-content begins tracking at the first move after the end
                // is reached.
                if (startY < 0 && atBottom()) {
                    startY = ev.getY();
                }
                if (startY >= 0 && listener != null) {
                    listener.OnPullMove();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (startY >= 0 && listener != null) {
                    // Finger movement upward gives a negative value: tracking from y 800 and
                    // releasing at 650 reports -150.
                    listener.OnPullUp((int) (ev.getY() - startY));
                }
                startY = -1;
                break;
        }
        return super.onTouchEvent(ev);
    }

    public interface OnPullUpListener {
        void OnPullUp(int Distance);

        void OnPullMove();
    }
}
