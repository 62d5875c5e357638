/*
 * Wraps Glide 3 calls for image views: a plain load with a listener, a load with a placeholder and
 * error image, and rounded or circular loads that share loadRounded. Each request caches both
 * source and transformed images on disk (DiskCacheStrategy.ALL) and is tied to the given context's
 * lifecycle.
 */
package com.ixnetec.common.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

/**
 * 功能：ImageLoader的Glide（3.x）加载策略
 */
public class GlideLoadStrategy {

    public void loadImage(Context context, ImageView img, String url, RequestListener listener) {
        // asBitmap decodes a single still image, so an animated GIF shows only its first frame.
        Glide.with(context).load(url).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL).listener(listener).into(img);
    }

    //圆角图片，cornerSize为圆角半径（px）
    public void loadRoundImage(Context context, ImageView img, String url, int cornerSize) {
        loadRounded(context, img, url, false, cornerSize);
    }

    //加载中和失败时显示defaultPic
    public void loadImageDefaultPic(Context context, ImageView img, String url, int defaultPic) {
        // Without asBitmap, Glide may load the url as either a GIF or a still image.
        Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(defaultPic).error(defaultPic).into(img);
    }

    //头像：圆形
    public void loadAvatarImage(Context context, ImageView img, String url) {
        loadRounded(context, img, url, true, 0);
    }

    /**
     * A custom BitmapImageViewTarget wraps the decoded bitmap in a RoundedBitmapDrawable before
     * setting it on the view.
     */
    private void loadRounded(Context context, final ImageView img, String url, final boolean circular, final int cornerSize) {
        Glide.with(context).load(url).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new BitmapImageViewTarget(img) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(img.getResources(), resource);
                        if (circular) {
                            // Circular mode ignores cornerSize; the circle fits the bitmap's
                            // smaller side.
                            drawable.setCircular(true);
                        } else {
                            // The radius is in pixels.
                            drawable.setCornerRadius(cornerSize);
                        }
                        img.setImageDrawable(drawable);
                    }
                });
    }
}
