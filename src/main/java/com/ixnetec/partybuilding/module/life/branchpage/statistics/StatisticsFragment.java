/*
 * Shows a branch's activity statistics for one of three recent weeks and lets the user switch
 * weeks through a bottom popup. initViewAndData builds a list of week start and end dates and
 * labels the current week. readyStartPresenter then asks the presenter for that week, and update
 * draws the chart and the totals. Confirming a week in the popup commits it to index and reloads.
 * While the popup opens or closes, background threads step a shared alpha value between 1 and 0.5
 * and pass each step to a Handler, which applies it to the activity window.
 */
package com.ixnetec.partybuilding.module.life.branchpage.statistics;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ixnetec.common.AppUtil.AppUtil;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.cons.Constant;
import com.ixnetec.partybuilding.module.community.content.HeaderViewPagerFragment;
import com.ixnetec.partybuilding.utils.TimeUtils;
import com.ixnetec.partybuilding.view.StatisticsView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class StatisticsFragment extends HeaderViewPagerFragment<StatisticsContract.INumberPresenter> implements StatisticsContract.INumberView{

    StatisticsView mStatistics;
    ScrollView mScrollView;
    TextView mTvDelete;
    TextView mTvCommend;
    TextView mTvAdd;
    TextView mTvStudy;
    TextView mTvTime;
    TextView mTvTotalScore;
    TextView mTvAveScore;
    TextView mTvTotalCount;
    TextView mTvPartyCount;
    TextView mTvDetail;
    TextView mTvDetialTime;

    private String partyId = "";// 组织ID
    private String useId;// 用户ID
    private String monday;//最后一周的周一
    private String currentDay;// 当前这天时间
    /**
     * Six dates, oldest first, in start and end pairs: the Monday two weeks back and its Sunday,
     * last Monday and last Sunday, then this Monday and today. Week n (1 to 3) uses entries 2n-2
     * and 2n-1.
     */
    private List<String> mList = new ArrayList<String>();
    /**
     * Number of weeks offered; initViewAndData walks back (weeks-1)*7 days from this Monday.
     */
    private int weeks = 3;
    /**
     * Passed to the chart; set when a plotted value reaches the 50 threshold.
     */
    private boolean isMax = false;
    /**
     * The committed week, from 1 to 3, where 3 is the current week.
     */
    private int index = 3;
    /**
     * The week ticked in the open popup; it is copied into index only when the user confirms.
     */
    int press = 3;
    /**
     * Kept so that a later tap on the time label can tell that a popup is already showing.
     */
    private PopupWindow popupWindow;


    /**
     * Stores the party id in the fragment's arguments under "orgAdId".
     */
    public static StatisticsFragment newInstance(String partyId){
        StatisticsFragment statisticsFragment = new StatisticsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("orgAdId",partyId);
        statisticsFragment.setArguments(bundle);
        return statisticsFragment;
    }

    /**
     * The module is set and this view attached before the presenter is returned, so a load can
     * report back through update.
     */
    @Override
    protected StatisticsContract.INumberPresenter initPresenter() {
        StatisticsPresenter presenter = new StatisticsPresenter();
        presenter.setModule(new StatisticsModule());
        presenter.onAttachView(this);
        return presenter;
    }

    @Override
    protected void initViewAndData(Intent intent, Bundle savedInstanceState) {
        // partyId takes the saved state's "orgAdId" entry when a saved state exists; otherwise it
        // keeps the empty string it started with.
        if(savedInstanceState!=null){
            partyId  = savedInstanceState.getString("orgAdId");
        }
        useId = Constant.getUserId();
        Calendar calendar = Calendar.getInstance(); //获取当前的日历
        Date date = new Date();
        calendar.setTime(date);// 设置当前日期
        // Today is added first and ends up last, as the end date of the current week.
        currentDay = TimeUtils.DataToString(calendar.getTime());
        mList.add(currentDay);
        // Moves to the Monday of the current week (weeks start on Monday, so a Sunday's Monday is six
        // days before it, not the next day); today stays as the end of the current pair.
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        monday = TimeUtils.DataToString(calendar.getTime());
        mList.add(0,monday);
        // Walking back 14 days from this Monday, step 0 lands on last Sunday, step 6 on last
        // Monday, step 7 on the Sunday before, and step 13 on the Monday two weeks back. Each is
        // inserted at the front, so the list stays oldest first. For example, if this Monday is
        // the 15th, the list becomes the 1st, 7th, 8th, 14th, 15th and today.
        for (int i = 0; i < (weeks - 1) * 7; i++) {
            calendar.add(Calendar.DATE, -1);// 前推或后推天数
            if (i == 0||i==6||i==7||i==13) {
                String day = TimeUtils.DataToString(calendar.getTime());
                mList.add(0,day);
            }
        }

        // With index 3 this reads entries 4 and 5, which run from this Monday to today. The start
        // shows year, month and day, and the end shows only month and day.
        mTvTime.setText("活跃度 周/"+TimeUtils.YearMonDay(mList.get(index*2-2))
                +"-"+TimeUtils.MonDay(mList.get(index*2-1)));
        mTvDetialTime.setText("("+TimeUtils.YearMonDay(mList.get(index*2-2)) +"-"
                +TimeUtils.MonDay(mList.get(index*2-1))+")");


        // Each tap opens the week popup and starts dimming the window behind it.
        mTvTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomwindow(mTvTime,mList);
                threadbg();
            }
        });

    }

    @Override
    protected void readyStartPresenter() {
        initData();
    }

    private void initData() {
        // Loads the committed week. For index 2 this sends entries 2 and 3, last Monday to last
        // Sunday.
        mPresenter.loadData(partyId,useId,mList.get(index*2-2),mList.get(index*2-1));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_statistics;
    }

    /**
     * An empty or failed load does nothing, so the screen keeps what it last showed.
     */
    @Override
    public void empty() {

    }

    @Override
    public void error() {

    }

    @Override
    public View getScrollableView() {
        return mScrollView;
    }

    @Override
    public void update(StatisticsBean statistics) {
        // A null result leaves the screen unchanged.
        if(statistics!=null) {
            isMax = false;
            // One slot per weekday; a day without a ratio stays at 0.
            float[] branchValues = new float[7];
            List<StatisticsBean.Ratio> branchListActive = statistics.getBranchActiveRatio();
            if (branchListActive != null && branchListActive.size() > 0) {
                for (int i = 0; i < branchListActive.size(); i++) {
                    StatisticsBean.Ratio ratio = branchListActive.get(i);
                    // This local index hides the week field. longToWeek must give 1 to 7, because
                    // slot index-1 of a seven-slot array is written. A ratio value of 0.42 plots
                    // as 42.
                    int index = TimeUtils.longToWeek(ratio.getCreated());
                    float value = ratio.getValue()*100;
                    branchValues[index - 1] = value;
                    // Cleared at the start of each update, so it reflects only this data.
                    if(value>=50){
                        isMax = true;
                    }
                }
            }

            float[] platformValues = new float[7];
            List<StatisticsBean.Ratio> platformListActive = statistics.getPlatformActiveRatio();
            if (platformListActive != null && platformListActive.size() > 0) {
                for (int i = 0; i < platformListActive.size(); i++) {
                    StatisticsBean.Ratio ratio = platformListActive.get(i);
                    int index = TimeUtils.longToWeek(ratio.getCreated());
                    float value = ratio.getValue()*100;
                    platformValues[index - 1] = value;
                    // A platform value must exceed 50, not just reach it, to set isMax.
                    if(value>50){
                        isMax = true;
                    }
                }
            }
            // The branch series is drawn in red and the platform series in blue.
            mStatistics.setValues(isMax,branchValues, platformValues, Color.parseColor("#FF7070"), Color.parseColor("#51A0EB"));
            mTvTotalCount.setText("总人数："+statistics.getTotalPeopleCount()+"人");
            mTvPartyCount.setText("党员人数："+statistics.getPartyMemberCount()+"人");
            mTvTotalScore.setText("总积分："+statistics.getTotalPoint()+"分");
            mTvAveScore.setText("平均分："+statistics.getAveragePoint()+"分");

            long delete = statistics.getDelCircle();
            long commend = statistics.getCircleCommend();
            long add = statistics.getAddCircle();
            // study is an int, widened to long for the shared formatter.
            long study = statistics.getStudy();
            setTextAndColor(mTvDelete,delete);
            setTextAndColor(mTvCommend,commend);
            setTextAndColor(mTvAdd,add);
            setTextAndColor(mTvStudy,study);
        }
    }
    /**
     * A value of zero or more gets a plus sign and green text, so 3 shows as "+3". A negative
     * value keeps its own minus sign and turns red, so -2 shows as "-2".
     */
    private void setTextAndColor(TextView tv,long value){
        if(value>=0){
            tv.setText("+"+value);
            tv.setTextColor(AppUtil.getColor(R.color.green));
        }else {
            tv.setText(""+value);
            tv.setTextColor(AppUtil.getColor(R.color.red));
        }
    }
    //弹出popope
    private void bottomwindow(View view,final List<String> mList) {
        // A tap while the popup is showing returns here, so popups never stack.
        if(popupWindow!=null){
            if(popupWindow.isShowing()){
                return;
            }
        }
        View contentView = getLayoutInflater().inflate(R.layout.popwindow_branch ,null);
        RadioGroup popWindowRG = (RadioGroup) contentView.findViewById(R.id.popWindow_time_rg);
        RadioButton firstTime = (RadioButton) contentView.findViewById(R.id.popWindow_time_first);
        TextView cancel = (TextView) contentView.findViewById(R.id.popWindow_branch_cancel);
        TextView sure = (TextView) contentView.findViewById(R.id.popWindow_branch_sure);
        // Each radio button labels one start and end pair from mList, oldest week first.
        firstTime.setText(TimeUtils.YearMonDay(mList.get(0)) + "-" + TimeUtils.YearMonDay(mList.get(1)));
        RadioButton secondTime = (RadioButton) contentView.findViewById(R.id.popWindow_time_second);
        secondTime.setText(TimeUtils.YearMonDay(mList.get(2)) + "-" + TimeUtils.YearMonDay(mList.get(3)));
        RadioButton thirdTime = (RadioButton) contentView.findViewById(R.id.popWindow_time_third);
        thirdTime.setText(TimeUtils.YearMonDay(mList.get(4)) + "-" + TimeUtils.YearMonDay(mList.get(5)));
        // Starting press from index means Cancel or an outside dismiss keeps the current week, and
        // the button for that week starts checked.
        press = index;
        switch (index){
            case 1:
                firstTime.setChecked(true);
                break;
            case 2:
                secondTime.setChecked(true);
                break;
            case 3:
                thirdTime.setChecked(true);
                break;
        }
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable, together with the background drawable set below, lets a touch outside
        // or the back key dismiss the popup.
        popupWindow.setFocusable(true);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow!=null&&popupWindow.isShowing()){
                    popupWindow.dismiss();
                }
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm commits the ticked week, relabels both time views from its date pair,
                // and reloads before closing.
                index = press;
                mTvTime.setText("活跃度 周/"+TimeUtils.YearMonDay(mList.get(index*2-2))
                        +"-"+TimeUtils.MonDay(mList.get(index*2-1)));
                mTvDetialTime.setText("("+TimeUtils.YearMonDay(mList.get(index*2-2)) +"-"
                        +TimeUtils.MonDay(mList.get(index*2-1))+")");

                initData();
                if (popupWindow!=null&&popupWindow.isShowing()){
                    popupWindow.dismiss();
                }
            }
        });
        // Only records the choice in press; nothing reloads until Confirm.
        popWindowRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.popWindow_time_first:
                        press = 1;
                        break;
                    case R.id.popWindow_time_second:
                        press = 2;
                        break;
                    case R.id.popWindow_time_third:
                        press = 3;
                        break;
                }
            }
        });
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setAnimationStyle(R.style.PopupWindow);
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.LEFT, 0, -location[1]);
        // Every way the popup closes runs this listener, which starts the brightening.
        popupWindow.setOnDismissListener(new poponDismissListener());
        // Starts from full opacity; the dimming thread started by the click then lowers it.
        backgroundAlpha(1f);
    }
    /**
     * When the popup closes, this listener clears dimming, which ends any darkening loop because
     * that loop checks the flag on every step. It then starts a thread that raises alpha by 0.01
     * about every 4 ms until alpha reaches 1, which takes about 50 steps from 0.5.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            // 逐步恢复背景透明度，从而达到“变亮”的效果
            dimming = false;
            new Thread(new Runnable(){
                public void run(){
                    while(!dimming && alpha<1f){
                        try {
                            Thread.sleep(4);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        // Each step goes to mHandler as a message rather than being applied here,
                        // so the window is changed on the handler's thread.
                        Message msg = mHandler.obtainMessage();
                        msg.what = 1;
                        alpha+=0.01f;
                        msg.obj = alpha;
                        mHandler.sendMessage(msg);
                    }
                }
            }).start();
        }
    }
    /**
     * 此方法用于改变背景的透明度，从而达到“变暗”的效果
     */
    private void threadbg(){
        // Setting dimming first stops any brightening loop and keeps this one running. Alpha then
        // falls by 0.01 about every 4 ms down to 0.5, which takes about 50 steps from 1.
        dimming = true;
        new Thread(new Runnable(){
            public void run(){
                while(dimming && alpha>0.5f){
                    try {
                        Thread.sleep(4);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    Message msg = mHandler.obtainMessage();
                    msg.what = 1;
                    alpha-=0.01f;
                    msg.obj = alpha;
                    mHandler.sendMessage(msg);

                }
            }
        }).start();
    }
    /**
     * 此方法用于改变背景的透明度，从而达到窗口变暗和恢复正常的效果
     */
    public void backgroundAlpha(float bgAlpha)
    {
        // Sets the alpha of the whole activity window, from 1 (opaque) down to 0.5 at the darkest
        // step used here, and requests dimming behind it.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().setAttributes(lp);
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }
    /**
     * Shared by both step threads and carried to the handler in messages. It is volatile so each
     * thread sees the other's writes.
     */
    private volatile float alpha=1f;
    /**
     * True while darkening. Both loops check it on every step, so the thread started last decides
     * which way alpha moves.
     */
    private volatile boolean dimming = false;
    /**
     * Built with the looper of the thread that creates the fragment. A message with what 1 carries
     * a Float alpha. The null-activity check drops steps that arrive after the fragment has left
     * its activity.
     */
    Handler mHandler = new Handler()
    {
        public void handleMessage(Message msg)
        {
            if(msg.what==1 && getActivity()!=null){
                backgroundAlpha((Float)msg.obj);
            }
        }
    };
}
