/*
 * Provides one shared entry point for loading images into views. It is a lazily created singleton
 * that forwards each call to a GlideLoadStrategy. Every load method passes the application context
 * from AppUtil rather than a caller's context. Callers use getInstance and then a load method;
 * init has an empty body, so no setup call is needed first.
 */
package com.ixnetec.common.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestListener;
import com.ixnetec.common.AppUtil.AppUtil;

public class ImageLoader {
    /**
     * Volatile, so the double-checked lock in getInstance hands other threads a fully constructed
     * instance.
     */
    private static volatile ImageLoader instance;
    private GlideLoadStrategy mStrategy;

    private ImageLoader() {
        mStrategy = new GlideLoadStrategy(); // 此处以Glide为加载配置（策略模式）
    }

    public static ImageLoader getInstance() {
        // The first check skips locking once the instance exists. The second check inside the lock
        // stops two threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader();
                }
            }
        }
        return instance;
    }

    public static void init(Context context) {

    }

    public void loadImage(ImageView img, String url) {
        // Passes a null listener, so this is the listener overload with no callback.
        mStrategy.loadImage(AppUtil.getApplication(), img, url, null);
    }

    public void loadRoundImage(ImageView img, String url,int smallCornerSize) {
        mStrategy.loadRoundImage(AppUtil.getApplication(), img, url,smallCornerSize);
    }


    public void loadImage(ImageView img, String url, RequestListener requestListener) {
        mStrategy.loadImage(AppUtil.getApplication(), img, url, requestListener);
    }

    public void loadImageDefaultPic(ImageView img, String url, int defaultPic) {
        mStrategy.loadImageDefaultPic(AppUtil.getApplication(), img, url, defaultPic);
    }


    /**
     * 加载头像
     */
    public void loadAvatarImage(ImageView img, String url) {
        mStrategy.loadAvatarImage(AppUtil.getApplication(), img, url);
    }

}
