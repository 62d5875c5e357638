/*
 * Shows the online party school screen: it asks the presenter for the course status, then fills a
 * two-tab pager with course details and comments and shows a live cover image. Requests go from
 * initData through OnlinePresenter and OnlineModule and come back into updateList. Starting a live
 * stream goes through a runtime permission request with code 200, and its success opens
 * PushActivity. Logged-in users send an extra value computed by ShaUtil.bin2hex from APP_KEY, the
 * user id and a millisecond timestamp, while guests send no arguments.
 */
package com.ixnetec.partybuilding.module.community.online;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.InputType;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ganxin.library.LoadDataLayout;
import com.ixnetec.common.image.ImageLoader;
import com.ixnetec.common.utils.StringUtils;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.base.ZnzbActivity;
import com.ixnetec.partybuilding.cons.Constant;
import com.ixnetec.partybuilding.module.community.bean.PlayInfo;
import com.ixnetec.partybuilding.module.community.content.HeaderViewPagerFragment;
import com.ixnetec.partybuilding.module.community.lifeDetail.content.DetailCommentFragment;
import com.ixnetec.partybuilding.module.community.online.bean.OnlineBean;
import com.ixnetec.partybuilding.module.community.online.content.OnlineDetailFragment;
import com.ixnetec.partybuilding.module.community.play.PlayAcitivity;
import com.ixnetec.partybuilding.module.community.push.EncodingConfig;
import com.ixnetec.partybuilding.module.community.push.push.PushActivity;
import com.ixnetec.partybuilding.net.HttpResult;
import com.ixnetec.partybuilding.utils.ShaUtil;

import java.util.ArrayList;
import java.util.List;

public class OnlineActivity extends ZnzbActivity<IOnlineContract.IOnlinePresenter> implements IOnlineContract.IOnlineView {

    // key prefixed to the request signature
    private static final String APP_KEY = "YOUR_APP_KEY";

    @BindView(R.id.toolBar)
    RelativeLayout mToolBar;
    @BindView(R.id.right_layout)
    FrameLayout mRightLayout;
    @BindView(R.id.loadDataLayout)
    LoadDataLayout loadDataLayout;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.item_live_image)
    ImageView mImage;
    /**
     * Set only by a 702 response; until then clicks on the live item do nothing.
     */
    private String playUrl;


    /**
     * Tab titles matched by index to fragments: the first is the course tab, the second the
     * interaction tab.
     */
    public List<String> titles;
    List<HeaderViewPagerFragment> fragments;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_online;
    }


    @Override
    protected IOnlineContract.IOnlinePresenter initPresenter() {
        OnlinePresenter presenter = new OnlinePresenter();
        // Gives the presenter its module and this activity as its view; from here on the activity
        // talks only to the presenter.
        presenter.setModule(new OnlineModule());
        presenter.onAttachView(this);
        return presenter;
    }


    @Override
    protected void initViewAndData(Intent intent) {
        setToolBar(mToolBar, "网上党校", true);
        titles = new ArrayList<>();
        fragments = new ArrayList<>();
        titles.add("课程信息");
        titles.add("互动");
        // LOADING is set before any data arrives, and updateList replaces it with SUCCESS. Reload
        // sends the same request again.
        loadDataLayout.setStatus(LoadDataLayout.LOADING);
        loadDataLayout.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View view, int id) {
                readyStartPresenter();
            }
        });

    }

    @Override
    public void setLoadDataLayoutStatus(int status) {
        // Returns quietly when loadDataLayout is null, which is its state after the view binding's
        // unbind.
        if (loadDataLayout == null) {
            return;
        }
        loadDataLayout.setStatus(status);
    }

    private void initData() {

        // When logged in, four Strings go out: user id, token, timestamp and bin2hex of APP_KEY +
        // id + time; for example id "42" at time "1000" hashes APP_KEY + "421000".
        if (Constant.isIsLogin()) {
            String requestId = Constant.getUserId();
            String requestTime = String.valueOf(System.currentTimeMillis());
            String requestAppkey = APP_KEY + requestId + requestTime;
            String str = ShaUtil.bin2hex(requestAppkey);
            mPresenter.getList(requestId, Constant.getToken(), requestTime, str);
        } else mPresenter.getList();
    }

    @Override
    protected void readyStartPresenter() {
        initData();
    }


    @Override
    public void updateList(HttpResult<OnlineBean> result) {
        loadDataLayout.setStatus(LoadDataLayout.SUCCESS);
        // A livePerm of 1 shows the start-live button, but code 702 below hides it again, so 702
        // wins when both hold.
        if (result.getLivePerm() == 1) {
            mRightLayout.setVisibility(View.VISIBLE);
        }
        // Code 702 stores the play URL and loads the cover into mImage, with live_none_bg as the
        // fallback; getData() must be non-null here.
        if (result.getCode() == 702) {
            mRightLayout.setVisibility(View.INVISIBLE);
            playUrl = result.getData().getPlayURL();
            ImageLoader.getInstance().loadImageDefaultPic(mImage, result.getData().getCoverURL(), R.drawable.live_none_bg);
        }
        // Code 111 replaces the SUCCESS status set at the top of this method.
        if (result.getCode() == 111) {
            loadDataLayout.setStatus(LoadDataLayout.EMPTY);
        }
        if (result.getData() != null) {


            OnlineDetailFragment courseFragment = OnlineDetailFragment.newInstance(result.getData(), result.getCode());
            DetailCommentFragment commentFragment = DetailCommentFragment.newInstance(-1);
            // Pages are rebuilt on every response: the old fragments are cleared and a new adapter
            // is set, so a reload replaces the two tabs instead of appending to them.
            fragments.clear();
            fragments.add(courseFragment);
            fragments.add(commentFragment);
            mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
                @Override
                public HeaderViewPagerFragment getItem(int position) {
                    // getItem and getPageTitle share the index, and getCount follows fragments, so
                    // titles must be at least as long and in the same order.
                    return fragments.get(position);
                }

                @Override
                public int getCount() {
                    return fragments.size();
                }

                @Override
                public CharSequence getPageTitle(int position) {
                    return titles.get(position);
                }

            });
            // Links the tabs to the pager, taking each tab label from getPageTitle.
            mTabLayout.setupWithViewPager(mViewPager);
        }
    }

    @Override
    public void updateLive(PlayInfo playInfo) {

        // The returned PlayInfo is not used; a successful addLive only starts the permission
        // request, and the push screen opens from requestPermissionSucceed.
        requestPermissions(200, R.array.sdCard_camera_runtime_permissions);

    }

    @Override
    protected void requestPermissionSucceed(int requestCode, List<String> permissions) {
        super.requestPermissionSucceed(requestCode, permissions);
        // Request code 200 is shared by updateLive, the right-layout click and the input dialog,
        // so all three end up opening the push screen here.
        if (requestCode == 200) {
            Intent intent = new Intent(this, PushActivity.class);
            intent.putExtra("isPush", false);
            intent.putExtra("type", 2);
            intent.putExtra("INPUT_TYPE", 0);
            intent.putExtra("INPUT_TEXT", "");
            intent.putExtra("TRANSFER_MODE_QUIC", false);
            intent.putExtra("AUDIO_CHANNEL_STEREO", true);
            intent.putExtra("EncodingConfig", new EncodingConfig());
            startActivity(intent);
        }

    }

    @OnClick({R.id.item_live_layout, R.id.right_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.item_live_layout:
                // The player opens only after a 702 response has set playUrl.
                if (!StringUtils.isEmpty(playUrl)) {
                    gotoPlayer();
                }
                break;
            case R.id.right_layout:
                // This button goes straight to permissions and the push screen without calling
                // addLive first.
                requestPermissions(200, R.array.sdCard_camera_runtime_permissions);

                break;
        }
    }

    /**
     * Builds a text-input dialog for a course title; on input it sends addLive and requests
     * permissions at once, without waiting for the addLive response.
     */
    private MaterialDialog.Builder inputDialogBuilder() {
        return new MaterialDialog.Builder(this)
                .negativeText("取消")
                .content("开课标题")
                .inputType(InputType.TYPE_CLASS_TEXT)
                .input("", "", new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        addLive(input.toString());
                        requestPermissions(200, R.array.sdCard_camera_runtime_permissions);
                    }
                });
    }


    private void addLive(String input) {
        // Same scheme as initData, but with a long timestamp turned into text.
        long time = System.currentTimeMillis();
        String security = APP_KEY + Constant.getUserId() + time;
        String str = ShaUtil.bin2hex(security);
        // The six arguments follow the order OnlineModule.addLive reads them: the Integer 2, the
        // title, user id, token, time and computed value.
        mPresenter.addLive(2, input, Constant.getUserId(), Constant.getToken(), time + "", str);
    }

    private void gotoPlayer() {
        // Opens PlayAcitivity with playUrl as videoPath and two int extras, mediaCodec 0 and
        // liveStreaming 1.
        Intent intent = new Intent(this, PlayAcitivity.class);
        intent.putExtra("videoPath", playUrl);
        intent.putExtra("mediaCodec", 0);
        intent.putExtra("liveStreaming", 1);
        startActivity(intent);
    }
}
