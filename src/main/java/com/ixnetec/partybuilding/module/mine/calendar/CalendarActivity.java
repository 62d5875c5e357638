/*
 * Shows the current month's sign-in calendar. The "id" extra is read and sent to the presenter.
 * When updateCalendarList arrives, each record's yyyyMMdd day is parsed into signDates and the
 * header texts are filled. Then one SignEntity is built per day from the 1st up to today and
 * handed to SignView through a SignAdapter. The right toolbar button opens CalendarDetailActivity
 * with the same id.
 */
package com.ixnetec.partybuilding.module.mine.calendar;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.ixnetec.common.adapter.BaseRecyclerAdapter;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.base.ZnzbActivity;
import com.ixnetec.partybuilding.module.mine.integral.IntegralGuideAdapter;
import com.ixnetec.partybuilding.net.HttpResult;
import com.ixnetec.partybuilding.utils.IntentUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CalendarActivity extends ZnzbActivity<CalendarContract.CalendarPresenter> implements
        CalendarContract.CalendarView, BaseRecyclerAdapter.OnItemClickListener {

    /**
     * These three view fields are assigned by CalendarActivity_ViewBinding.
     */
    TextView mTvDaySum;
    TextView mTvMonth;
    SignView mCvCalendar;

    /**
     * The value stays null when no extras arrive, and it is still sent to the presenter.
     */
    private String id;
    private IntegralGuideAdapter mAdapter;
    private List<SignEntity> data;

    private Calendar calendar;
    /**
     * This list is never cleared, so entries add up across repeated updates; duplicates do not
     * change the day matching below.
     */
    private List<SignDate> signDates = new ArrayList<>();
    @Override
    protected CalendarContract.CalendarPresenter initPresenter() {
        CalendarPresenter calendarPresenter = new CalendarPresenter();
        calendarPresenter.setModule(new CalendarModule());
        calendarPresenter.onAttachView(this);
        return calendarPresenter;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_calendar;
    }


    @Override
    protected void readyStartPresenter() {

    }

    @Override
    protected void initViewAndData(Intent intent) {

        Bundle extras = intent.getExtras();
        if (extras != null) {
            id = extras.getString("id");
        }
        Log.e("TAG", "calendar_id_data:" + id);

        // The request starts here, not in readyStartPresenter, which is empty. CalendarModule
        // casts params[0] to String.
        mPresenter.getRecord(id);

    }

    private void onReady() {

    }


    @Override
    public void onRecyclerViewItemClick(View view, int position) {

    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_layout:
                onBackPressed();
                break;
            case R.id.right_layout:
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                // The same id this screen received is forwarded to the detail screen.
                IntentUtils.startActivity(this, CalendarDetailActivity.class,bundle);
                break;
                default:
                    break;
        }
    }

    @Override
    public void updateCalendarList(HttpResult<CalendarLearnBean.DataBean> listHttpResult) {
        Log.e("TAG", "" + listHttpResult+signDates.size());
        // getData() and getRecords() are used without null checks.
        for (int i = 0; i <listHttpResult.getData().getRecords().size(); i++) {
            addSignDate(listHttpResult.getData().getRecords().get(i).getDay());
        }
        // Today comes from the device clock. Only each record's day-of-month is compared below;
        // the parsed year and month take no part in the matching.
        calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        mTvDaySum.setText("本期连续登录"+"\t"+listHttpResult.getData().getSignCount()+"\t"+"天");
        // Calendar.MONTH is zero-based, so it indexes month_array directly; for example, month 2
        // selects the third entry.
        mTvMonth.setText(year + "年" + getResources().getStringArray(
                R.array.month_array)[month] + day + "日");

        data = new ArrayList<>();
        // There is one entity per day up to and including today, so day 5 yields five entries and
        // later days are not built.
        for (int i = 1; i <= day; i++) {
            SignEntity signEntity = new SignEntity();
            // Type 0 means signed, 2 means today unsigned and 1 means an earlier unsigned day.
            // This default applies when signDates is empty and the inner loop never runs.
            if (i == day) {
                signEntity.setDayType(2);
            } else {
                signEntity.setDayType(1);
            }
            // The loop breaks at the first match. On a mismatch it only rewrites the same default,
            // so type 0 results only if some record's day equals i. For example, with signed days
            // {3,5} and today 5: i=3 gives 0, i=4 gives 1 and i=5 gives 0.
            for (int j = 0; j<signDates.size(); j++) {
                int signedDay = signDates.get(j).getDay();
                if (signedDay == i) {
                    signEntity.setDayType(0);
                    break;
                }else {
                    if (day == i) {
                        signEntity.setDayType(2);
                    }else {
                        signEntity.setDayType(1);
                    }
                }

            }

            data.add(signEntity);
        }

        // A new adapter is built for each update from the freshly built list.
        SignAdapter adapter = new SignAdapter(data);
        mCvCalendar.setAdapter(adapter);

    }

    // 将 yyyyMMdd 形式的整数拆分为年、月、日
    private void addSignDate(int date) {
        // For example, 12340506 gives year = 1234 and month = (12340506 - 12340000) / 100 = 5. Day
        // = 12340506 - 123405 * 100 = 6.
        int year,month,Day;
        year=date/10000;
        month=(date-year*10000)/100;
        Day=date-date/100*100;
        signDates.add(new SignDate(year, month, Day, true));
    }
}
