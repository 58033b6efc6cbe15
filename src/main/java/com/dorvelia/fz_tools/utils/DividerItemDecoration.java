/*
 * Draws the drawable as a horizontal bar directly under each visible row, from the list's left
 * padding to its right padding, whatever orientation is passed. getItemOffsets reserves the same
 * height below every item, so the bar sits in its own gap and does not cover the next row.
 */
package com.dorvelia.fz_tools.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws the drawable between the rows of a vertical list (orientation 1).
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable divider;

    public DividerItemDecoration(Context context, int orientation, int drawableId) {
        divider = ContextCompat.getDrawable(context, drawableId);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int top = child.getBottom();
            divider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + divider.getIntrinsicHeight());
            divider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // getIntrinsicHeight returns -1 for drawables with no natural size, such as a plain
        // colour, so the gap is clamped to zero.
        outRect.set(0, 0, 0, Math.max(divider.getIntrinsicHeight(), 0));
    }
}
