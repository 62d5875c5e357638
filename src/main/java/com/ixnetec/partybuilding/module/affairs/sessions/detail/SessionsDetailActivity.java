/*
 * Shows one session's details and attachments, and downloads an attachment on tap. initViewAndData
 * reads the extras and hides the content layout. readyStartPresenter requests either the template
 * or the session detail, and the presenter passes the result to updateList, which fills the views
 * and adds a clickable row per file. A tapped image opens in a viewer; any other file is
 * downloaded after permission is granted, and its completion broadcast reaches the handler, which
 * offers to read or share it. url and fileName carry the chosen file across these steps.
 */
package com.ixnetec.partybuilding.module.affairs.sessions.detail;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnetec.common.AppUtil.AppUtil;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.base.ZnzbActivity;
import com.ixnetec.partybuilding.cons.Constant;
import com.ixnetec.partybuilding.module.affairs.election.ElectionActivity;
import com.ixnetec.partybuilding.module.affairs.sessions.meeting.MeetingActivity;
import com.ixnetec.partybuilding.module.affairs.sessions.person.SessionsPersonActivity;
import com.ixnetec.partybuilding.module.community.iamge.ImageShowActivity;
import com.ixnetec.partybuilding.module.index.InformationDetail.ShareFileDialog;
import com.ixnetec.partybuilding.module.index.pdf.PdfActivity;
import com.ixnetec.partybuilding.module.index.webview.WebViewActivity;
import com.ixnetec.partybuilding.utils.IntentUtils;
import com.ixnetec.partybuilding.utils.TimeUtils;

import java.io.File;
import java.util.List;

public class SessionsDetailActivity extends ZnzbActivity<SessionsDetailContract.ISessionsDetailPresenter> implements SessionsDetailContract.ISessionsDetailView {
    RelativeLayout mToolBar;
    LinearLayout mLayout;
    TextView mTvTitle;
    TextView mTvStartTime;
    TextView mTvEndTime;
    TextView mTvPlace;
    TextView mTvEmcee;
    TextView mTvRecorder;
    TextView mTvPlanCount;
    TextView mTvFactCount;
    TextView mTvAgenda;
    TextView mTvMeetingRecord;
    TextView mTvContent;
    TextView mTvFiles;
    LinearLayout mFilesLayout;
    TextView mTvMeeting;

    /**
     * These come from the extras. id selects the session for getDetail, type selects the template
     * for getModelDetail and also changes labels and click targets, and model chooses between the
     * two requests.
     */
    private String title;
    private int id;
    private int type;
    private boolean model = false;
    /**
     * Set only when updateList gets a non-null bean; onViewClicked and setOnItemClick dereference
     * it, so they rely on the detail having loaded.
     */
    private SessionsDetailBean info;
    private String fileName = "";
    private String url = "";


    @Override
    protected SessionsDetailContract.ISessionsDetailPresenter initPresenter() {
        SessionsDetailPresenter presenter = new SessionsDetailPresenter();
        presenter.setModule(new SessionsDetailModule());
        presenter.onAttachView(this);
        return presenter;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_sessions_detail;
    }

    @Override
    protected void initViewAndData(Intent intent) {
        Bundle bundle = intent.getExtras();
        // Without a bundle, id and type stay 0 and model stays false, so the detail for id 0 is
        // requested.
        if (null != bundle) {
            title = bundle.getString("title");
            id = bundle.getInt("id");
            model = bundle.getBoolean("model");
            type = bundle.getInt("type");
        }
        setToolBar(mToolBar, title, true);
        // The layout stays hidden until updateList gets a non-null bean, so a response with a code
        // other than 1 leaves it hidden.
        mLayout.setVisibility(View.GONE);
    }

    @Override
    protected void readyStartPresenter() {
        // The module casts params[0] to Integer and params[1] to String, so the number must come
        // first and the user id second.
        if (model) {
            mPresenter.getModelDetail(type, Constant.getUserId());
        } else {
            mPresenter.getDetail(id, Constant.getUserId());

        }
    }

    /**
     * Handles taps on the four rows bound to it, and the screen opened and its extras depend on
     * type. Type 4 reroutes the agenda and record rows, and type 6 reroutes the attendee row.
     */
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.agenda:
                //会议议程/列席人员
                if (type == 4) {
                    bundle.putInt("id", info.getId());
                    bundle.putBoolean("isAudit", true);
                    IntentUtils.startActivity(this, SessionsPersonActivity.class, bundle);
                } else {
                    bundle.putString("title", info.getTitle());
                    bundle.putString("desrc", info.getDescr());
                    IntentUtils.startActivity(this, MeetingActivity.class, bundle);
                }
                break;
            case R.id.content:
                //会议内容
                bundle.putString("title", info.getTitle());
                bundle.putString("desrc", info.getDescr());
                // Same extras as the agenda branch plus isDang true, which is the only difference
                // between these two MeetingActivity launches.
                bundle.putBoolean("isDang", true);
                IntentUtils.startActivity(this, MeetingActivity.class, bundle);
                break;
            case R.id.meeting_record:
                //会议记录
                //学习内容
                if (type == 4) {
                    bundle.putString("title", info.getTitle());
                    bundle.putString("desrc", info.getDescr());
                    IntentUtils.startActivity(this, MeetingActivity.class, bundle);
                } else {
                    bundle.putString("title", "会议记录");
                    bundle.putString("url", info.getUrl());
                    IntentUtils.startActivity(this, WebViewActivity.class, bundle);
                }
                break;
            case R.id.meeting_person:
                //参会人员/选举
                if (type == 6) {
                    bundle.putInt("id", info.getId());
                    IntentUtils.startActivity(this, ElectionActivity.class, bundle);
                } else {
                    bundle.putInt("id", info.getId());
                    IntentUtils.startActivity(this, SessionsPersonActivity.class, bundle);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void updateList(SessionsDetailBean info) {
        if (null != info) {
            this.info = info;
            mLayout.setVisibility(View.VISIBLE);
            mTvTitle.setText(info.getTitle());
            mTvStartTime.setText("开始时间：" + TimeUtils.longToAll(info.getStartDate()));
            mTvEndTime.setText("结束时间：" + TimeUtils.longToAll(info.getEndDate()));
            if (type == 4) {
                mTvPlace.setText("学习地点：" + info.getPlace());
            } else {
                mTvPlace.setText("会议地点：" + info.getPlace());
            }
            mTvEmcee.setText("主持人：" + info.getEmcee());
            mTvRecorder.setText("记录人：" + info.getRecorder());
            mTvPlanCount.setText("应到人数：" + info.getPlanCount() + "人");
            mTvFactCount.setText("实到人数：" + info.getFactCount() + "人");
            List<SessionsDetailBean.Files> fileList = info.getFiles();
            // dangType picks the rows. 3 shows the lesson count and content and hides the agenda.
            // 4 relabels the record and agenda rows and hides content. Any other value hides the
            // count and content and shows agenda and record.
            int dangType = info.getType();
            //3党课 4学习 其余为会议
            if (dangType == 3) {
                mTvMeeting.setText("第几次党课：第" + info.getMeetingCount() + "次党课");
                mTvMeeting.setVisibility(View.VISIBLE);
                mTvAgenda.setVisibility(View.GONE);
                mTvContent.setVisibility(View.VISIBLE);
            } else if (dangType == 4) {
                mTvMeeting.setText("第几次学习：第" + info.getMeetingCount() + "次学习");
                mTvMeetingRecord.setText("学习内容");
                mTvContent.setVisibility(View.GONE);
                mTvAgenda.setText("列席人员");
            } else {
                mTvMeeting.setVisibility(View.GONE);
                mTvAgenda.setVisibility(View.VISIBLE);
                mTvMeetingRecord.setVisibility(View.VISIBLE);
                mTvContent.setVisibility(View.GONE);
            }
            // An unfinished session hides its results unless it is a template. With endDate an
            // hour ahead and model false, the counts, the files header and, except when dangType
            // is 4, the record row are hidden, and no file rows are built. After endDate, or for
            // any template, attachments are shown.
            if (System.currentTimeMillis() < info.getEndDate() && !model) {
                if (dangType != 4) {
                    mTvMeetingRecord.setVisibility(View.GONE);
                }
                //未开始或进行中
                mTvPlanCount.setVisibility(View.GONE);
                mTvFactCount.setVisibility(View.GONE);
                mTvFiles.setVisibility(View.GONE);
            } else {
                //显示附件
                if (null != fileList && fileList.size() > 0) {
                    // One TextView is appended per file; a null or empty list takes the else
                    // branch and hides the files header instead.
                    for (int i = 0;i < fileList.size();i++) {
                        TextView textView = new TextView(this);
                        textView.setText(fileList.get(i).getName());
                        textView.setTextColor(Color.parseColor("#CB7955"));
                        textView.setPadding(40, 40, 20, 0);
                        mFilesLayout.addView(textView);
                        // Each listener keeps its own index: tapping the third row calls
                        // setOnItemClick with 2, which reads info.getFiles().get(2).
                        final int position = i;
                        textView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                setOnItemClick(v,position);
                            }
                        });
                    }
                }else {
                    mTvFiles.setVisibility(View.GONE);
                }
            }
        }
    }

    private void setOnItemClick(View view,int position) {
        SessionsDetailBean.Files files =info.getFiles().get(position);
        fileName = files.getName();
        url = files.getFile();
        // The suffix check is case-sensitive and covers only four spellings: photo.JPG opens the
        // image viewer, while photo.jpeg or photo.Png goes to the download path.
        if (fileName.endsWith(".PNG") || fileName.endsWith(".png") ||
                fileName.endsWith(".jpg") || fileName.endsWith(".JPG")) {//如果是图片
            ImageShowActivity.startImageActivity(this, new ImageView(this), url);
        } else {
            // The download starts in requestPermissionSucceed, which reads the url and fileName
            // stored just above.
            requestPermissions(100, R.array.basic_runtime_permissions);
        }
    }

    /**
     * The progress dialog opened here stays up until the handler dismisses it on the matching
     * completion broadcast.
     */
    @Override
    protected void requestPermissionSucceed(int requestCode, List<String> perms) {
        super.requestPermissionSucceed(requestCode, perms);
        showProgressDialog("");
        download(url, fileName);
    }

    /**
     * Receiver of the latest download. It clears itself on its own completion, and onDestroy
     * unregisters whatever is still held here.
     */
    BroadcastReceiver broadcastReceiver;

    private void download(String downUrl, String outFileName) {
        DownloadManager.Request downRequest = new DownloadManager.Request(Uri.parse(downUrl));
        // The file is saved under its own name in the public Downloads directory, which is the
        // path the handler rebuilds later.
        downRequest.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, outFileName);
        DownloadManager downManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        // 将下载请求放入队列， 返回下载编号
        long downId = downManager.enqueue(downRequest);
        //监听下载完成
        listener(downId);
    }

    /**
     * The receiver hears every download-complete broadcast but reacts only to the id returned by
     * enqueue. Completions of other downloads are ignored and leave it registered.
     */
    private void listener(final long id) {
        IntentFilter intentFilter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                long ID = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                if (ID == id) {
                    handler.sendEmptyMessage(1);//下载完成
                    unregisterReceiver(this);
                    // Cleared only if the field still points here, since a later download may have
                    // replaced it and that receiver must stay reachable for onDestroy.
                    if (broadcastReceiver == this) broadcastReceiver = null;
                }
            }
        };
        registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver of a download still under way goes with the screen.
        if (broadcastReceiver != null) unregisterReceiver(broadcastReceiver);
    }

    /**
     * Created with the activity, so it runs on that thread and may show dialogs. The message code
     * is not checked, so any message opens the read or share dialog.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            dismissProgressDialog();
            // Mirrors the DIRECTORY_DOWNLOADS destination from download, and reads fileName at
            // this moment, so it names the most recently tapped file.
            final String downFile = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/" + fileName;
            ShareFileDialog dialog = new ShareFileDialog(SessionsDetailActivity.this);
            dialog.setOnClickListener(new ShareFileDialog.OnDialogClickListener() {
                @Override
                public void onRead() {
                    File file = new File(downFile);
                    if (!file.exists()) {
                        showToast("文件不存在");
                        return;
                    }
                    // Only names ending in lower-case pdf open the local copy in PdfActivity.
                    // Other types open in a web view through a conversion address built from the
                    // remote url rather than from the downloaded file.
                    if (fileName.endsWith("pdf")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("filePath", downFile);
                        IntentUtils.startActivity(SessionsDetailActivity.this, PdfActivity.class, bundle);
                    } else {
                        String xdoc = "http://www.xdocin.com/xdoc?_func=to&_format=html&_cache=true&_xdoc=" + url;
                        Bundle bundle = new Bundle();
                        bundle.putString("url", xdoc);
                        IntentUtils.startActivity(SessionsDetailActivity.this, WebViewActivity.class, bundle);

                    }
                }

                @Override
                public void onShare() {
                    // Shows progress for 500 ms, then dismisses it and toasts only if the checked
                    // package is not installed.
                    showProgressDialog("下载中...");
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dismissProgressDialog();
                            if (!AppUtil.isInstalled("com.tencent.mm")) {
                                showToast("请先安装微信");
                            }
                        }
                    }, 500);
                }
            });
            dialog.show();
        }
    };
}
