package com.dorvelia.onlyde.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spaces the cells of a grid of spanCount columns by space pixels.
 */
public class HomeItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private final int spanCount;

    public HomeItemDecoration(int space, int spanCount) {
        this.space = space;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.left = space / 2;
        outRect.right = space / 2;
        outRect.bottom = space;
        if (position >= 0 && position < spanCount) {
            outRect.top = space;
        }
    }
}
