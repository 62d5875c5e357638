/*
 * Lays out a list of image URLs as a grid of square cells and leaves image loading and tap
 * handling to subclasses. The cell side is a third of the view's width after two spacings.
 * setUrlList copies the list, and refresh rebuilds every child once the first layout pass has
 * given a width. A single URL takes a separate path whose size the subclass may set. Longer lists
 * choose rows and columns, set the view's own height, and place each cell with absolute layout
 * calls. When more than nine URLs exist and show-all is off, the ninth cell carries a translucent
 * "+N" overlay.
 */
package com.ixnetec.partybuilding.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnetec.partybuilding.R;

import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;

public abstract class NineGridLayout extends ViewGroup {
    /**
     * Number of cells shown when show-all is off; with more URLs than this, the last visible cell
     * carries the overflow count.
     */
    private static final int MAX_COUNT = 9;

    private static final float DEFUALT_SPACING = 3f;

    /**
     * Gap in pixels between cells, both across and down; it may be overridden by the styled
     * attribute or setSpacing.
     */
    private float mSpacing = DEFUALT_SPACING;

    /**
     * Side of one square cell, recomputed on every layout pass from the current width.
     */
    private int mSingleWidth;
    private int mColumns;
    private int mRows;
    private boolean mIsShowAll = false;
    /**
     * True until the first onLayout; until then setUrlList only stores data, because no width is
     * known to size cells.
     */
    private boolean mIsFirst = true;

    private int mTotalWidth;

    protected Context mContext;
    private List<String> mUrlList = new ArrayList<>();

    /**
     * Parallel arrays, sized in setUrlList and filled by createImageView, that are handed to
     * onClickImage; slots past the last cell built stay null.
     */
    private ImageView[] imageViews;
    private String[] urls;
    private boolean isVideo = false;

    public NineGridLayout(Context context) {
        super(context);
        init(context);
    }

    public NineGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.NineGridLayout);
        // Reads index 0 of the NineGridLayout styleable, keeping the default when the attribute is
        // absent.
        mSpacing = ta.getDimension(0, DEFUALT_SPACING);
        ta.recycle();

        init(context);

    }

    private void init(Context context) {
        this.mContext = context;
        // mUrlList is still empty here, so the view always starts hidden until setUrlList supplies
        // URLs.
        int size = getListSize(mUrlList);
        if (size == 0)
            setVisibility(GONE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        mTotalWidth = r - l;
        // Two gaps separate three columns; for example width 300 and spacing 3 give (300 - 6) / 3
        // = 98.
        mSingleWidth = (int) ((mTotalWidth - mSpacing * 2) / 3);

        if (mIsFirst) {
            // 初始化
            notifyDataSetChanged();
            mIsFirst = false;
        }
    }

    public void setSpacing(float spacing) {
        mSpacing = spacing;
    }

    public void setIsShowAll(boolean isShowAll) {
        this.mIsShowAll = isShowAll;
    }

    public void setVideoData(String vedioData) {
        // An empty string means not a video; vedioData must be non-null because equals is called
        // on it.
        if (vedioData.equals("")) {
            isVideo = false;
        } else {
            isVideo = true;
        }
    }

    public void setUrlList(List<String> urlList) {
        // A null or empty list hides the view and keeps the previous URLs and arrays unchanged.
        int size = getListSize(urlList);
        if (size == 0) {
            setVisibility(GONE);
            return;
        } else
            setVisibility(VISIBLE);
        this.mUrlList.clear();
        this.mUrlList.addAll(urlList);

        // Arrays are sized to the full list, even when only nine cells will be built.
        imageViews = new ImageView[urlList.size()];
        urls = new String[urlList.size()];
        if (!mIsFirst)
            notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {

        // TimerTask is used here only as a Runnable; posting defers the rebuild to the UI queue,
        // outside any layout pass in progress, since refresh removes children and changes layout
        // params.
        post(new TimerTask() {
            @Override
            public void run() {

                refresh();
            }
        });
    }

    private void refresh() {

        removeAllViews();

        int length = getListSize(mUrlList);

        if (length > 0)
            setVisibility(VISIBLE);
        else
            setVisibility(GONE);

        if (length == 1) {
            String url = mUrlList.get(0);
            RatioImageView iv = createImageView(0, url);
            // The view's own height becomes one cell side before the subclass may resize it.
            LayoutParams ivParams = getLayoutParams();
            ivParams.height = mSingleWidth;
            setLayoutParams(ivParams);

            iv.layout(0, 0, mSingleWidth, mSingleWidth);
            // If the subclass reports the image as shown, it goes into grid cell 0 and is loaded
            // by displayImage; otherwise it is added as is and the subclass handles sizing and
            // loading.
            boolean displayed = displayOneImage(iv, url, mTotalWidth);

            if (displayed) {
                layoutImageView(iv, 0, url, false);
            } else {
                addView(iv);
            }

            return;
        }


        generateChildrenLayout(length);
        layoutParams();
        for (int i=0;i<length;i++){
            String url = mUrlList.get(i);

            if (!mIsShowAll){
                // Cells 0 to 7 are ordinary; at i = 8, a list longer than nine gets the overlay
                // and the loop stops, so 12 URLs show eight plain cells plus one marked "+3".
                if (i < MAX_COUNT-1) {
                    layoutImageView(createImageView(i,url), i, url, false);
                }else {
                    if (length > MAX_COUNT){
                        layoutImageView(createImageView(i,url),i,url,true);
                        //只显示9个
                        break;
                    }else {
                        layoutImageView(createImageView(i,url), i, url, false);
                    }
                }
            }else {
                layoutImageView(createImageView(i,url), i, url, false);
            }

        }

    }

    private void layoutParams() {

        int singleWidth = mSingleWidth;

        LayoutParams ivParams = getLayoutParams();
        // Height is rows of cells plus the gaps between them; 3 rows of 98 with spacing 3 give 98
        // * 3 + 3 * 2 = 300.
        ivParams.height = (int) (singleWidth * mRows + mSpacing * (mRows - 1));

        setLayoutParams(ivParams);
    }

    private RatioImageView createImageView(final int pos, String url) {

        RatioImageView iv = new RatioImageView(mContext);
        iv.setType(isVideo,pos,url);
        // The URL stored for clicks has every "_min" removed, while the cell itself displays the
        // URL as given.
        final String url1 = url.replace("_min","");

        imageViews[pos] = iv;
        urls[pos] = url1;
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);

        iv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickImage(v, pos, urls, imageViews);

            }
        });

        return iv;
    }

    private void layoutImageView(RatioImageView imageView, int pos, String url, boolean isShowNum) {

        int singleWidth = (int) ((mTotalWidth - mSpacing * 2) / 3);

        int[] position = findPosition(pos);

        // Cell origin is row and column times cell side plus gap; with side 98 and spacing 3, cell
        // 4 in three columns sits at row 1, column 1, so left = top = 101.
        int left = (int) ((singleWidth + mSpacing) * position[1]);
        int top = (int) ((singleWidth + mSpacing) * position[0]);

        int right = left + singleWidth;
        int bottom = top + singleWidth;

        imageView.layout(left, top, right, bottom);

        addView(imageView);

        if (isShowNum) {
            int length = getListSize(mUrlList);
            int num = length - MAX_COUNT;

            if (num > 0) {
                TextView tv = new TextView(mContext);

                tv.setText("+" + String.valueOf(num));
                tv.setTextColor(Color.WHITE);
                // Top padding pushes the count roughly to the middle of the cell; alpha 120 of 255
                // keeps the image visible through the black background.
                tv.setPadding(0, singleWidth / 2 - getFontHeight(30), 0, 0);
                tv.setTextSize(30);
                tv.setGravity(Gravity.CENTER);
                tv.setBackgroundColor(Color.BLACK);
                tv.getBackground().setAlpha(120);

                tv.layout(left, top, right, bottom);

                addView(tv);
            }

        }

        displayImage(imageView, url);
    }

    /**
     * Returns row then column for a child index by scanning the grid; an index outside the grid
     * yields row 0, column 0.
     */
    private int[] findPosition(int childNum) {

        int[] position = new int[2];
        for (int i = 0; i < mRows; i++) {
            for (int j = 0; j < mColumns; j++) {
                if ((i * mColumns + j) == childNum) {
                    position[0] = i;//行
                    position[1] = j;//列
                    break;
                }
            }
        }

        return position;
    }

    private void generateChildrenLayout(int length) {

        // Up to three items use one row; four use a 2 x 2 grid; five or six use 2 x 3.
        if (length <= 3) {
            mRows = 1;
            mColumns = length;
        } else if (length <= 6) {
            mRows = 2;
            mColumns = 3;

            if (length == 4) {
                mColumns = 2;
            }
        } else {
            mColumns = 3;
            if (!mIsShowAll) {
                mRows = 3;
            } else {
                // With show-all on, rows round up, so 10 items give 10 / 3 = 3 plus 1 for the
                // remainder, making 4 rows; with it off, three rows hold the nine visible cells.
                mRows = length / 3;
                if ((length % 3) > 0) {
                    mRows++;
                }

            }


        }
    }

    /**
     * Gives a lone image a fixed size at the origin and makes this view exactly as tall as the
     * image.
     */
    protected void setOneImageLayoutParams(RatioImageView imageView, int width, int height) {
        LayoutParams imgParams = new LayoutParams(width, height);
        imageView.setLayoutParams(imgParams);
        imageView.layout(0, 0, width, height);

        LayoutParams selfParams = getLayoutParams();

        selfParams.height = height;
        setLayoutParams(selfParams);
    }

    protected abstract boolean displayOneImage(RatioImageView imageView, String url, int mParentWidth);

    protected abstract void displayImage(RatioImageView imageView, String url);

    protected abstract void onClickImage(View v, int pos, String[] urls, ImageView[] imageViews);

    /**
     * Treats null the same as an empty list, returning 0.
     */
    private int getListSize(List<String> list) {
        if (list == null || list.size() == 0) {
            return 0;
        }
        return list.size();
    }

    private int getFontHeight(float fontSize) {

        Paint paint = new Paint();
        paint.setTextSize(fontSize);
        Paint.FontMetrics fm = paint.getFontMetrics();

        // Line height in pixels, from ascent to descent, for text of the given size, rounded up.
        return (int) Math.ceil(fm.descent - fm.ascent);
    }
}
