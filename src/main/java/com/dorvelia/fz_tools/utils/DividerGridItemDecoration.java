package com.dorvelia.fz_tools.utils;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Leaves a one-pixel gap around the cells of a grid.
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {

    public DividerGridItemDecoration(Context context) {
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 1, 1);
    }
}
