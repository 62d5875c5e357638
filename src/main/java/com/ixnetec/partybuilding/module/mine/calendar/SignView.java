/*
 * Builds a month grid out of nested LinearLayouts each time setAdapter is called. The grid is one
 * header row of weekday names, then rows of seven cells, padded with empty cells before the first
 * day and after the last. The month is always the device's current month; the adapter decides only
 * each day's state.
 */
package com.ixnetec.partybuilding.module.mine.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnetec.partybuilding.R;

import java.util.Calendar;

/**
 * 签到日历：本月按周排开（周日在前），每天一格，格子的状态由适配器给出的DayType决定：
 * 已签到（activated）、今天（selected）、未签到、还没到（不可用）
 */
public class SignView extends LinearLayout {
    /**
     * The length of this array is the row width, and its order puts Sunday first.
     */
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    public enum DayType {
        SIGNED, UNSIGNED, TODAY, WAITING
    }

    public SignView(Context context) {
        this(context, null);
    }

    public SignView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * 按适配器重画本月
     */
    public void setAdapter(CalendarAdapter adapter) {
        // Clearing first makes each call a full rebuild rather than a second grid added below the
        // first.
        removeAllViews();
        LinearLayout row = newRow();
        for (String week : WEEK) row.addView(newCell(week));

        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // Calendar.SUNDAY is 1, so a month starting on a Wednesday (DAY_OF_WEEK 4) gets three
        // leading blanks.
        int blank = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        row = newRow();
        for (int i = 0; i < blank; i++) row.addView(newCell(""));
        for (int day = 1; day <= days; day++) {
            // A full row of seven starts a new one, so rows break after each Saturday.
            if (row.getChildCount() == WEEK.length) row = newRow();
            TextView cell = newCell(String.valueOf(day));
            cell.setBackgroundResource(R.drawable.bg_sign_day);
            DayType type = adapter.getType(day);
            // These view states drive the bg_sign_day background and the text_sign_day colours;
            // WAITING days are disabled.
            cell.setActivated(type == DayType.SIGNED);
            cell.setSelected(type == DayType.TODAY);
            cell.setEnabled(type != DayType.WAITING);
            row.addView(cell);
        }
        while (row.getChildCount() < WEEK.length) row.addView(newCell(""));
    }

    private LinearLayout newRow() {
        LinearLayout row = new LinearLayout(getContext());
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return row;
    }

    private TextView newCell(String text) {
        TextView cell = new TextView(getContext());
        cell.setText(text);
        cell.setGravity(Gravity.CENTER);
        // Converts 8 dp to pixels: at density 2.0 the vertical padding is 16 px.
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        cell.setPadding(0, padding, 0, padding);
        cell.setTextColor(getResources().getColorStateList(R.color.text_sign_day));
        // Width 0 with weight 1 makes the seven cells of a row share its width equally.
        cell.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return cell;
    }
}
