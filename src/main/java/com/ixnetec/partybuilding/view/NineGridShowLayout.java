/*
 * Concrete grid that loads cells through the shared ImageLoader, sizes a lone image from its
 * bitmap's proportions, and forwards taps to an optional Listener.
 */
package com.ixnetec.partybuilding.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.ixnetec.common.image.ImageLoader;

public class NineGridShowLayout extends NineGridLayout {

    /**
     * Height over width beyond this ratio counts as a very tall image.
     */
    protected static final int MAX_W_H_RATIO = 3;
    private Listener listener;

    public NineGridShowLayout(Context context) {
        super(context);
    }

    public NineGridShowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean displayOneImage(final RatioImageView imageView, String url, final int parentWidth) {

        // Glide RequestListener callbacks that return false let Glide go on to place the loaded
        // bitmap into the view.
        ImageLoader.getInstance().loadImage(imageView, url, new RequestListener<String, Bitmap>() {
            @Override
            public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
               int newW;
               int newH;

                int w = resource.getWidth();
                int h = resource.getHeight();

                // Size follows the parent width; with parentWidth 600, a very tall image gets 300
                // x 500, a wide one 400 x 266, and a 400 x 800 image 300 x 600 (the parent half
                // width scaled by h / w).
                if (h > w * MAX_W_H_RATIO) {//h:w = 5:3
                    newW = parentWidth / 2;
                    newH = newW * 5 / 3;
                } else if (h < w) {//h:w = 2:3
                    newW = parentWidth * 2 / 3;
                    newH = newW * 2 / 3;
                } else {
                    newW = parentWidth / 2;
                    newH = newW * h / w;
                }
                setOneImageLayoutParams(imageView, newW, newH);
                return false;
            }
        });

        // Returning false makes the base class add the view directly instead of placing it in grid
        // cell 0, leaving sizing to the callback above.
        return false;
    }


    @Override
    protected void displayImage(RatioImageView imageView, String url) {
        ImageLoader.getInstance().loadImage(imageView, url);
    }

    @Override
    protected void onClickImage(View v, int pos, String[] urls, ImageView[] imageViews) {
        // Taps are ignored until setListener supplies a listener.
        if (listener != null) {
            listener.onClick(imageViews, urls, pos);
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onClick(ImageView[] v, String[] pic_id, int pos);
    }
}
