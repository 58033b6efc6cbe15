/*
 * onMeasure wraps children left to right into rows, and onLayout repeats the same wrapping so that
 * placement matches measurement. A child counts as a chip if it is a RadioButton, or a ViewGroup
 * whose first child is one. onViewAdded wires each chip's click, which checks it through
 * setCurrentPosition and reports the chip and its index to the listener.
 */
package com.dorvelia.onlyde.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

/**
 * Lays its children out in rows that wrap, and works them as single-choice chips: a click checks
 * that chip, unchecks the others and tells the listener which one it was.
 */
public class FlowLayout extends ViewGroup {

    private OnItemClickListener listener;
    /**
     * -1 means no chip is checked. The value also sets the initial state of chips added later.
     */
    private int currentPosition = -1;

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /** Checks the chip at the position; -1 checks none. */
    public void setCurrentPosition(int position) {
        currentPosition = position;
        // Children that are not chips are skipped but still count in the index. A position outside
        // the range checks nothing.
        for (int i = 0; i < getChildCount(); i++) {
            RadioButton chip = chip(getChildAt(i));
            if (chip != null) {
                chip.setChecked(i == position);
            }
        }
    }

    private static RadioButton chip(View child) {
        if (child instanceof RadioButton) {
            return (RadioButton) child;
        }
        if (child instanceof ViewGroup && ((ViewGroup) child).getChildCount() > 0 && ((ViewGroup) child).getChildAt(0) instanceof RadioButton) {
            return (RadioButton) ((ViewGroup) child).getChildAt(0);
        }
        return null;
    }

    @Override
    public void onViewAdded(final View child) {
        super.onViewAdded(child);
        final RadioButton chip = chip(child);
        if (chip == null) {
            return;
        }
        // A chip added at the saved index starts checked, and any other starts unchecked.
        chip.setChecked(indexOfChild(child) == currentPosition);
        chip.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is read at click time, so it stays correct after earlier children are
                // added or removed.
                int position = indexOfChild(child);
                setCurrentPosition(position);
                if (listener != null) {
                    listener.onItemClick(chip, position);
                }
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An UNSPECIFIED width means no limit, so every child stays on one row.
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            maxWidth = Integer.MAX_VALUE;
        }
        int x = getPaddingLeft(), y = getPaddingTop(), rowHeight = 0, usedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Each child gets an unspecified width spec, so it is measured at its natural width.
            measureChild(child, MeasureSpec.makeMeasureSpec(maxWidth == Integer.MAX_VALUE ? 0 : maxWidth, MeasureSpec.UNSPECIFIED), heightMeasureSpec);
            // A child wraps when it would cross the right padding, but never onto an empty row, so
            // a child wider than the layout sits alone on its own row. With width 300, no padding
            // and three children of 120: 0+120 and 120+120 fit, but 240+120=360 exceeds 300, so
            // the third child starts row two.
            if (x + child.getMeasuredWidth() > maxWidth - getPaddingRight() && x > getPaddingLeft()) {
                x = getPaddingLeft();
                y += rowHeight;
                rowHeight = 0;
            }
            x += child.getMeasuredWidth();
            // x already includes the left padding, so usedWidth includes it too.
            usedWidth = Math.max(usedWidth, x);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        // EXACTLY keeps the given width; any other mode uses the widest row plus the right
        // padding.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY ? maxWidth : usedWidth + getPaddingRight();
        // The height is the last row's top plus that row's height and the bottom padding, resolved
        // against the parent's spec.
        setMeasuredDimension(width, resolveSize(y + rowHeight + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // This must use the same wrap test as onMeasure, or children would land on rows whose
        // height was never counted.
        int maxWidth = r - l;
        int x = getPaddingLeft(), y = getPaddingTop(), rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x + child.getMeasuredWidth() > maxWidth - getPaddingRight() && x > getPaddingLeft()) {
                x = getPaddingLeft();
                y += rowHeight;
                rowHeight = 0;
            }
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            x += child.getMeasuredWidth();
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }

    public interface OnItemClickListener {
        void onItemClick(RadioButton radioButton, int position);
    }
}
