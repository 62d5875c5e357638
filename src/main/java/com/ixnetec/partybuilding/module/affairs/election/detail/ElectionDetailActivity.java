/*
 * Shows the detail of one election record. It reads an id from the launching intent and asks the
 * presenter for that record along with the user id and token. It then fills a detail layout with
 * the record's fields and hides the rows it does not use. Each attachment becomes a tappable row:
 * image names open an image viewer, and other files go through a confirmation dialog to
 * DownloadManager, with one completion receiver per download. The three header rows launch other
 * screens using the record stored by updateList.
 */
package com.ixnetec.partybuilding.module.affairs.election.detail;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.base.ZnzbActivity;
import com.ixnetec.partybuilding.cons.Constant;
import com.ixnetec.partybuilding.module.affairs.election.person.ElectionPersonActivity;
import com.ixnetec.partybuilding.module.affairs.sessions.detail.SessionsDetailBean;
import com.ixnetec.partybuilding.module.affairs.sessions.meeting.MeetingActivity;
import com.ixnetec.partybuilding.module.community.iamge.ImageShowActivity;
import com.ixnetec.partybuilding.module.index.webview.WebViewActivity;
import com.ixnetec.partybuilding.utils.IntentUtils;
import com.ixnetec.partybuilding.utils.TimeUtils;

import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class ElectionDetailActivity extends ZnzbActivity<ElectionDetailContract.ISessionsDetailPresenter> implements ElectionDetailContract.ISessionsDetailView {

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
    @BindView(R.id.recorder)
    TextView mTvRecorder;
    @BindView(R.id.planCount)
    TextView mTvPlanCount;
    @BindView(R.id.factCount)
    TextView mTvFactCount;
    @BindView(R.id.meeting_person)
    TextView mTvMeetingPerson;
    @BindView(R.id.agenda)
    TextView mTvAgenda;
    @BindView(R.id.meeting_record)
    TextView mTvMeetingRecord;
    @BindView(R.id.content)
    TextView mTvContent;
    @BindView(R.id.files)
    TextView mTvFiles;
    @BindView(R.id.file_layout)
    LinearLayout mFilesLayout;
    @BindView(R.id.meetingCount)
    TextView mTvMeeting;

    /**
     * Record id from the intent extras; Bundle.getInt yields 0 when the key is absent, and that 0
     * is then sent as the request id.
     */
    private int id;
    /**
     * Last record handed to updateList; the header click handlers and attachment taps read their
     * data from it rather than from the views.
     */
    private ElectionDetailBean info;
    /**
     * Receiver for the most recently started download; listener replaces it on each new download.
     */
    BroadcastReceiver broadcastReceiver;

    /**
     * The module must be set before any request, since getDetail on the presenter forwards
     * straight to it.
     */
    @Override
    protected ElectionDetailContract.ISessionsDetailPresenter initPresenter() {
        ElectionDetailPresenter presenter = new ElectionDetailPresenter();
        presenter.setModule(new ElectionDetailModule());
        presenter.onAttachView(this);
        return presenter;
    }

    /**
     * The content layout starts hidden and only updateList makes it visible, so a failed or empty
     * response leaves the screen blank apart from the toolbar.
     */
    @Override
    protected void initViewAndData(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            id = bundle.getInt("id");
        }

        setToolBar(mToolBar, "换届选举", true);
        mLayout.setVisibility(View.GONE);
    }

    /**
     * Arguments go as id, user id, token in that order; ElectionDetailModule reads them back by
     * position and casts, so the order and types must stay matched.
     */
    @Override
    protected void readyStartPresenter() {
        mPresenter.getDetail(id, Constant.getUserId(), Constant.getToken());
    }

    /**
     * Each branch packs the extras its target screen reads: a record id for the member list, a
     * title and url for the web page, and the description plus an isElection flag for
     * MeetingActivity.
     */
    @OnClick({R.id.meeting_person, R.id.agenda, R.id.meeting_record})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.meeting_person:
                bundle.putInt("id", info.getId());
                IntentUtils.startActivity(this, ElectionPersonActivity.class, bundle);
                break;
            case R.id.agenda:
                bundle.putString("title", "大会情况");
                bundle.putString("url", info.getUrl());
                IntentUtils.startActivity(this, WebViewActivity.class, bundle);
                break;
            case R.id.meeting_record:
                bundle.putString("title", "上级党组织意见");
                bundle.putString("desrc", info.getDescr());
                bundle.putBoolean("isElection", true);
                IntentUtils.startActivity(this,MeetingActivity.class, bundle);
                break;
        }
    }

    /**
     * The layout has meeting-style ids, so several rows are relabelled: startTime shows the
     * session number, endTime the election date and place the term length. For example,
     * sessionCount 5 shows as "第5届" and years 3 as "3年". The emcee, recorder, content and
     * meeting-count rows are hidden because this record has no matching data.
     */
    @Override
    public void updateList(ElectionDetailBean info) {
        if (info == null) return;
        this.info = info;
        mLayout.setVisibility(View.VISIBLE);
        mTvTitle.setText(info.getTitle());
        mTvContent.setVisibility(View.GONE);
        mTvMeeting.setVisibility(View.GONE);
        mTvStartTime.setText("换届数：第" + info.getSessionCount() + "届");
        mTvEndTime.setText("换届时间：" + TimeUtils.YearMonDay(info.getElectionDate()));
        mTvPlace.setText("任期年限：" + info.getYears() + "年");
        mTvEmcee.setVisibility(View.GONE);
        mTvRecorder.setVisibility(View.GONE);
        mTvPlanCount.setText("应到人数：" + info.getPlanCount() + "人");
        mTvFactCount.setText("实到人数：" + info.getFactCount() + "人");
        mTvMeetingPerson.setText("换届党组织领导成员");
        mTvContent.setVisibility(View.GONE);
        mTvAgenda.setText("大会情况");
        mTvMeetingRecord.setText("上级党组织意见");
        mTvFiles.setText("会议附件");

        // A null or empty list hides the attachments heading; otherwise one text row per file is
        // appended to mFilesLayout.
        List<SessionsDetailBean.Files> files = info.getFiles();
        if (files != null && files.size() > 0) {
            for (int i = 0; i < files.size(); i++) {
                TextView textView = new TextView(this);
                textView.setText(files.get(i).getName());
                textView.setTextColor(Color.parseColor("#CB7955"));
                textView.setPadding(40, 40, 20, 0);

                mFilesLayout.addView(textView);
                // The index is copied into a local that is never reassigned so the anonymous
                // listener can capture it; a tap looks up the same entry in info.getFiles().
                int position = i;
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

    /**
     * The extension test matches only exact-case ".png", ".PNG", ".jpg" and ".JPG", so "photo.Png"
     * or "scan.jpeg" take the download path instead of the image viewer.
     */
    private void setOnItemClick(View view, int position) {
        SessionsDetailBean.Files bean = info.getFiles().get(position);
        String name = bean.getName();
        String url = bean.getFile();
        if (name.endsWith(".PNG") || name.endsWith(".png") || name.endsWith(".jpg") || name.endsWith(".JPG")) {
            // A fresh ImageView that is not in any layout is passed as the view argument.
            ImageShowActivity.startImageActivity(this, new ImageView(this), url);
        }else{
            showMaterDialog(url, name);
        }
    }

    /**
     * Only the positive button starts the download; the negative button just closes the dialog.
     */
    private void showMaterDialog(String url, String fileName) {
        new MaterialDialog
            .Builder(this)
            .title("提示")
            .positiveText("确定")
            .negativeText("取消")
            .content("确定下载该文件吗？")
            .onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    download(url, fileName);
                }
            })
            .build()
            .show();
    }

    /**
     * Saves into the public Download directory under the attachment's own name. enqueue returns
     * the id that listener later matches against completion broadcasts.
     */
    private void download(String url, String fileName) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setDestinationInExternalPublicDir("Download", fileName);
        DownloadManager manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        long reference = manager.enqueue(request);
        showToast("开始下载");
        listener(reference);
    }

    /**
     * Each call registers a new receiver and overwrites the field. A receiver unregisters itself
     * once its own download completes; the one still in the field goes when the screen does.
     */
    private void listener(final long downloadId) {
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);

        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Defaults to -1 when the broadcast carries no id, so such a broadcast is ignored.
                long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                if (id == downloadId) {
                    showToast("下载完成");
                    unregisterReceiver(this);
                    // The field is cleared only if it still points at this receiver, so onDestroy
                    // will not unregister a receiver that has already removed itself; that would
                    // throw IllegalArgumentException.
                    if (broadcastReceiver == this) broadcastReceiver = null;
                }
            }
        };

        /** register download complete broadcast **/
        registerReceiver(broadcastReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver of a download still under way goes with the screen.
        if (broadcastReceiver != null) unregisterReceiver(broadcastReceiver);
    }

    /**
     * Shares its layout with the sessions detail screen, which is why updateList hides and renames
     * rows.
     */
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_sessions_detail;
    }
}
