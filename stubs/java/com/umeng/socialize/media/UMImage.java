// Stand-in for Umeng share (a share service, not served here): a thumbnail given by resource id.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    public final int resId;

    public UMImage(Context context, int resId) {
        this.resId = resId;
    }
}
