/*
 * Glide 3 module that replaces the default disk cache with one under the app's internal cache
 * directory, named GlideCatchConfig.GLIDE_CARCH_DIR and capped at
 * GlideCatchConfig.GLIDE_CATCH_SIZE. GlideCatchUtil measures that same directory.
 */
package com.ixnetec.common.image;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.module.GlideModule;

/**
 * 功能：Glide的磁盘缓存放到GlideCatchConfig的目录和大小（清单里的meta-data声明），GlideCatchUtil量的就是它
 */
public class GlideCatchModule implements GlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context,
                GlideCatchConfig.GLIDE_CARCH_DIR, GlideCatchConfig.GLIDE_CATCH_SIZE));
    }

    /**
     * No extra components are registered.
     */
    @Override
    public void registerComponents(Context context, Glide glide) {
    }
}
