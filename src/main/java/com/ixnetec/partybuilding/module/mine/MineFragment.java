/*
 * Shows the signed-in user's header and this month's sign-in count, and routes the entry rows to
 * their screens. initPresenter wires MinePresenter to MineModule with this fragment as the view.
 * onViewCreated binds the views and calls showUser, which either resets the header or fills it and
 * asks for the month's calendar; the reply arrives in updateCalendarList. A receiver on the host
 * activity reruns showUser on login and logout broadcasts, so the header follows the session
 * without reopening the tab.
 */
package com.ixnetec.partybuilding.module.mine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.base.ZnzbFragment;
import com.ixnetec.partybuilding.cons.Constant;
import com.ixnetec.partybuilding.module.mine.calendar.CalendarActivity;
import com.ixnetec.partybuilding.module.mine.calendar.CalendarLearnBean;
import com.ixnetec.partybuilding.module.mine.framework.FrameworkActivity;
import com.ixnetec.partybuilding.module.mine.info.InfoActivity;
import com.ixnetec.partybuilding.module.mine.integral.IntegralGuideActivity;
import com.ixnetec.partybuilding.module.mine.login.LoginActivity;
import com.ixnetec.partybuilding.module.mine.login.bean.User;
import com.ixnetec.partybuilding.module.mine.mycollect.MyCollectActivity;
import com.ixnetec.partybuilding.module.mine.mycomment.MyCommentActivity;
import com.ixnetec.partybuilding.module.mine.notify.NotifyActivity;
import com.ixnetec.partybuilding.module.mine.record.RecordActivity;
import com.ixnetec.partybuilding.module.mine.score.ScoreGuideActivity;
import com.ixnetec.partybuilding.module.mine.setting.SettingActivity;
import com.ixnetec.partybuilding.net.HttpResult;
import com.ixnetec.partybuilding.utils.IntentUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 我的: the signed-in user and this month's sign-ins, and the entries to the account screens.
 * Signed out, the header offers sign-in and the entries that need a user open LoginActivity.
 */
public class MineFragment extends ZnzbFragment<MineContract.MineViewPresenter> implements MineContract.MineView, View.OnClickListener {
    /**
     * The points guide answers MainActivity with the tab to open, so it is started from the activity.
     */
    public static final int REQUEST_INTEGRAL_GUIDE = 10009;

    /**
     * Assigned in onViewCreated; showUser dereferences them, so it must not run before that.
     */
    private ImageView mAvatar;
    private TextView mName;
    private TextView mOrg;
    private TextView mSignCount;

    /**
     * Any broadcast with the action login or logout redraws the header from Constant; the intent's
     * contents are not read.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            showUser();
        }
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected MineContract.MineViewPresenter initPresenter() {
        // The module performs the request and the attached view receives updateCalendarList, so
        // both are set before getCalendar can be used.
        MinePresenter presenter = new MinePresenter();
        presenter.setModule(new MineModule());
        presenter.onAttachView(this);
        return presenter;
    }

    @Override
    protected void initViewAndData(Intent intent, Bundle arguments) {
        IntentFilter filter = new IntentFilter();
        filter.addAction("login");
        filter.addAction("logout");
        // Registered on the activity and paired with the unregister in onDestroy. The two must
        // stay matched, because unregistering a receiver that is not registered throws
        // IllegalArgumentException.
        getActivity().registerReceiver(receiver, filter);
    }

    @Override
    protected void readyStartPresenter() {

    }

    //the views exist only once onCreateView has returned them
    @Override
    public void onViewCreated(View root, Bundle savedInstanceState) {
        super.onViewCreated(root, savedInstanceState);
        mAvatar = root.findViewById(R.id.mine_avatar);
        mName = root.findViewById(R.id.mine_name);
        mOrg = root.findViewById(R.id.mine_org);
        mSignCount = root.findViewById(R.id.mine_sign_count);
        // Each id must exist in fragment_mine, since the lookup result is used without a null
        // check. A new entry needs both an id here and a branch in onClick; otherwise its click
        // does nothing.
        int[] entries = {R.id.mine_header, R.id.mine_info, R.id.mine_calendar, R.id.mine_integral_guide,
                R.id.mine_record, R.id.mine_collect, R.id.mine_comment, R.id.mine_framework,
                R.id.mine_notify, R.id.mine_score_guide, R.id.mine_setting};
        for (int id : entries) root.findViewById(id).setOnClickListener(this);
        showUser();
    }

    @Override
    public void onDestroy() {
        getActivity().unregisterReceiver(receiver);
        super.onDestroy();
    }

    private void showUser() {
        User user = Constant.getUser();
        // Signed out means the login flag is false or no user is stored. The header then shows the
        // sign-in prompt and no calendar request is made.
        if (!Constant.isIsLogin() || user == null) {
            mName.setText(R.string.mine_sign_in);
            mOrg.setText("");
            mSignCount.setText("");
            mAvatar.setImageResource(R.drawable.mine_avatar);
            return;
        }
        // Shows the real name if present, otherwise the account name.
        mName.setText(user.getRealName() != null ? user.getRealName() : user.getUsername());
        mOrg.setText(user.getPartyOrg() != null ? user.getPartyOrg().getName() : "");
        // The bundled avatar is shown while the image loads and when loading fails.
        Glide.with(this).load(user.getAvatar()).placeholder(R.drawable.mine_avatar).error(R.drawable.mine_avatar).into(mAvatar);
        // The parameters go in the order MineModule reads them: the user id, then the current year
        // and month from the device clock formatted as yyyy-MM.
        mPresenter.getCalendar(Constant.getUserId(), new SimpleDateFormat("yyyy-MM").format(new Date()));
    }

    @Override
    public void updateCalendarList(HttpResult<CalendarLearnBean.DataBean> result) {
        // Without data, the count text keeps whatever it held before.
        if (result.getData() != null) {
            mSignCount.setText(getString(R.string.mine_sign_count, result.getData().getSignCount()));
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Settings and the score guide are the only entries that open without sign-in, so they are
        // handled before the login check.
        if (id == R.id.mine_setting || id == R.id.mine_score_guide) {
            IntentUtils.startActivity(getActivity(), id == R.id.mine_setting ? SettingActivity.class : ScoreGuideActivity.class, null);
            return;
        }
        if (!Constant.isIsLogin()) {
            IntentUtils.startActivity(getActivity(), LoginActivity.class, null);
            return;
        }
        // Only the calendar and record screens receive this bundle, which holds the user id under
        // the key id.
        Bundle bundle = new Bundle();
        bundle.putString("id", Constant.getUserId());
        // The header and the info row both lead to the same InfoActivity.
        if (id == R.id.mine_header || id == R.id.mine_info) {
            IntentUtils.startActivity(getActivity(), InfoActivity.class, null);
        } else if (id == R.id.mine_calendar) {
            IntentUtils.startActivity(getActivity(), CalendarActivity.class, bundle);
        } else if (id == R.id.mine_integral_guide) {
            IntentUtils.startActivityForResult(getActivity(), IntegralGuideActivity.class, null, REQUEST_INTEGRAL_GUIDE);
        } else if (id == R.id.mine_record) {
            IntentUtils.startActivity(getActivity(), RecordActivity.class, bundle);
        } else if (id == R.id.mine_collect) {
            IntentUtils.startActivity(getActivity(), MyCollectActivity.class, null);
        } else if (id == R.id.mine_comment) {
            IntentUtils.startActivity(getActivity(), MyCommentActivity.class, null);
        } else if (id == R.id.mine_framework) {
            IntentUtils.startActivity(getActivity(), FrameworkActivity.class, null);
        } else if (id == R.id.mine_notify) {
            IntentUtils.startActivity(getActivity(), NotifyActivity.class, null);
        }
    }
}
