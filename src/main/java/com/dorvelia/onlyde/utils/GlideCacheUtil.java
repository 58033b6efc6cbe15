package com.dorvelia.onlyde.utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;

import java.io.File;

/**
 * The size of Glide's image disk cache, and its clearing.
 */
public class GlideCacheUtil {

    private static final GlideCacheUtil INSTANCE = new GlideCacheUtil();

    public static GlideCacheUtil getInstance() {
        return INSTANCE;
    }

    public String getCacheSize(Context context) {
        File dir = new File(context.getCacheDir(), InternalCacheDiskCacheFactory.DEFAULT_DISK_CACHE_DIR);
        return CacheDataManager.formatSize(CacheDataManager.folderSize(dir));
    }

    public void clearImageAllCache(final Context context) {
        Glide.get(context).clearMemory();
        // Glide clears its disk cache only off the main thread; the caller reads the size next.
        Thread clear = new Thread(new Runnable() {
            @Override
            public void run() {
                Glide.get(context).clearDiskCache();
            }
        });
        clear.start();
        try {
            clear.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
