/*
 * Builds the home screen from several independent presenter loads. initPresenter wires a
 * HomePresenter to a HomeModule and to this view, initViewAndData installs the grid and pager
 * adapters and the click handlers, and readyStartPresenter starts the loads. Each result comes
 * back through an update method that either refills one shared list (nodes with tabs, columns,
 * banners) and notifies the adapter reading it, or writes a single widget. updateColumn and
 * updateNodeList call getAdapter() on views whose adapters initViewAndData sets, so that setup
 * must run before those results arrive. Several entries send a signed-out user to LoginActivity
 * instead of their own screen.
 */
package com.ixnetec.partybuilding.module.index;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.ixnetec.common.AppUtil.AppUtil;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.api.CrashHandler;
import com.ixnetec.partybuilding.base.ZnzbFragment;
import com.ixnetec.partybuilding.cons.Constant;
import com.ixnetec.partybuilding.module.community.bean.CommunityInfo;
import com.ixnetec.partybuilding.module.community.content.ContentFragment;
import com.ixnetec.partybuilding.module.community.integral.IntegralActivity;
import com.ixnetec.partybuilding.module.community.map.MapActivity;
import com.ixnetec.partybuilding.module.index.bean.BannerInfo;
import com.ixnetec.partybuilding.module.index.bean.ColumnInfo;
import com.ixnetec.partybuilding.module.index.bean.CommendInfo;
import com.ixnetec.partybuilding.module.index.bean.HomeInfo;
import com.ixnetec.partybuilding.module.index.column.ColumnActivity;
import com.ixnetec.partybuilding.module.index.commend.CommendActivity;
import com.ixnetec.partybuilding.module.index.home.PagerGridLayoutManager;
import com.ixnetec.partybuilding.module.index.node.NodeActivity;
import com.ixnetec.partybuilding.module.index.search.WorkSearchActivity;
import com.ixnetec.partybuilding.module.index.tab.MySlidingTabLayout;
import com.ixnetec.partybuilding.module.index.update.UpdateDialogFragment;
import com.ixnetec.partybuilding.module.index.webview.WebViewActivity;
import com.ixnetec.partybuilding.module.main.MainActivity;
import com.ixnetec.partybuilding.module.mine.calendar.CalendarActivity;
import com.ixnetec.partybuilding.module.mine.calendar.CalendarLearnBean;
import com.ixnetec.partybuilding.module.mine.integral.IntegralGuideActivity;
import com.ixnetec.partybuilding.module.mine.login.LoginActivity;
import com.ixnetec.partybuilding.module.mine.notify.NotifyActivity;
import com.ixnetec.partybuilding.module.mine.notify.bean.NotifyBean;
import com.ixnetec.partybuilding.net.HttpResult;
import com.ixnetec.partybuilding.utils.IntentUtils;
import com.ixnetec.partybuilding.utils.ShaUtil;
import com.ixnetec.partybuilding.view.HeaderViewPager;
import com.ixnetec.partybuilding.view.UPMarqueeView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 首页: banner (getAdList), notice marquee and unread count (getNotifyList), the selected comments
 * entry (getHomeCommend), the column grid (getColumnNode), the news tabs by node (getNodeList), the
 * entries to search, points, map, messages, the sign-in calendar (getCalendarAllList) and the
 * points guide; it checks the version (ver) and sends a crash log that CrashHandler left (feedback).
 */
public class HomeFragment extends ZnzbFragment<HomeContract.IHomePresenter> implements HomeContract.IHomeView {
    FrameLayout mLayout;
    TextView mTvCount;
    HeaderViewPager scrollableLayout;
    Banner mBanner;
    TextView notifyCount;
    MySlidingTabLayout mTabLayout;
    ViewPager mViewPager;
    UPMarqueeView mUpView;
    LinearLayout mCommendLayout;
    RecyclerView mRecyclerView;
    RelativeLayout rl_soudu;
    RelativeLayout rl_jifen;
    RelativeLayout rl_ditu;
    RelativeLayout rl_xiaoxi;
    FrameLayout left_layout;
    RelativeLayout rl_bottom_cancel;
    ImageView iv_icon_bottom;

    /**
     * nodes and tabs stay parallel: tab i is the ContentFragment of node i. The pager takes its
     * count from tabs but its titles from nodes, so updateNodeList refills both together.
     */
    private final List<CommunityInfo> nodes = new ArrayList<>();
    /**
     * Backing list of ColumnAdapter; updateColumn refills it in place, so the adapter keeps
     * reading the same list.
     */
    private final List<ColumnInfo> columns = new ArrayList<>();
    private final List<ContentFragment> tabs = new ArrayList<>();
    /**
     * Not final because updateBanner replaces it with the received list. Banner clicks index it by
     * position, and updateRelative fills it only while it is empty.
     */
    private List<BannerInfo> banners = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_home;
    }

    @Override
    protected HomeContract.IHomePresenter initPresenter() {
        // The presenter gets its module and this view before it is handed back.
        HomePresenter presenter = new HomePresenter();
        presenter.setModule(new HomeModule());
        presenter.onAttachView(this);
        return presenter;
    }

    @Override
    protected void initViewAndData(Intent intent, Bundle arguments) {
        // Passes 2 as rows: PagerGridLayoutManager is a horizontal GridLayoutManager, so the
        // columns fill two rows and scroll sideways.
        mRecyclerView.setLayoutManager(new PagerGridLayoutManager(getContext(), 2));
        mRecyclerView.setAdapter(new ColumnAdapter());
        // Uses the child fragment manager because the tab pages are fragments nested in this one.
        // The adapter reads tabs and nodes, so it shows no pages until updateNodeList fills them.
        mViewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return tabs.get(position);
            }

            @Override
            public int getCount() {
                return tabs.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return nodes.get(position).getName();
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Makes the list of the tab now showing the current scrollable container of
                // scrollableLayout.
                scrollableLayout.setCurrentScrollableContainer(tabs.get(position));
            }
        });
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // position indexes banners. This lines up with the carousel because updateBanner
                // builds the image list from the same list, in the same order.
                BannerInfo banner = banners.get(position);
                Bundle bundle = new Bundle();
                bundle.putString("title", banner.getTitle());
                bundle.putString("url", banner.getUrl());
                IntentUtils.startActivity(getActivity(), WebViewActivity.class, bundle);
            }
        });
        rl_bottom_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the bar; nothing in this class makes it visible again.
                rl_bottom_cancel.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void readyStartPresenter() {
        // Loads the node list for the tabs first, then the reloadable sections, then the version
        // check, and finally any pending crash log.
        mPresenter.loadNoteData();
        initRefreshLayout();
        mPresenter.versionUpdate();
        sendCrashLog();
    }

    /**
     * Reloads the banner, notices, selected comments, columns and sign-ins; MainActivity calls it
     * when a news tab is pulled.
     */
    public void initRefreshLayout() {
        // These three loads run for every user. The home data, notices and sign-in count need a
        // user id, so they run only when Constant.isIsLogin() is true.
        mPresenter.loadBannerData();
        mPresenter.loadCommend();
        mPresenter.loadColumn();
        if (Constant.isIsLogin()) {
            mPresenter.loadHomeRelative(Constant.getUserId());
            mPresenter.getNotifyList(1, Constant.getUserId());
            // The month is written as a four-digit year and a two-digit month joined by a dash, in
            // the default locale and time zone.
            mPresenter.scoreColumn(Constant.getUserId(), new SimpleDateFormat("yyyy-MM").format(new Date()));
        }
    }

    //a crash log left by CrashHandler goes to the backend once, then is deleted (update)
    private void sendCrashLog() {
        // With no file there is nothing to send. When reading fails the file stays in place, so a
        // later start tries again.
        File log = new File(getContext().getFilesDir(), CrashHandler.CRASH_FILE);
        if (!log.exists()) return;
        String text;
        try (InputStream in = new FileInputStream(log)) {
            byte[] buffer = new byte[4096];
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // Reads the whole file in 4096-byte chunks; read returns -1 at end of file, which ends
            // the loop.
            for (int n; (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
            // The text is decoded as UTF-8. Any IOException while opening or reading drops the
            // upload without a message.
            text = bytes.toString("UTF-8");
        } catch (IOException e) {
            return;
        }
        NetworkInfo network = ((ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // With no active network, or a network whose type name is null, the log reports NONE.
        String networkType = network == null || network.getTypeName() == null ? "NONE" : network.getTypeName();
        String time = String.valueOf(System.currentTimeMillis());
        // A signed-out user is identified by Constant.getUid() instead of the user id.
        String userId = Constant.isIsLogin() ? Constant.getUserId() : Constant.getUid();
        // The sign is ShaUtil.bin2hex over the fixed prefix, the chosen id and the time string.
        // Both the id and the time are also sent as fields of their own.
        mPresenter.updateError(networkType, text, time,
                ShaUtil.bin2hex("YOUR_SIGN_KEY" + userId + time), userId);
    }

    /**
     * Location granted (MainActivity request 100): the map opens.
     */
    public void premissionsMap() {
        IntentUtils.startActivity(getActivity(), MapActivity.class, null);
    }

    public void onViewClicked(View view) {
        // Routes the home entries by view id; any id not listed is ignored.
        switch (view.getId()) {
            case R.id.rl_soudu:
                IntentUtils.startActivity(getActivity(), WorkSearchActivity.class, null);
                break;
            case R.id.rl_jifen:
                IntentUtils.startActivity(getActivity(), IntegralActivity.class, null);
                break;
            // Casts the host to MainActivity, so this fragment must live in that activity; the map
            // itself is opened later from premissionsMap.
            case R.id.rl_ditu:
                ((MainActivity) getActivity()).getPermissions();
                break;
            case R.id.commend_layout:
                IntentUtils.startActivity(getActivity(), CommendActivity.class, null);
                break;
            case R.id.rl_xiaoxi:
                signedIn(NotifyActivity.class, null);
                break;
            case R.id.right_layout:
                Bundle bundle = new Bundle();
                bundle.putString("id", Constant.getUserId());
                // When the user is signed out, the same bundle goes to LoginActivity.
                signedIn(CalendarActivity.class, bundle);
                break;
            case R.id.integral_layout:
                if (Constant.isIsLogin()) {
                    // Started for a result with request code 10009; a signed-out user goes to
                    // login with no bundle.
                    IntentUtils.startActivityForResult(getActivity(), IntegralGuideActivity.class, null, 10009);
                } else {
                    IntentUtils.startActivity(getActivity(), LoginActivity.class, null);
                }
                break;
        }
    }

    private void signedIn(Class<?> screen, Bundle bundle) {
        // Swaps the target for LoginActivity when Constant.isIsLogin() is false, and passes the
        // bundle either way.
        IntentUtils.startActivity(getActivity(), Constant.isIsLogin() ? screen : LoginActivity.class, bundle);
    }

    @Override
    public void updateNotify(int size, List<NotifyBean> notifyList) {
        // Each notice title becomes one single-line TextView in the marquee. unread counts every
        // detail with readStatus 0 across all notices: notices whose details read [0, 1] and [0]
        // give 2 and show the badge, while a count of 0 hides it. A null list gives an empty
        // marquee and a hidden badge.
        List<View> views = new ArrayList<>();
        int unread = 0;
        if (notifyList != null) {
            for (NotifyBean notify : notifyList) {
                TextView line = new TextView(getContext());
                line.setText(notify.getTitle());
                line.setSingleLine();
                views.add(line);
                // A notice without details still gets its marquee line but adds nothing to the
                // count.
                if (notify.getDetails() == null) continue;
                for (NotifyBean.Details detail : notify.getDetails()) {
                    if (detail.getReadStatus() == 0) unread++;
                }
            }
        }
        mUpView.setViews(views);
        notifyCount.setText(String.valueOf(unread));
        notifyCount.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void updateBanner(List<BannerInfo> data) {
        banners = data;
        List<String> images = new ArrayList<>();
        // The image list is built in the order of banners, so a click position maps back to the
        // right BannerInfo. start() runs after setImages, on the new list.
        for (BannerInfo banner : data) images.add(banner.getImage());
        mBanner.setImages(images);
        mBanner.start();
    }

    @Override
    public void updateColumn(List<ColumnInfo> data) {
        // Cleared and refilled in place rather than replaced, because ColumnAdapter reads this
        // list.
        columns.clear();
        columns.addAll(data);
        mRecyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void updateScore(HttpResult<CalendarLearnBean.DataBean> result) {
        // Null data keeps the previous count on screen.
        if (result.getData() != null) mTvCount.setText(String.valueOf(result.getData().getSignCount()));
    }

    //the same comparison as SettingActivity's, but an up-to-date version says nothing here
    @Override
    public void updateVersion(JsonObject version) {
        JsonObject android = version.getAsJsonObject("Android");
        String[] ser = android.get("version").getAsString().split("\\.");
        String[] local = AppUtil.getVersionName().split("\\.");
        // Compares the server and local version names part by part, as integers, and the first
        // differing part decides. If the local part is higher the method returns quietly; if the
        // server part is higher it shows the dialog. For example, server 1.10.0 against local
        // 1.9.3 gives 1 = 1, then 9 < 10, so the dialog opens, because as numbers 10 beats 9. When
        // all parts up to the shorter length match, as with 1.2 against 1.2.1, nothing is shown.
        for (int i = 0; i < Math.min(ser.length, local.length); i++) {
            if (Integer.parseInt(local[i]) > Integer.parseInt(ser[i])) return;
            if (Integer.parseInt(local[i]) < Integer.parseInt(ser[i])) {
                UpdateDialogFragment dialog = new UpdateDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("idNum", 0);
                // The dialog receives idNum 0 and the whole Android object as JSON text.
                bundle.putString("jsonData", android.toString());
                dialog.setArguments(bundle);
                dialog.show(getActivity().getFragmentManager(), "UpdateDialogFragment");
                return;
            }
        }
    }

    @Override
    public void update() {
        // Removes the crash file so it is not sent again; if the file is missing, delete just
        // returns false.
        new File(getContext().getFilesDir(), CrashHandler.CRASH_FILE).delete();
    }

    @Override
    public void updateNodeList(List<CommunityInfo> data) {
        // Rebuilds nodes and tabs in step, with one new ContentFragment per node, made from the
        // node's id and 1.
        nodes.clear();
        nodes.addAll(data);
        tabs.clear();
        for (CommunityInfo node : data) tabs.add(ContentFragment.newInstance(node.getId(), 1));
        // The pager adapter is notified first, so the pager knows the new page count before the
        // tab strip is built from it.
        mViewPager.getAdapter().notifyDataSetChanged();
        mTabLayout.setViewPager(mViewPager);
        // No page-change event is raised for the first page, so tab 0 becomes the scroll container
        // here. An empty node list sets no container.
        if (!tabs.isEmpty()) scrollableLayout.setCurrentScrollableContainer(tabs.get(0));
    }

    @Override
    public void updateRelative(HomeInfo data) {
        // Uses the home data's banners only when it has some and none are loaded yet, so it never
        // replaces a list already in the carousel.
        if (data.getBanners() != null && !data.getBanners().isEmpty() && banners.isEmpty()) updateBanner(data.getBanners());
    }

    @Override
    public void updateCommend(List<CommendInfo> data) {
        TextView first = mCommendLayout.findViewById(R.id.commend_text);
        // Only the first comment's text is shown, and an empty list clears the line.
        first.setText(data.isEmpty() ? "" : data.get(0).getText());
    }

    //the column grid: a column with a number opens ColumnActivity with its nodes, one without opens its node
    class ColumnAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_column, parent, false);
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is used, and the
            // views are looked up again on every bind.
            return new RecyclerView.ViewHolder(item) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Final, so the click listener opens the column bound at this position.
            final ColumnInfo column = columns.get(position);
            ((TextView) holder.itemView.findViewById(R.id.column_name)).setText(column.getName());
            // The home_column drawable shows while the image loads and when loading fails.
            Glide.with(HomeFragment.this).load(column.getBanner()).placeholder(R.drawable.home_column)
                    .error(R.drawable.home_column).into((ImageView) holder.itemView.findViewById(R.id.column_icon));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // A null or empty number counts as no number.
                    if (column.getNumber() != null && !column.getNumber().isEmpty()) {
                        bundle.putString("column", column.getNumber());
                        bundle.putString("title", column.getName());
                        bundle.putString("listType", column.getListType());
                        IntentUtils.startActivity(getActivity(), ColumnActivity.class, bundle);
                    } else {
                        bundle.putInt("id", column.getId());
                        IntentUtils.startActivity(getActivity(), NodeActivity.class, bundle);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return columns.size();
        }
    }
}
