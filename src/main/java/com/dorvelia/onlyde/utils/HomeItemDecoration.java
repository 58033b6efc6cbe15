package com.dorvelia.onlyde.utils;

/**
 * The home feed's grid spacing.
 */
public class HomeItemDecoration extends ItemDecoration {

    public HomeItemDecoration(int space, int spanCount) {
        super(space, spanCount, true);
    }
}
