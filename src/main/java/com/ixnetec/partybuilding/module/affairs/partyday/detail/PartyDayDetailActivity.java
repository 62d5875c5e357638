/*
 * Shows one themed party-day event and lets the user answer it, open its content or attendees, and
 * fetch its attachments. On start it reads title, id and type from the launching Intent and hides
 * the content layout. readyStartPresenter then asks the presenter for the detail by id and current
 * user, and updateList fills the views and stores the bean in info, which the click handlers read
 * later. A join or decline sent from the host dialog ends in success(), which loads the detail
 * again so the status text refreshes. Attachments that are not images are fetched through
 * DownloadManager, with a receiver that waits for that download's completion broadcast.
 */
package com.ixnetec.partybuilding.module.affairs.partyday.detail;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ixnetec.common.dialog.PartyDayDialog;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.base.ZnzbActivity;
import com.ixnetec.partybuilding.cons.Constant;
import com.ixnetec.partybuilding.module.affairs.sessions.detail.SessionsDetailBean;
import com.ixnetec.partybuilding.module.affairs.sessions.person.SessionsPersonActivity;
import com.ixnetec.partybuilding.module.community.iamge.ImageShowActivity;
import com.ixnetec.partybuilding.module.index.webview.WebViewActivity;
import com.ixnetec.partybuilding.utils.IntentUtils;
import com.ixnetec.partybuilding.utils.TimeUtils;

import java.util.List;

/**
 * 功能描述:主题党日
 */

public class PartyDayDetailActivity extends ZnzbActivity<PartyDayDetailContract.ISessionsDetailPresenter> implements PartyDayDetailContract.ISessionsDetailView {

    @BindView(R.id.toolBar)
    RelativeLayout mToolBar;
    @BindView(R.id.layout)
    LinearLayout mLayout;
    @BindView(R.id.title)
    TextView mTvTitle;
    @BindView(R.id.startTime)
    TextView mTvStartTime;
    @BindView(R.id.endTime)
    TextView mTvEndTime;
    @BindView(R.id.place)
    TextView mTvPlace;
    @BindView(R.id.emcee)
    TextView mTvEmcee;
    @BindView(R.id.emcee_status)
    TextView mTvEmceeStatus;
    @BindView(R.id.planCount)
    TextView mTvPlanCount;
    @BindView(R.id.factCount)
    TextView mTvFactCount;
    @BindView(R.id.content)
    TextView mTvContent;
    @BindView(R.id.files)
    TextView mTvFiles;
    @BindView(R.id.file_layout)
    LinearLayout mFilesLayout;

    /**
     * Set by updateList from a non-null bean; the click handlers, dialog callbacks and attachment
     * clicks read its id, url, files and view status.
     */
    private SessionsDetailBean info;
    /**
     * Event id from the launching extras; it stays 0 when there are no extras, and Bundle.getInt
     * also returns 0 for a missing key.
     */
    private int id;
    private String title;
    /**
     * Read from the extras and used only to choose the place label in updateList: 4 gives the
     * study-place prefix, and any other value gives the meeting-place prefix.
     */
    private int type;
    /**
     * Receiver of the most recently started download; it is replaced on each new download, cleared
     * when its completion arrives, and unregistered in onDestroy if still set.
     */
    BroadcastReceiver broadcastReceiver;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_partyday_detail;
    }

    @Override
    protected PartyDayDetailContract.ISessionsDetailPresenter initPresenter() {
        PartyDayDetailPresenter presenter = new PartyDayDetailPresenter();
        PartyDayDetailModule module = new PartyDayDetailModule();
        presenter.setModule(module);
        presenter.onAttachView(this);
        return presenter;
    }

    @Override
    protected void initViewAndData(Intent savedInstanceState) {
        Bundle bundle = savedInstanceState.getExtras();
        if (bundle != null) {
            title = bundle.getString("title");
            id = bundle.getInt("id");
            type = bundle.getInt("type");
        }

        setToolBar(mToolBar, title, true);
        mLayout.setVisibility(View.GONE);
    }

    @Override
    protected void readyStartPresenter() {
        mPresenter.getDetail(id, Constant.getUserId());
    }

    /**
     * A fresh Bundle is made for each click, but only the branches that start another screen fill
     * it; the emcee branch opens the answer dialog and ignores it.
     */
    @OnClick({R.id.emcee, R.id.content, R.id.meeting_person})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.emcee:
                //主持人
                showPartyDialog();
                break;
            case R.id.content:
                //活动内容
                bundle.putString("title", "活动内容");
                bundle.putString("url", info.getUrl());
                IntentUtils.startActivity(this, WebViewActivity.class, bundle);
                break;
            case R.id.meeting_person:
                //参会人员
                bundle.putInt("id", info.getId());
                IntentUtils.startActivity(this, SessionsPersonActivity.class, bundle);
                break;
        }
    }

    /**
     * Returns without a dialog when the event's view status is -1. Otherwise the decline callback
     * sends status "0" with the typed reason, and the join callback sends status "1" with an empty
     * reason. Each also sends the event id as a string, the current user id and the token, in the
     * order PartyDayDetailModule.send reads them.
     */
    private void showPartyDialog() {
        if (info.getViewStatus() == -1) {
            return;
        }
        PartyDayDialog dialog = new PartyDayDialog(this);
        dialog.setOnClickListener(new PartyDayDialog.OnDialogClickListener() {
            @Override
            public void onNoClick(String content) {
                mPresenter.sendJoin(info.getId() + "", "0", content, Constant.getUserId(), Constant.getToken());
            }

            @Override
            public void onJoinClick() {
                mPresenter.sendJoin(info.getId() + "", "1", "", Constant.getUserId(), Constant.getToken());
            }
        });
        dialog.show();
    }

    @Override
    public void updateList(SessionsDetailBean info) {
        if (info != null) {
            this.info = info;
            mLayout.setVisibility(View.VISIBLE);
            mTvTitle.setText(info.getTitle());
            mTvStartTime.setText("开始时间：" + TimeUtils.longToAll(info.getStartDate()));
            mTvEndTime.setText("结束时间：" + TimeUtils.longToAll(info.getEndDate()));
            if (type==4){
                mTvPlace.setText("学习地点：" + info.getPlace());
            }else {
                mTvPlace.setText("会议地点：" + info.getPlace());
            }
            mTvPlanCount.setText("应到人数：" + info.getPlanCount() + "人");
            mTvFactCount.setText("实到人数：" + info.getFactCount() + "人");
            int status = info.getJoinStatus();
            if (status == 0) {
                mTvEmceeStatus.setText("不参加");
            } else if (status == 1) {
                mTvEmceeStatus.setText("参加");
            }

            List<SessionsDetailBean.Files> files = info.getFiles();
            // Attachments are listed only after the event has ended: while the current time is
            // before the end date, the files heading is hidden. Otherwise each file gets a
            // TextView appended to mFilesLayout after the old ones are removed, so a reload from
            // success() does not list them twice.
            long date = System.currentTimeMillis();
            if (date < info.getEndDate()) {
                mTvFiles.setVisibility(View.GONE);
            } else if (files != null && files.size() > 0) {
                mFilesLayout.removeAllViews();
                for (int i = 0; i < files.size(); i++) {
                    // Copied into a final local so each click listener keeps its own index.
                    final int position = i;
                    TextView textView = new TextView(this);
                    textView.setText(files.get(i).getName());
                    textView.setTextColor(Color.parseColor("#CB7955"));
                    textView.setPadding(40, 40, 20, 0);
                    mFilesLayout.addView(textView);
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            setOnItemClick(v, position);
                        }
                    });
                }
            } else {
                mTvFiles.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void success() {
        readyStartPresenter();
    }

    /**
     * Looks up the file by the index captured when its row was built. Names ending in .png or
     * .jpg, all lower case or all upper case, open in the image viewer; any other name, for
     * example report.pdf or photo.Jpg, goes to the download prompt.
     */
    private void setOnItemClick(View view, int i) {
        SessionsDetailBean.Files files = info.getFiles().get(i);
        String name = files.getName();
        String url = files.getFile();
        if (name.endsWith(".PNG") || name.endsWith(".png") || name.endsWith(".jpg") || name.endsWith(".JPG")) {
            ImageShowActivity.startImageActivity(this, new ImageView(this), url);
        } else {
            showMaterDialog(url, name);
        }
    }

    /**
     * The download starts only from the positive button's callback; the negative button has no
     * callback of its own.
     */
    private void showMaterDialog(String url, String name) {
        MaterialDialog materialDialog = new MaterialDialog.Builder(this).title("提示")
                .positiveText("确定")
                .negativeText("取消")
                .content("确定下载该文件吗？")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        download(url, name);
                    }
                })
                .build();
        materialDialog.show();
    }

    /**
     * Saves into the public Downloads directory, using the attachment's name as the file name,
     * then registers a completion listener for the id that enqueue returns.
     */
    private void download(String url, String name) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, name);
        DownloadManager mDownloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        final long Id = mDownloadManager.enqueue(request);
        showToast("开始下载");
        listener(Id);

    }

    /**
     * Each call creates a new receiver and stores it in broadcastReceiver, replacing any earlier
     * reference.
     */
    private void listener(final long Id) {
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                // The completion broadcast is sent for any finished download, so the id is
                // compared with the one enqueued here; -1 is the fallback when the extra is
                // missing.
                if (id == Id) {
                    //下载完成
                    showToast("下载完成");
                    unregisterReceiver(this);
                    // The field is cleared only if it still points at this receiver, so a newer
                    // download's receiver stays reachable for onDestroy.
                    if (broadcastReceiver == this) broadcastReceiver = null;
                }
            }
        };
        registerReceiver(broadcastReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver of a download still under way goes with the screen.
        if (broadcastReceiver != null) unregisterReceiver(broadcastReceiver);
    }
}
