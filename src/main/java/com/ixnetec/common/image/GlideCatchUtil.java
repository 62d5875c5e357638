/*
 * Singleton for measuring and clearing the Glide cache. size walks the directory that
 * GlideCatchModule points Glide at, formatSize turns the byte count into a short string, and the
 * clear methods go through Glide itself.
 */
package com.ixnetec.common.image;

import com.bumptech.glide.Glide;
import com.ixnetec.common.AppUtil.AppUtil;

import java.io.File;
import java.util.Locale;

/**
 * 功能：Glide缓存的大小和清理（缓存目录GlideCatchConfig.GLIDE_CARCH_DIR）
 */
public class GlideCatchUtil {
    private static final GlideCatchUtil INSTANCE = new GlideCatchUtil();

    public static GlideCatchUtil getInstance() {
        return INSTANCE;
    }

    private File cacheDir() {
        return new File(AppUtil.getAppContext().getCacheDir(), GlideCatchConfig.GLIDE_CARCH_DIR);
    }

    //清除磁盘缓存（不能在主线程）
    public void clearCacheDiskSelf() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Glide's clearDiskCache must run off the main thread, hence the new thread.
                Glide.get(AppUtil.getAppContext()).clearDiskCache();
            }
        }).start();
    }

    //清除内存缓存（主线程）
    public void clearCacheMemory() {
        // clearMemory must be called on the main thread.
        Glide.get(AppUtil.getAppContext()).clearMemory();
    }

    //缓存大小，如"1.5MB"
    public String getCacheSize() {
        return formatSize(size(cacheDir()));
    }

    private static long size(File file) {
        // A missing directory is neither a file nor listable, so it counts as 0 bytes and formats
        // as "0.0B".
        if (file.isFile()) return file.length();
        File[] files = file.listFiles();
        long size = 0;
        if (files != null) {
            for (File f : files) size += size(f);
        }
        return size;
    }

    static String formatSize(long size) {
        if (size < 1024) return size + ".0B";
        String[] units = {"KB", "MB", "GB"};
        double value = size;
        int unit = -1;
        // Divides by 1024 until the value is below 1024 or the unit reaches GB. For example, 1536
        // gives 1.5KB and 1572864 gives 1.5MB; larger sizes stay in GB.
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // Locale.US keeps the decimal separator a dot.
        return String.format(Locale.US, "%.1f%s", value, units[unit]);
    }
}
