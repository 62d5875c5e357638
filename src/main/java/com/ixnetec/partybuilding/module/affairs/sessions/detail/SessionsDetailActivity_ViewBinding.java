/*
 * Connects the detail screen's views to its fields and routes taps on the agenda, record, content
 * and attendee rows to onViewClicked. The constructor looks up each view by id and casts it to the
 * field's type. unbind reverses this by nulling every field, detaching the four click listeners
 * and dropping the target, after which a second unbind throws.
 */
package com.ixnetec.partybuilding.module.affairs.sessions.detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnetec.partybuilding.R;

public class SessionsDetailActivity_ViewBinding<T extends SessionsDetailActivity> implements Unbinder {
    protected T target;

    /**
     * These hold the four clickable views so that unbind can detach their listeners.
     */
    private View view2131296315;
    private View view2131296934;
    private View view2131296432;
    private View view2131296933;

    /**
     * target is final because the anonymous listeners call target.onViewClicked. The required
     * lookups throw when an id is missing or the view has the wrong type, so the layout must
     * contain every id below.
     */
    public SessionsDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'mToolBar'", RelativeLayout.class);
        target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mLayout'", LinearLayout.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTvTitle'", TextView.class);
        target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.startTime, "field 'mTvStartTime'", TextView.class);
        target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.endTime, "field 'mTvEndTime'", TextView.class);
        target.mTvPlace = Utils.findRequiredViewAsType(source, R.id.place, "field 'mTvPlace'", TextView.class);
        target.mTvEmcee = Utils.findRequiredViewAsType(source, R.id.emcee, "field 'mTvEmcee'", TextView.class);
        target.mTvRecorder = Utils.findRequiredViewAsType(source, R.id.recorder, "field 'mTvRecorder'", TextView.class);
        target.mTvPlanCount = Utils.findRequiredViewAsType(source, R.id.planCount, "field 'mTvPlanCount'", TextView.class);
        target.mTvFactCount = Utils.findRequiredViewAsType(source, R.id.factCount, "field 'mTvFactCount'", TextView.class);
        // Views that are both fields and click targets are found once, cast into the field and
        // then given a listener. The reused view variable holds each one in turn.
        view = Utils.findRequiredView(source, R.id.agenda, "field 'mTvAgenda' and method 'onViewClicked'");
        target.mTvAgenda = Utils.castView(view, R.id.agenda, "field 'mTvAgenda'", TextView.class);
        view2131296315 = view;
        // The debouncing listener drops further taps until its posted reset runs, so a quick
        // double tap opens one screen, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.meeting_record, "field 'mTvMeetingRecord' and method 'onViewClicked'");
        target.mTvMeetingRecord = Utils.castView(view, R.id.meeting_record, "field 'mTvMeetingRecord'", TextView.class);
        view2131296934 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.content, "field 'mTvContent' and method 'onViewClicked'");
        target.mTvContent = Utils.castView(view, R.id.content, "field 'mTvContent'", TextView.class);
        view2131296432 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvFiles = Utils.findRequiredViewAsType(source, R.id.files, "field 'mTvFiles'", TextView.class);
        target.mFilesLayout = Utils.findRequiredViewAsType(source, R.id.file_layout, "field 'mFilesLayout'", LinearLayout.class);
        target.mTvMeeting = Utils.findRequiredViewAsType(source, R.id.meetingCount, "field 'mTvMeeting'", TextView.class);
        // meeting_person has no field; it is looked up only to receive the click listener.
        view = Utils.findRequiredView(source, R.id.meeting_person, "method 'onViewClicked'");
        view2131296933 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // After unbind the activity holds no view references, and code that reads these fields
        // afterwards gets null.
        target.mToolBar = null;
        target.mLayout = null;
        target.mTvTitle = null;
        target.mTvStartTime = null;
        target.mTvEndTime = null;
        target.mTvPlace = null;
        target.mTvEmcee = null;
        target.mTvRecorder = null;
        target.mTvPlanCount = null;
        target.mTvFactCount = null;
        target.mTvAgenda = null;
        target.mTvMeetingRecord = null;
        target.mTvContent = null;
        target.mTvFiles = null;
        target.mFilesLayout = null;
        target.mTvMeeting = null;

        // Detaching the listeners stops these views from calling onViewClicked on a released
        // target.
        view2131296315.setOnClickListener(null);
        view2131296315 = null;
        view2131296934.setOnClickListener(null);
        view2131296934 = null;
        view2131296432.setOnClickListener(null);
        view2131296432 = null;
        view2131296933.setOnClickListener(null);
        view2131296933 = null;

        this.target = null;
    }
}
