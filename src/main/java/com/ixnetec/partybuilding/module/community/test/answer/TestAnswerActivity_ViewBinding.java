/*
 * Connects the answer screen's views to TestAnswerActivity fields and routes taps on four views to
 * its onViewClicked method, using ButterKnife's lookup helpers. Each lookup searches source by id,
 * so the constructor needs the activity's layout already in place. unbind reverses the work by
 * nulling the fields and detaching the listeners, and it may run only once.
 */
package com.ixnetec.partybuilding.module.community.test.answer;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnetec.partybuilding.R;

public class TestAnswerActivity_ViewBinding<T extends TestAnswerActivity> implements Unbinder {
    protected T target;
    /**
     * Clicked views are kept here only so unbind can detach their listeners; tv_post and tv_submit
     * have no matching field on the activity.
     */
    private View number;
    private View next;
    private View post;
    private View submit;

    public TestAnswerActivity_ViewBinding(final T target, View source) {
        this.target = target;
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'mToolBar'", RelativeLayout.class);
        // findRequiredView throws IllegalStateException naming the description string if the id is
        // absent from the layout, and castView does the same when the view is not a TextView.
        View view = Utils.findRequiredView(source, R.id.tv_number, "field 'mTvNumber' and method 'onViewClicked'");
        target.mTvNumber = Utils.castView(view, R.id.tv_number, "field 'mTvNumber'", TextView.class);
        number = view;
        // DebouncingOnClickListener drops a further click that arrives before the first one's
        // handling has re-enabled clicks on the main thread, so a double tap does not call
        // onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvLimit = Utils.findRequiredViewAsType(source, R.id.tv_limit_time, "field 'mTvLimit'", TextView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onViewClicked'");
        target.mTvNext = Utils.castView(view, R.id.tv_next, "field 'mTvNext'", TextView.class);
        next = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_post, "method 'onViewClicked'");
        post = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
        submit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target null and throws rather than calling setOnClickListener on
        // views already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mToolBar = null;
        target.mTvNumber = null;
        target.mTvLimit = null;
        target.mTvTitle = null;
        target.mTvNext = null;

        number.setOnClickListener(null);
        number = null;
        next.setOnClickListener(null);
        next = null;
        post.setOnClickListener(null);
        post = null;
        submit.setOnClickListener(null);
        submit = null;

        this.target = null;
    }
}
