/*
 * Passes the spacing, column count and edge flag unchanged to ItemDecoration.
 */
package com.dorvelia.onlyde.utils;

/**
 * The experience-store grid's spacing.
 */
public class ExperienceItemDecoration extends ItemDecoration {

    public ExperienceItemDecoration(int space, int spanCount, boolean includeEdge) {
        super(space, spanCount, includeEdge);
    }
}
