/*
 * Measures and empties the app's internal and external cache directories by walking both trees
 * recursively. formatSize turns a byte total into text; it is package-visible because other
 * utilities reuse it with folderSize.
 */
package com.dorvelia.onlyde.utils;

import android.content.Context;

import java.io.File;

/**
 * The size of the app's cache folders, and their clearing.
 */
public class CacheDataManager {

    public static String getTotalCacheSize(Context context) {
        // getExternalCacheDir can return null when shared storage is unavailable, and folderSize
        // counts null as 0 bytes.
        return formatSize(folderSize(context.getCacheDir()) + folderSize(context.getExternalCacheDir()));
    }

    public static void clearAllCache(Context context) {
        // Only the contents are removed; both cache directories themselves remain.
        delete(context.getCacheDir());
        delete(context.getExternalCacheDir());
    }

    static long folderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    static void delete(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        // For a plain file listFiles gives null, so the loop is skipped and the caller deletes the
        // file.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
                // A subfolder is emptied by the recursive call first, because File.delete fails on
                // a non-empty directory.
                child.delete();
            }
        }
    }

    static String formatSize(long bytes) {
        // 512 gives 512B, 1536 gives 1.50KB and 3145728 gives 3.00MB.
        if (bytes < 1024) {
            return bytes + "B";
        }
        if (bytes < 1024 * 1024) {
            return String.format("%.2fKB", bytes / 1024.0);
        }
        return String.format("%.2fMB", bytes / 1024.0 / 1024.0);
    }
}
