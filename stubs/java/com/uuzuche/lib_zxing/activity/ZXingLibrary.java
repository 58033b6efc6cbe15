// Stand-in for lib_zxing (not served by any registry): the scanner's display setup needs nothing here.
package com.uuzuche.lib_zxing.activity;

import android.content.Context;

public class ZXingLibrary {
    public static void initDisplayOpinion(Context context) {
    }
}
