/*
 * Builds this tab once its view exists and fills it from several presenter answers. onViewCreated
 * binds the views and both adapters, then requests the counts, the columns and the catalogue. The
 * catalogue answer starts a chain in which each sub-list answer requests the next, with subIndex
 * shared between updateStudy and updateSub. The map and start-live entries go through the host
 * MainActivity's permission requests, which come back through premissionsMap and
 * permissionsResult.
 */
package com.ixnetec.partybuilding.module.community;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.base.ZnzbFragment;
import com.ixnetec.partybuilding.cons.Constant;
import com.ixnetec.partybuilding.module.community.activity.LifeActivity;
import com.ixnetec.partybuilding.module.community.bean.ActivityInfo;
import com.ixnetec.partybuilding.module.community.bean.CommunityInfo;
import com.ixnetec.partybuilding.module.community.cardList.CardListActivity;
import com.ixnetec.partybuilding.module.community.content.ContentFragment;
import com.ixnetec.partybuilding.module.community.integral.IntegralActivity;
import com.ixnetec.partybuilding.module.community.integral.content.bean.IntegralInfo;
import com.ixnetec.partybuilding.module.community.lecture.LectureActivity;
import com.ixnetec.partybuilding.module.community.link.LinkActivity;
import com.ixnetec.partybuilding.module.community.live.LiveActivity;
import com.ixnetec.partybuilding.module.community.map.MapActivity;
import com.ixnetec.partybuilding.module.community.online.OnlineActivity;
import com.ixnetec.partybuilding.module.community.test.OnlineTestActivity;
import com.ixnetec.partybuilding.module.main.MainActivity;
import com.ixnetec.partybuilding.module.mine.login.LoginActivity;
import com.ixnetec.partybuilding.module.study.ILanguageRecycleListener;
import com.ixnetec.partybuilding.module.study.LanguageRecycleAdapter;
import com.ixnetec.partybuilding.module.study.StudyBean;
import com.ixnetec.partybuilding.module.study.SubDataBean;
import com.ixnetec.partybuilding.module.study.subitem.StudyItemActivity;
import com.ixnetec.partybuilding.module.study.subitem.SubItemActivity;
import com.ixnetec.partybuilding.utils.IntentUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 红色学堂: the counts and the points ranking (getRelate), the entries to live rooms, events,
 * lessons, links, map, online school, online tests and card study, the study catalogue (study, with
 * the sub-lists of its "wzll" and "xxhd" entries from subData) and the learning columns
 * (getLearnNodeList), each a ContentFragment that refreshes this tab through MainActivity.
 */
public class CommunityFragment extends ZnzbFragment<CommunityContract.ICommunityPresenter> implements CommunityContract.ICommunityView, View.OnClickListener, ILanguageRecycleListener {
    /**
     * Order matters: index 0 fills wzllList and any later index fills xxhdList in updateSub.
     */
    private static final String[] SUB_NUMBERS = {"wzll", "xxhd"};

    private TextView mEventCount;
    private TextView mStudyCount;
    private TextView mPowerCount;
    private TextView mLive;
    private View mStartLive;
    private LinearLayout mRank;
    private ViewPager mViewPager;
    private SlidingTabLayout mTabLayout;
    private LanguageRecycleAdapter mStudyAdapter;
    /**
     * These final lists are handed to mStudyAdapter at construction, so they are only changed in
     * place with clear and addAll, followed by notifyDataSetChanged.
     */
    private final List<StudyBean.DataBean> studyList = new ArrayList<>();
    private final List<StudyBean.DataBean.ChildrenBean> wzllList = new ArrayList<>();
    private final List<StudyBean.DataBean.ChildrenBean> xxhdList = new ArrayList<>();
    //the sub-list being loaded: index into SUB_NUMBERS
    private int subIndex;
    /**
     * The pager adapter reads this field on every call, so reassigning it in updateNodeList works
     * once the adapter is notified.
     */
    private List<CommunityInfo> nodes = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_community;
    }

    @Override
    protected CommunityContract.ICommunityPresenter initPresenter() {
        CommunityPresenter presenter = new CommunityPresenter();
        presenter.setModule(new CommunityModule());
        presenter.onAttachView(this);
        return presenter;
    }

    /**
     * Set-up happens in onViewCreated instead, where the root view is at hand.
     */
    @Override
    protected void initViewAndData(Intent intent, Bundle arguments) {

    }

    @Override
    protected void readyStartPresenter() {

    }

    //the views exist only once onCreateView has returned them
    @Override
    public void onViewCreated(View root, Bundle savedInstanceState) {
        super.onViewCreated(root, savedInstanceState);
        mEventCount = root.findViewById(R.id.community_event_count);
        mStudyCount = root.findViewById(R.id.community_study_count);
        mPowerCount = root.findViewById(R.id.community_power_count);
        mLive = root.findViewById(R.id.community_live);
        mStartLive = root.findViewById(R.id.community_start_live);
        mRank = root.findViewById(R.id.community_rank);
        mViewPager = root.findViewById(R.id.community_pager);
        mTabLayout = root.findViewById(R.id.community_tabs);
        int[] entries = {R.id.community_live, R.id.community_start_live, R.id.community_rank,
                R.id.community_entry_live, R.id.community_entry_event, R.id.community_entry_lecture,
                R.id.community_entry_link, R.id.community_entry_map, R.id.community_entry_online,
                R.id.community_entry_test, R.id.community_entry_card};
        // Every id in entries must exist in fragment_community, or findViewById returns null and
        // this loop throws.
        for (int id : entries) root.findViewById(id).setOnClickListener(this);
        RecyclerView study = root.findViewById(R.id.community_study);
        study.setLayoutManager(new LinearLayoutManager(getContext()));
        study.setNestedScrollingEnabled(false);
        mStudyAdapter = new LanguageRecycleAdapter(getContext(), studyList, wzllList, xxhdList, this);
        study.setAdapter(mStudyAdapter);
        mViewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Pages are created on demand and may be rebuilt, each reading nodes at the time
                // of the call.
                return ContentFragment.newInstance(nodes.get(position).getId(), 2);
            }

            @Override
            public int getCount() {
                return nodes.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return nodes.get(position).getName();
            }
        });
        // The requests come after both adapters exist, because their answers reach updateRelate,
        // updateNodeList and updateStudy, which use these views and adapters.
        initRefreshLayout();
        mPresenter.loadNodeData();
        mPresenter.studyList();
    }

    /**
     * Reloads the counts and the ranking; MainActivity calls it when a learning column is pulled.
     */
    public void initRefreshLayout() {
        // When logged in, the user id goes along with "1"; when logged out, only "1" is sent.
        if (Constant.isIsLogin()) {
            mPresenter.loadRelate("1", Constant.getUserId());
        } else {
            mPresenter.loadRelate("1");
        }
    }

    /**
     * Camera and storage granted (MainActivity request 200): the live broadcast starts.
     */
    public void permissionsResult() {
        LiveActivity.gotoPush(getActivity(), "");
    }

    /**
     * Location granted (MainActivity request 300): the map opens.
     */
    public void premissionsMap() {
        IntentUtils.startActivity(getActivity(), MapActivity.class, null);
    }

    @Override
    public void updateRelate(ActivityInfo activityInfo) {
        mEventCount.setText(activityInfo.getEventCount());
        mStudyCount.setText(activityInfo.getStudyCount());
        mPowerCount.setText(activityInfo.getStudyPowerCount());
        ActivityInfo.LiveInfo live = activityInfo.getLive();
        // A null live shows the no-live text; otherwise the title and player count fill the format
        // string.
        mLive.setText(live != null ? getString(R.string.community_live_now, live.getTitle(), live.getPlayers()) : getString(R.string.community_live_none));
        // The start-live entry is shown only when livePerm is 1.
        mStartLive.setVisibility(activityInfo.getLivePerm() == 1 ? View.VISIBLE : View.GONE);
        // Old rows are removed first so a refresh does not add a second ranking; a null rank list
        // leaves the section empty.
        mRank.removeAllViews();
        if (activityInfo.getRank() == null) return;
        for (IntegralInfo.Rank rank : activityInfo.getRank()) {
            TextView row = new TextView(getContext());
            // A rank without a user shows an empty name.
            row.setText(getString(R.string.community_rank_row, rank.getRank(),
                    rank.getUser() != null ? rank.getUser().getRealName() : "", rank.getPoint()));
            mRank.addView(row);
        }
    }

    @Override
    public void updateNodeList(List<CommunityInfo> list) {
        // A null list would make getCount throw, since nodes.size() is read directly.
        nodes = list;
        mViewPager.getAdapter().notifyDataSetChanged();
        // setViewPager comes after the notify so the tabs read the new count and titles.
        mTabLayout.setViewPager(mViewPager);
    }

    @Override
    public void updateStudy(StudyBean studyBean) {
        studyList.clear();
        studyList.addAll(studyBean.getData());
        mStudyAdapter.notifyDataSetChanged();
        // Restarts the chain. For example: checkSubData("wzll") runs; updateSub fills wzllList,
        // sets subIndex to 1 and calls checkSubData("xxhd"); the next updateSub fills xxhdList,
        // sets subIndex to 2 and stops, because 2 is not below SUB_NUMBERS.length. The answers
        // must arrive in this order, since subIndex decides which list they fill.
        subIndex = 0;
        mPresenter.checkSubData(SUB_NUMBERS[subIndex]);
    }

    @Override
    public void updateSub(SubDataBean subData) {
        // Any subIndex other than 0 selects xxhdList.
        List<StudyBean.DataBean.ChildrenBean> list = subIndex == 0 ? wzllList : xxhdList;
        list.clear();
        list.addAll(subData.getData());
        mStudyAdapter.notifyDataSetChanged();
        if (++subIndex < SUB_NUMBERS.length) mPresenter.checkSubData(SUB_NUMBERS[subIndex]);
    }

    //a study entry: its news as a list, or as a two-column grid for listType "2"; reading earns points
    @Override
    public void itemOnClick(String listTitle, String listCode, String itemId, String listType) {
        Bundle bundle = new Bundle();
        bundle.putString("id", itemId);
        bundle.putString("title", listTitle);
        // listType "2" opens StudyItemActivity and anything else opens SubItemActivity; both get
        // the same id and title keys.
        IntentUtils.startActivity(getActivity(), "2".equals(listType) ? StudyItemActivity.class : SubItemActivity.class, bundle);
        // Points are requested only for a logged-in user.
        if (Constant.isIsLogin()) mPresenter.addPoint(Constant.getUserId());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Map and start-live open nothing here; they ask the host for permission. This needs the
        // host activity to be MainActivity, or the cast throws.
        if (id == R.id.community_entry_map) {
            ((MainActivity) getActivity()).getLocationPermissions();
        } else if (id == R.id.community_start_live) {
            ((MainActivity) getActivity()).getCameraPermissions();
        } else if (id == R.id.community_rank) {
            IntentUtils.startActivity(getActivity(), IntegralActivity.class, null);
        } else if (id == R.id.community_live || id == R.id.community_entry_live) {
            IntentUtils.startActivity(getActivity(), LiveActivity.class, null);
        } else if (id == R.id.community_entry_event) {
            IntentUtils.startActivity(getActivity(), LifeActivity.class, null);
        } else if (id == R.id.community_entry_lecture) {
            IntentUtils.startActivity(getActivity(), LectureActivity.class, null);
        } else if (id == R.id.community_entry_link) {
            IntentUtils.startActivity(getActivity(), LinkActivity.class, null);
        } else if (id == R.id.community_entry_online) {
            IntentUtils.startActivity(getActivity(), OnlineActivity.class, null);
        } else if (id == R.id.community_entry_test) {
            IntentUtils.startActivity(getActivity(), OnlineTestActivity.class, null);
        } else if (id == R.id.community_entry_card) {
            // Card study needs a login; without one, the login screen opens instead.
            IntentUtils.startActivity(getActivity(), Constant.isIsLogin() ? CardListActivity.class : LoginActivity.class, null);
        }
    }
}
