/*
 * Shows one notification passed in through intent extras and reports it to the server as read.
 * initViewAndData fills the text views from the title, content, date and id extras.
 * readyStartPresenter then builds a signed request for that id and hands it to the presenter,
 * which sends it through NotifyReadModule.
 */
package com.ixnetec.partybuilding.module.mine.notify.read;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.base.ZnzbActivity;
import com.ixnetec.partybuilding.cons.Constant;
import com.ixnetec.partybuilding.utils.ShaUtil;

public class NotifyReadActivity
        extends ZnzbActivity<INotifyReadContract.INotifyReadPresenter>
        implements INotifyReadContract.INotifyReadView{

    RelativeLayout mToolBar;
    TextView mTvTitle;
    TextView mTvContent;
    TextView mTvDate;

    private String title;
    private String content;
    private String date;
    private int id;

    @Override
    protected INotifyReadContract.INotifyReadPresenter initPresenter() {

        NotifyReadPresenter presenter = new NotifyReadPresenter();
        presenter.onAttachView(this);
        presenter.setModule(new NotifyReadModule());
        return presenter;
    }

    @Override
    protected int getLayoutResId() {

        return R.layout.activity_notify_read;
    }

    @Override
    protected void readyStartPresenter() {


        // The request takes an array of ids; the initial 1 is overwritten at once, so the array
        // holds only this notification's id, or 0 if no extras bundle was present.
        int ids[] = new int[]{1};
        ids[0] = id;

        String user_id = Constant.getUserId();
        String auth = Constant.getToken();
        String time = String.valueOf(System.currentTimeMillis());
        String key = "SECRET_KEY_PLACEHOLDER" + user_id + time;
        // The sign is ShaUtil.bin2hex over a fixed key, the user id and the same millisecond
        // timestamp that is sent as time, so both values must come from this one call.
        String sign = ShaUtil.bin2hex(key);

        mPresenter.postRead(ids, user_id, auth, time, sign);
    }


    @Override
    protected void initViewAndData(Intent intent) {
        setToolBar(mToolBar, "消息", true);

        Bundle bundle = intent.getExtras();
        // Without extras the views keep their layout text and id stays 0.
        if (bundle != null){
            title = bundle.getString("title");
            content = bundle.getString("content");
            date = bundle.getString("date");
            id = bundle.getInt("id");

            mTvTitle.setText(title);
            mTvContent.setText(content);
            mTvDate.setText(date);

        }
    }
}
