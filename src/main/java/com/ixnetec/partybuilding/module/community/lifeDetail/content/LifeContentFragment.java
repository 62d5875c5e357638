/*
 * Shows one party-life item's details: a theme image with an optional play icon, an indented
 * description and a picture grid, all filled from a LifeInfo read in initViewAndData. Tapping the
 * theme area checks the item's live data: a push URL is stored and LifeDetailActivity is asked for
 * permissions, and a play or playback URL opens PlayAcitivity. gotoPush then starts PushActivity
 * with the stored push URL. The scroll view is exposed to the HeaderViewPagerFragment parent
 * through getScrollableView.
 */
package com.ixnetec.partybuilding.module.community.lifeDetail.content;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ixnetec.common.AppUtil.AppUtil;
import com.ixnetec.common.adapter.BaseRecyclerAdapter;
import com.ixnetec.common.image.ImageLoader;
import com.ixnetec.common.utils.StringUtils;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.base.IZnzbFragmentContract;
import com.ixnetec.partybuilding.module.community.activity.bean.LifeInfo;
import com.ixnetec.partybuilding.module.community.content.HeaderViewPagerFragment;
import com.ixnetec.partybuilding.module.community.lifeDetail.LifeDetailActivity;
import com.ixnetec.partybuilding.module.community.play.PlayAcitivity;
import com.ixnetec.partybuilding.module.community.push.EncodingConfig;
import com.ixnetec.partybuilding.module.community.push.push.PushActivity;

/**
 * 党建生活
 */
public class LifeContentFragment extends HeaderViewPagerFragment<IZnzbFragmentContract.IZnzbFragmentPresenter> implements BaseRecyclerAdapter.OnItemClickListener {

    /**
     * These view fields stay package-visible so that LifeContentFragment_ViewBinding can assign
     * them; they are null until binding runs.
     */
    ScrollView mScroll;
    TextView mTvLife;
    TextView mTvPic;
    RecyclerView mRecyclerView;
    LinearLayout mLayout;
    ImageView mImage;
    RelativeLayout mLiveLayout;
    ImageView mImagePlay;


    private LifeContentAdapter mAdapter;
    private LifeInfo info;
    /**
     * Set only by the live-area click, and read later by gotoPush.
     */
    private String pushUrl;

    /**
     * Stores the item in the fragment arguments under the key "info".
     */
    public static LifeContentFragment newInstance(LifeInfo info) {
        LifeContentFragment fragment = new LifeContentFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("info", info);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected IZnzbFragmentContract.IZnzbFragmentPresenter initPresenter() {
        // No presenter is created, so this screen makes no presenter calls.
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_life_detail;
    }

    @Override
    protected void initViewAndData(Intent intent, Bundle savedInstanceState) {

        if (savedInstanceState != null) {
            // info is read only from the saved-state bundle under "info"; when it stays null the
            // method returns at once and no view is filled or given a click listener.
            info = (LifeInfo) savedInstanceState.getSerializable("info");
        }
        if (info == null) return;

        if (!StringUtils.isEmpty(info.getThemeImg())) {
            mLiveLayout.setVisibility(View.VISIBLE);
            // The image area's height is set to half the screen width, so a 1080-pixel-wide screen
            // gives a 1080 x 540 area.
            mLiveLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, AppUtil.getScreenW() / 2));
            ImageLoader.getInstance().loadImage(mImage, info.getThemeImg());

            // Only needLive == 0 hides the play icon; any other value leaves it as the layout
            // defines it.
            if (info.getNeedLive() == 0) {
                mImagePlay.setVisibility(View.GONE);
            }

        } else {
            mLiveLayout.setVisibility(View.GONE);
        }

        if (!StringUtils.isEmpty(info.getDescr())) {
            // A fixed prefix is put before the description to indent its first line.
            mTvLife.setText("　　" + info.getDescr());
        }

        if (info.getPics() != null && info.getPics().size() > 0) {
            // A single picture gets one full-width column; any larger count uses three columns, so
            // 4 pictures fill rows of 3 and 1.
            int spanCount = info.getPics().size() != 1 ? 3 : 1;
            GridLayoutManager manager = new GridLayoutManager(getContext(), spanCount);
            mRecyclerView.setLayoutManager(manager);
            mAdapter = new LifeContentAdapter(getActivity());
            mRecyclerView.setAdapter(mAdapter);

            mLayout.setVisibility(View.VISIBLE);
            mAdapter.setDataAndRefresh(info.getPics());
        }

        mLiveLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Items without live data ignore the tap.
                if (info.getLive() == null) return;
                //推流
                if (!StringUtils.isEmpty(info.getLive().getPushURL())) {


                    // The URL is kept in a field because gotoPush, which reads it, is not called
                    // from this listener.
                    pushUrl = info.getLive().getPushURL();
                    if (StringUtils.isEmpty(pushUrl)) return;
                    ((LifeDetailActivity) getActivity()).getPermissions();



                }
                //  播放
                if (!StringUtils.isEmpty(info.getLive().getPlayURL()) || !StringUtils.isEmpty(info.getLive().getPlaybackURL())) {



                    // The live play URL is preferred; the playback URL is used only when the play
                    // URL is empty.
                    String url = !StringUtils.isEmpty(info.getLive().getPlayURL()) ? info.getLive().getPlayURL() : info.getLive().getPlaybackURL();


                    Intent intent = new Intent(getActivity(), PlayAcitivity.class);
                    intent.putExtra("videoPath", url);
                    intent.putExtra("mediaCodec", 0);
                    intent.putExtra("liveStreaming", 1);
                    startActivity(intent);
                }
            }
        });
    }


    @Override
    protected void readyStartPresenter() {

    }

    @Override
    public View getScrollableView() {
        return mScroll;
    }

    @Override
    public void onRecyclerViewItemClick(View view, int position) {

    }

    /**
     * Builds the push screen's intent from the stored pushUrl with fixed input, transfer and audio
     * options and a default EncodingConfig.
     */
    public void gotoPush() {
        Intent intent = new Intent(getActivity(), PushActivity.class);
        intent.putExtra("isPush", true);
        intent.putExtra("INPUT_TYPE", 0);
        intent.putExtra("INPUT_TEXT", pushUrl);
        intent.putExtra("TRANSFER_MODE_QUIC", false);
        intent.putExtra("AUDIO_CHANNEL_STEREO", true);
        EncodingConfig encodingConfig = new EncodingConfig();
        intent.putExtra("EncodingConfig", encodingConfig);
        startActivity(intent);
    }

}
