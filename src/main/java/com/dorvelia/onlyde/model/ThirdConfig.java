/*
 * String constants naming two third-party channel keys and one channel app identifier.
 */
package com.dorvelia.onlyde.model;

public class ThirdConfig {
    public static final String WX = "wx";
    public static final String WX_AppID = "YOUR_WX_APP_ID";
    public static final String ZFB = "zfb";
}
