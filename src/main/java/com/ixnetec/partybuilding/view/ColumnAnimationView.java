/*
 * Draws an animated bar chart: a left-hand scale with horizontal grid lines, and one bar per
 * ColumnBean with its name below and its value above. setData supplies the scale maximum, the list
 * and the bar color, then asks for layout and a redraw. onLayout divides the view into equal slots
 * and reads mList, so setData must run before the first layout. Each onDraw moves the shared
 * counter tempData toward data, the largest bar value, and posts another frame until the two
 * match.
 */
package com.ixnetec.partybuilding.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

/**
 * des: 柱状图动画
 */

public class ColumnAnimationView extends View {
    private Context context;
    Paint mLineTextPaint;//横线标注文字画笔
    Paint mRectTopPaint;//矩形头部文字画笔
    Paint mPaint;//矩形画笔
    Paint mLifePaint;//左侧剩余画笔
    Paint mLinePaint;//横线画笔

    int mLineTextColor;//横线标注文字颜色
    int mRectTopColor;//矩形头部文字颜色
    int mLeftColor;//左侧剩余颜色
    int mLineColor;//横线颜色

    /**
     * Horizontal slot width, width/(bars+1) in integer math; bar i is centred at i*bottomGap. For
     * example, width 1000 with 3 bars gives 250.
     */
    private float bottomGap;
    /**
     * Vertical slot height, height/(dividerCount+2). The bottom slot holds the names and the
     * baseline sits one slot above the bottom edge, so height 700 gives 100.
     */
    private float leftGap;
    private List<ColumnBean> mList;
    private int dividerCount = 5;
    private int maxCount = 100;
    /**
     * Value step between scale labels; maxCount 100 over 5 divisions gives labels 0, 20, 40, 60
     * and 80.
     */
    private int perValue = maxCount/dividerCount;
    /**
     * Running value shown during the animation; all bars share it, so they rise together.
     */
    private int tempData = 0;
    private TextPaint textPaint;
    /**
     * Animation target; it starts at 1 and setData only ever raises it to the largest bar value.
     */
    int data = 1;

    public ColumnAnimationView(Context context) {
        super(context);
        initPoint(context);
    }

    public ColumnAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPoint(context);
    }

    public ColumnAnimationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    private void initPoint(Context context) {
        this.context=context;
        mLineTextPaint = new Paint();
        mLineTextPaint.setAntiAlias(true);
        mLineTextColor = Color.parseColor("#2E363B");
        mLineTextPaint.setColor(mLineTextColor);
        mLineTextPaint.setTextSize(dip2px(context, 10));

        mRectTopPaint = new Paint();
        mRectTopPaint.setAntiAlias(true);
        mRectTopColor = Color.parseColor("#8D654D");
        mRectTopPaint.setColor(mRectTopColor);
        mRectTopPaint.setTextSize(dip2px(context, 12));

        mLifePaint = new Paint();
        mLifePaint.setAntiAlias(true);
        mLeftColor = Color.parseColor("#A8A8A8");
        mLifePaint.setColor(mLeftColor);
        mLifePaint.setTextSize(dip2px(context, 12));

        mLinePaint = new Paint();
        mLinePaint.setAntiAlias(true);
        mLineColor = Color.parseColor("#DAE1E5");
        mLinePaint.setColor(mLineColor);

        mPaint=new Paint();
        mPaint.setAntiAlias(true);

        textPaint = new TextPaint();
        textPaint.setColor(mLineTextColor);
        textPaint.setTextSize(dip2px(context,12));
    }
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        bottomGap = getWidth() / (mList.size() + 1);
        leftGap = getHeight() / (dividerCount + 2);
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        float titleHeight =  fontMetrics.descent- fontMetrics.ascent;

        //绘制左侧数字和横线
        for (int i = 1; i <= dividerCount; i++) {
            // Each label is centred on the width of perValue*2's text. Its y is
            // (dividerCount+2-i)*leftGap, so i=1 lands on the baseline.
            canvas.drawText(perValue*(i-1)+"",
                    mLifePaint.measureText(perValue*2+"")/2-mLifePaint.measureText(perValue*(i-1)+"")/2,
                    (dividerCount+2-i)*leftGap+titleHeight/2,
                    mLifePaint);

            // The baseline at i=1 is skipped here because it is drawn after the bars with the
            // darker paint.
            if(i!=1){
                float stopX = bottomGap - (bottomGap / 2);
                float stopY = this.getHeight() - (i * leftGap);
                float startX = getWidth() - (bottomGap / 2);
                float startY = this.getHeight() - (i * leftGap);
                canvas.drawLine(stopX, stopY, startX, startY, mLinePaint);
            }
        }
        // The step grows with the target: data 250 gives 3 per frame (about 84 frames), and any
        // data under 100 gives 1. The else branch snaps to data so the last step never overshoots
        // it.
        int moveValue=data/100+1;

        if(tempData<data-moveValue){
            tempData+=moveValue;
        }else {
            tempData=data;
        }
        String setText=tempData+"";
        if(setText.length()<4){

            mPaint.setTextSize(getWidth()/2);
        }else{
            mPaint.setTextSize(getWidth()/(setText.length()-1));
        }

        // Pixels per unit of value; with leftGap 100 and maxCount 100, each unit is 5 px, so
        // maxCount reaches dividerCount slots above the baseline.
        float dataByHeight=dividerCount*leftGap/maxCount;
        float tempDataByHeight=tempData*dataByHeight;
        for (int i = 1; i <= mList.size(); i++) {
            canvas.drawText(mList.get(i-1).getName(), bottomGap * i- mLineTextPaint.measureText(mList.get(i-1).getName()) / 2, getHeight() - leftGap / 2+titleHeight/2, mLineTextPaint);
            // A bar whose value tempData has already passed stops at its own height and label. The
            // others are drawn at tempData's height with the running count. Bars are 30dp wide,
            // with the value text 10 px above the top.
            if(tempData>mList.get(i-1).getData()){
                canvas.drawRect(new RectF(bottomGap * i - dip2px(context,15), getHeight() - leftGap - (mList.get(i-1).getData()*dataByHeight), bottomGap * i + dip2px(context,15), getHeight() - leftGap), mPaint);
                canvas.drawText(mList.get(i-1).getData()+"", bottomGap*i-mRectTopPaint.measureText(""+mList.get(i-1).getData())/2,
                        getHeight() - leftGap - (mList.get(i-1).getData()*dataByHeight)-10, mRectTopPaint);
            }else {
                canvas.drawRect(new RectF(bottomGap * i - dip2px(context,15), getHeight() - leftGap - tempDataByHeight, bottomGap * i + dip2px(context,15), getHeight() - leftGap), mPaint);
                canvas.drawText(setText, bottomGap*i-mRectTopPaint.measureText(setText)/2,
                        getHeight() - leftGap - tempDataByHeight-10, mRectTopPaint);
            }

        }

        float stopX = bottomGap - (bottomGap / 2);
        float stopY = this.getHeight() - leftGap;
        float startX = getWidth() - (bottomGap / 2);
        float startY = this.getHeight() - leftGap;
        canvas.drawLine(stopX, stopY, startX, startY, mLineTextPaint);
        // postInvalidate schedules the next frame, and the loop stops once tempData equals data.
        if(tempData!=data){
            postInvalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // When only one side is EXACTLY, the view is made square on that size; when neither is,
        // the view's default measuring applies.
        if (widthMode == MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY) {
            setMeasuredDimension(widthSize, heightSize);

        } else if (widthMode == MeasureSpec.EXACTLY) {
            setMeasuredDimension(widthSize, widthSize);
        } else if (heightMode == MeasureSpec.EXACTLY) {
            setMeasuredDimension(heightSize, heightSize);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * dp转为px
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel; 15dp at density 2.75 gives
        // 41.25 + 0.5, which becomes 41.
        return (int) (dpValue * scale + 0.5f);
    }
    /**
     * maxNumber sets the top of the scale; perValue is recomputed from it by integer division.
     */
    public void setData(int maxNumber, List<ColumnBean> list,int color) {
        this.maxCount=maxNumber;
        this.perValue = maxCount/dividerCount;
        this.mList=list;
        mPaint.setColor(color);
        for (int i = 0; i < list.size(); i++) {
            if(data<list.get(i).getData()){
                data=list.get(i).getData();
            }
        }
        // A new list of another length needs its bar gap worked out again in onLayout.
        requestLayout();
                // postInvalidate may be called from any thread, unlike invalidate.
                postInvalidate();
    }
}
