/*
 * Shows the party affairs menu as a three-column grid and routes taps to other screens. On setup
 * it registers a receiver for the "login" broadcast, shows the current role's name when a
 * logged-in user has a role and a role list, fills the grid with fixed entries, and wires item and
 * label clicks. Most entries open their stored Activity class, while some labels are matched by
 * text to pass a title and type, pick an Activity by permission, or ask the presenter to load data
 * whose result arrives in updateList. The receiver is unregistered in onDestroy.
 */
package com.ixnetec.partybuilding.module.affairs;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ixnetec.common.adapter.BaseRecyclerAdapter;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.base.ZnzbFragment;
import com.ixnetec.partybuilding.cons.Constant;
import com.ixnetec.partybuilding.module.affairs.birthday.BirthdayActivity;
import com.ixnetec.partybuilding.module.affairs.buildmeeting.BuildMeetingActivity;
import com.ixnetec.partybuilding.module.affairs.develop.DevelopPartyActivity;
import com.ixnetec.partybuilding.module.affairs.develop.admin.DevelopAdminActivity;
import com.ixnetec.partybuilding.module.affairs.election.ElectionActivity;
import com.ixnetec.partybuilding.module.affairs.middle.MiddleStudyActivity;
import com.ixnetec.partybuilding.module.affairs.online.OnlineExamActivity;
import com.ixnetec.partybuilding.module.affairs.partyday.PartyDayActivity;
import com.ixnetec.partybuilding.module.affairs.review.ReviewActivity;
import com.ixnetec.partybuilding.module.affairs.sessions.SessionsActivity;
import com.ixnetec.partybuilding.module.affairs.shift.ShiftActivity;
import com.ixnetec.partybuilding.module.affairs.statistics.StatisticsActivity;
import com.ixnetec.partybuilding.module.mine.change.IdentityActivity;
import com.ixnetec.partybuilding.module.mine.login.LoginActivity;
import com.ixnetec.partybuilding.module.mine.login.bean.User;
import com.ixnetec.partybuilding.utils.IntUtil;
import com.ixnetec.partybuilding.utils.IntentUtils;

import java.util.ArrayList;
import java.util.List;

public class AffairsFragment extends ZnzbFragment<AffairsContract.IAffairsPresenter> implements AffairsContract.IAffairsView, BaseRecyclerAdapter.OnItemClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_identity)
    TextView mTvIdentity;

    private AffairAdapter adapter;

    private List<AffairsItem> list;

    @Override
    protected AffairsContract.IAffairsPresenter initPresenter() {
        // Gives the presenter the AffairsModule that performs the network request, and attaches
        // this fragment as the view that later receives updateList.
        AffairsPresenter presenter = new AffairsPresenter();
        presenter.setModule(new AffairsModule());
        presenter.onAttachView(this);
        return presenter;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_affairs;
    }

    @Override
    protected void initViewAndData(Intent intent, Bundle savedInstanceState) {
        //角色
        IntentFilter filter = new IntentFilter();
        // Lets the receiver below refresh the identity label whenever login state changes
        // elsewhere; this registration is paired with the unregister in onDestroy.
        filter.addAction("login");
        getActivity().registerReceiver(receiver, filter);

        // The label is shown only when a user is logged in and non-null with both a role and a
        // role list. Any missing part hides it with GONE, and the receiver repeats this same
        // check.
        if (Constant.isIsLogin() && Constant.getUser() != null) {
            User.Role role = Constant.getUser().getRole();
            List<User.Role> roles = Constant.getUser().getRoles();
            if (role != null && roles != null) {
                mTvIdentity.setText(role.getName());
                mTvIdentity.setVisibility(View.VISIBLE);
            } else {
                mTvIdentity.setVisibility(View.GONE);
            }
        } else {
            mTvIdentity.setVisibility(View.GONE);
        }

        list = new ArrayList<>();
        adapter = new AffairAdapter();

        // With three columns, the 17 entries below fill five full rows and two cells of a sixth.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(adapter);

        adapter.setDataAndRefresh(list);
        // Each entry pairs an icon, a label and an Activity class. The label text is also what
        // onRecyclerViewItemClick matches on, so renaming a label changes where a tap goes.
        list.add(new AffairsItem(R.drawable.dangwu_dangjiankaohe, "党建考核", StatisticsActivity.class));
        list.add(new AffairsItem(R.drawable.dangwu_zuzhizhuanjie, "组织转接", ShiftActivity.class));
        list.add(new AffairsItem(R.drawable.dangwu_huanjie, "换届选举", ElectionActivity.class));
        list.add(new AffairsItem(R.drawable.dangwu_sanhuiyike, "三会一课", SessionsActivity.class));
        list.add(new AffairsItem(R.drawable.dangwu_zhongxinzu, "中心组学习", MiddleStudyActivity.class));
        // As with 中心组学习, the stored class is not used as is: the click handler matches this label
        // and opens MiddleStudyActivity with its own title and type.
        list.add(new AffairsItem(R.drawable.dangwu_dangjianhuiyi, "党建会议", MiddleStudyActivity.class));
        // The click handler matches this label and chooses between the admin and member screens by
        // permission, so the stored class here is not what opens.
        list.add(new AffairsItem(R.drawable.dangwu_fazhandangyuan, "发展党员", DevelopPartyActivity.class));
        list.add(new AffairsItem(R.drawable.dangwu_zhutidangri, "主题党日", PartyDayActivity.class));
        list.add(new AffairsItem(R.drawable.dangwu_minzhupinyi, "民主评议", ReviewActivity.class));
        list.add(new AffairsItem(R.drawable.dangwu_shengri, "政治生日", BirthdayActivity.class));
        // 在线考核：AffairsPresenter取本人组织的统计数据，再由updateList打开OnlineExamActivity
        list.add(new AffairsItem(R.drawable.dangwu_zaixiankaohe, "在线考核", null));

        // Each entry added with a null class is matched by label in the click handler and opens
        // BuildMeetingActivity, with the label passed as the title.
        list.add(new AffairsItem(R.drawable.dangfeijiaona_un, "党费缴纳", null));
        list.add(new AffairsItem(R.drawable.dangyuanhudong_un, "党群互动", null));
        list.add(new AffairsItem(R.drawable.toupiao_un, "投票", null));

        list.add(new AffairsItem(R.drawable.liangxueyizuo_un, "两学一做", null));
        list.add(new AffairsItem(R.drawable.mingzhushenghuo_un, "民主生活", null));

        list.add(new AffairsItem(R.drawable.gongzuochuangxin_un, "工作创新", null));
        adapter.setOnItemClickListener(this);

        mTvIdentity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When logged out, the label leads to login. When logged in, it opens
                // IdentityActivity only if the user has more than one role; with one role, a tap
                // does nothing.
                if (!Constant.isIsLogin()) {
                    IntentUtils.startActivity(getActivity(), LoginActivity.class, null);
                } else {
                    if (Constant.getUser() != null && Constant.getUser().getRoles() != null && Constant.getUser().getRoles().size() > 1) {
                        IntentUtils.startActivity(getActivity(), IdentityActivity.class, null);
                    }
                }
            }
        });
    }

    @Override
    protected void readyStartPresenter() {
    }

    @Override
    public void updateList(List<OnlineExamBean> data) {
        // The list is copied into an ArrayList because putParcelableArrayList takes that type;
        // OnlineExamActivity receives it under the key "list".
        ArrayList<OnlineExamBean> user = new ArrayList<>(data);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("list", user);
        IntentUtils.startActivity(getActivity(), OnlineExamActivity.class, bundle);
    }

    /**
     * Runs the same role check as initViewAndData each time the "login" broadcast arrives, so a
     * login or role change after setup shows up in the label.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Constant.isIsLogin() && Constant.getUser() != null) {
                User.Role role = Constant.getUser().getRole();
                List<User.Role> roles = Constant.getUser().getRoles();
                if (role != null && roles != null) {
                    mTvIdentity.setText(role.getName());
                    mTvIdentity.setVisibility(View.VISIBLE);
                } else {
                    mTvIdentity.setVisibility(View.GONE);
                }
            } else {
                mTvIdentity.setVisibility(View.GONE);
            }
        }
    };

    @Override
    public void onDestroy() {
        // The receiver is registered on the host Activity, so it must be removed here; otherwise
        // broadcasts would keep reaching a destroyed fragment.
        getActivity().unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    public void onRecyclerViewItemClick(View view, int position) {
        // Routing goes by label text, checked branch by branch in order. Only labels that match
        // none of the branches fall back to the item's stored class.
        AffairsItem item = adapter.getItem(position);
        // 中心组学习 and 党建会议 open the same MiddleStudyActivity and differ only in their title and
        // type, 4 versus 5.
        if (item.getText().equals("中心组学习")) {
            Bundle bundle = new Bundle();
            bundle.putString("title", "中心组学习");
            bundle.putInt("type", 4);
            IntentUtils.startActivity(getActivity(), MiddleStudyActivity.class, bundle);
        } else if (item.getText().equals("党建会议")) {
            Bundle bundle = new Bundle();
            bundle.putString("title", "党建会议");
            bundle.putInt("type", 5);
            IntentUtils.startActivity(getActivity(), MiddleStudyActivity.class, bundle);
        } else if (item.getText().equals("民主生活会")) {
            Bundle bundle = new Bundle();
            bundle.putString("title", "民主生活会");
            bundle.putInt("type", 8);
            IntentUtils.startActivity(getActivity(), MiddleStudyActivity.class, bundle);
        } else if (item.getText().equals("组织生活会")) {
            Bundle bundle = new Bundle();
            bundle.putString("title", "组织生活会");
            bundle.putInt("type", 7);
            IntentUtils.startActivity(getActivity(), MiddleStudyActivity.class, bundle);
        } else if (item.getText().equals("发展党员")) {
            // The short-circuit means a missing user always gets DevelopPartyActivity. Only a user
            // for whom IntUtil.isOne(perms, 8) passes gets DevelopAdminActivity.
            if (Constant.getUser() != null && IntUtil.isOne(Constant.getPerms(), 8)) {
                IntentUtils.startActivity(getActivity(), DevelopAdminActivity.class, null);
            } else {
                IntentUtils.startActivity(getActivity(), DevelopPartyActivity.class, null);
            }
        } else if (item.getText().equals("两学一做") || item.getText().equals("党群互动") || item.getText().equals("党费缴纳") || item.getText().equals("投票") || item.getText().equals("民主生活") || item.getText().equals("工作创新")) {
            Bundle bundle = new Bundle();
            bundle.putString("title", item.getText());
            IntentUtils.startActivity(getActivity(), BuildMeetingActivity.class, bundle);
        } else if (item.getText().equals("在线考核")) {
            // User id comes first, then token; AffairsModule reads them as args[0] and args[1], so
            // swapping them breaks the request. The result reaches updateList through
            // AffairsPresenter.onSuccess.
            mPresenter.loadData(Constant.getUserId(), Constant.getToken());
        } else if (item.getText().equals("阵地预约")) {
            // this entry opens nothing
        } else {
            // For example, 党建考核 opens StatisticsActivity with no extras, while an entry that
            // reaches this point with a null class does nothing.
            if (item.getObj() != null) {
                IntentUtils.startActivity(getActivity(), item.getObj(), null);
            }
        }
    }
}
