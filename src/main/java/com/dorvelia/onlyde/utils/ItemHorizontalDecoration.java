/*
 * Adds a fixed 10-pixel gap to the right of every item in a RecyclerView and leaves the other
 * sides at zero.
 */
package com.dorvelia.onlyde.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spaces the items of a horizontal list.
 */
public class ItemHorizontalDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.right = 10;
    }
}
