package com.dorvelia.onlyde.utils;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

/**
 * Text with part of it at a given size in sp.
 */
public class TextViewUtil {

    /** The whole text at the size. */
    public static SpannableString getSizeSpanSpToPx(Context context, String text, int sp) {
        return getSizeSpanSpToPx(context, text, 0, text.length(), sp);
    }

    /** The characters from start to end at the size; a start that is not found (-1) sizes nothing. */
    public static SpannableString getSizeSpanSpToPx(Context context, String text, int start, int end, int sp) {
        SpannableString span = new SpannableString(text);
        if (start >= 0 && start <= end && end <= text.length()) {
            int px = (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
            span.setSpan(new AbsoluteSizeSpan(px), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }
}
