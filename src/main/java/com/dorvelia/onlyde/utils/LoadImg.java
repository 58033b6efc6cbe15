package com.dorvelia.onlyde.utils;

import com.dorvelia.onlyde.model.UrlConstants;

/**
 * Makes a picture path that the server gives without a host into a full URL.
 */
public class LoadImg {
    public static String addHttps(String url) {
        if (url == null || url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        return UrlConstants.IMG_URL + (url.startsWith("/") ? "" : "/") + url;
    }
}
