/*
 * Callers use the static start methods, which pack the URL array and start index into the Intent
 * and grow the new screen out of the tapped ImageView. onCreate reads both back, builds one
 * ImageView page per URL on demand, loads each through ImageLoader, and keeps the "n/total" label
 * in step with the selected page.
 */
package com.ixnetec.partybuilding.module.community.iamge;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnetec.common.image.ImageLoader;
import com.ixnetec.common.mvp.activity.CommActivity;
import com.ixnetec.partybuilding.R;

/**
 * 描述: 图片全屏查看：一张或一组图片（左右滑动，显示第几张），点击图片关闭
 */
public class ImageShowActivity extends CommActivity {

    /**
     * Intent extra keys written by startImageActivity and read back in onCreate; both sides must
     * use these same constants.
     */
    private static final String URLS = "urls";
    private static final String POSITION = "position";

    /**
     * 全屏查看一张图片，从点击的图片放大打开
     */
    public static void startImageActivity(Activity activity, ImageView imageView, String url) {
        // One-element arrays at position 0, so the viewer gets a single page and hides its index
        // label.
        startImageActivity(activity, new ImageView[]{imageView}, new String[]{url}, 0);
    }

    /**
     * 全屏查看一组图片，从第position张开始
     */
    public static void startImageActivity(Activity activity, ImageView[] imageViews, String[] urls, int position) {
        Intent intent = new Intent(activity, ImageShowActivity.class);
        intent.putExtra(URLS, urls);
        intent.putExtra(POSITION, position);
        // imageViews must have an entry at position, or this throws ArrayIndexOutOfBoundsException
        // before anything starts.
        View from = imageViews[position];
        // The scale-up starts from the tapped view's whole bounds, from (0,0) to its width and
        // height.
        activity.startActivity(intent, ActivityOptionsCompat.makeScaleUpAnimation(from, 0, 0, from.getWidth(), from.getHeight()).toBundle());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_show);
        // getCount, the label text and the visibility check all read urls.length, so the extra
        // must be present.
        final String[] urls = getIntent().getStringArrayExtra(URLS);
        final TextView index = findViewById(R.id.tv_index);
        ViewPager pager = findViewById(R.id.view_pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's key object is the ImageView itself, as returned by instantiateItem.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Pages are created only when ViewPager asks for them and are removed again in
                // destroyItem.
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap on any page closes the whole viewer.
                        finish();
                    }
                });
                // The view must be in the container before it is returned, or the page stays
                // blank.
                container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                ImageLoader.getInstance().loadImage(image, urls[position]);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Label is 1-based: with 5 URLs, position 2 shows "3/5".
                index.setText((position + 1) + "/" + urls.length);
            }
        });
        int position = getIntent().getIntExtra(POSITION, 0);
        pager.setCurrentItem(position);
        // Set directly, because selecting the page that is already current, such as 0, fires no
        // onPageSelected.
        index.setText((position + 1) + "/" + urls.length);
        // 只有一张时不显示序号
        index.setVisibility(urls.length > 1 ? View.VISIBLE : View.GONE);
    }
}
