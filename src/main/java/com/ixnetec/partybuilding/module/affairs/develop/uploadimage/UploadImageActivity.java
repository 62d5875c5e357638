/*
 * Screen for one step of a development process that has two modes, chosen by the isAdmin extra. An
 * admin picks a member from DevelopMassesActivity and fills a three-column grid with up to nine
 * photos; large photos are compressed in the background before submit hands everything to the
 * presenter together with a timestamp signature. A non-admin only sees the status:
 * readyStartPresenter picks one of three presenter requests, and the callbacks updateInfo,
 * updateResult and success switch between the upload panel mLayout and the status panel
 * mStateLayout and fill in the review state. Attachments appear as tappable text rows; images open
 * in a viewer, and other files download through DownloadManager, with a broadcast receiver that
 * reports completion.
 */
package com.ixnetec.partybuilding.module.affairs.develop.uploadimage;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.ixnetec.common.utils.BitmapUtil;
import com.ixnetec.common.utils.FileUtil;
import com.ixnetec.common.utils.StringUtils;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.base.ZnzbActivity;
import com.ixnetec.partybuilding.cons.Constant;
import com.ixnetec.partybuilding.module.affairs.develop.masses.DevelopMassesActivity;
import com.ixnetec.partybuilding.module.community.iamge.ImageShowActivity;
import com.ixnetec.partybuilding.module.life.publish.PublishPhotoAdapter;
import com.ixnetec.partybuilding.utils.ImagePickUtil;
import com.ixnetec.partybuilding.utils.IntentUtils;
import com.ixnetec.partybuilding.utils.ShaUtil;
import com.ixnetec.partybuilding.utils.TimeUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UploadImageActivity extends ZnzbActivity<IUploadImageContract.IUploadImagePresenter> implements IUploadImageContract.IUploadImageView, PublishPhotoAdapter.OnPhotoListener {

    @BindView(R.id.toolbar)
    RelativeLayout mToolBar;
    @BindView(R.id.tv_upload)
    TextView mTvUpload;
    @BindView(R.id.state_layout)
    LinearLayout mLayout;
    @BindView(R.id.tv_choose)
    TextView mTvChoose;
    @BindView(R.id.tv_state_create)
    TextView mTvStateCreate;
    @BindView(R.id.tv_state)
    TextView mTvState;
    @BindView(R.id.tv_state_dealer_name)
    TextView mTvStateDealerName;
    @BindView(R.id.tv_state_dealer_time)
    TextView mTvStateDealerTime;
    @BindView(R.id.tv_state_result)
    TextView mTvStateResult;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.tv_state_person)
    TextView mTvStatePerson;
    @BindView(R.id.state_info_layout)
    LinearLayout mStateLayout;
    @BindView(R.id.tv_state_name)
    TextView mTvStateName;

    private PublishPhotoAdapter mAdapter;
    @BindView(R.id.grid_recycler_View)
    RecyclerView mRecyclerView;
    private String mTitle = "";
    /**
     * Cap on grid entries, the empty add-photo placeholder included; notifyPhotoRecyclerView and
     * the picker limit both work from it.
     */
    private int maxSize = 9;
    /**
     * Photo paths shown in the grid, usually ending with an empty string that the adapter draws as
     * the add tile. The list is handed to the adapter once, and later edits are followed only by
     * notifyDataSetChanged.
     */
    private List<String> mList = new ArrayList<>();
    /**
     * Original paths of photos still being compressed; the progress dialog is dismissed when this
     * list empties.
     */
    private List<String> mComList = new ArrayList<>();
    private int mSectionId, mStepId;
    private boolean isAdmin = false;
    private boolean isComplete = false;
    private String mJoinUserId = "";
    private String mPerson = "";
    private boolean isNotNeed = false;
    @BindView(R.id.tv_fujian)
    TextView mTvFujian;
    @BindView(R.id.file_layout)
    LinearLayout mFileLayout;
    @BindView(R.id.ext_layout)
    LinearLayout mExtLayout;
    LinearLayout mLayoutState;
    @BindView(R.id.tv_re_submit)
    TextView mTvReSubmit;
    @BindView(R.id.all_layout)
    LinearLayout mLayoutContent;

    BroadcastReceiver broadcastReceiver;
    /**
     * Creation time of the first stored upload record seen by updateInfo. A value of 0 means none
     * has been seen; updateResult uses it to hide the submit date and to decide whether a review
     * is older than the latest upload.
     */
    private long infoTime = 0;

    /**
     * Request code for the image picker; 100 is the request code for the member chooser.
     */
    private static final int REQUEST_CODE = 1008;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_upload_image;
    }

    @Override
    protected IUploadImageContract.IUploadImagePresenter initPresenter() {
        UploadImagePresenter uploadImagePresenter = new UploadImagePresenter();
        // The module is set before the view is attached, so the presenter has both when
        // readyStartPresenter sends the first request.
        uploadImagePresenter.setModule(new UploadImageModule());
        uploadImagePresenter.onAttachView(this);
        return uploadImagePresenter;
    }

    @Override
    protected void initViewAndData(Intent intent) {

        Bundle bundle = intent.getExtras();
        if(bundle != null){
            mSectionId = bundle.getInt("sectionId");
            mTitle = bundle.getString("title");
            mStepId = bundle.getInt("stepId");
            mJoinUserId = bundle.getString("joinUserId");
            isAdmin = bundle.getBoolean("isAdmin");
            isComplete = bundle.getBoolean("isComplete");
            mPerson = bundle.getString("person");
            isNotNeed = bundle.getBoolean("isNotNeed");
        }

        setToolBar(mToolBar, mTitle, true);
        // Page content stays hidden until the admin branch of readyStartPresenter or one of the
        // result callbacks shows it.
        mLayoutContent.setVisibility(View.GONE);

        mTvUpload.setText(mTitle);
        mTvStatePerson.setText("申请人姓名：" + mPerson);

        mTvChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The chooser's reply comes back in onActivityResult with request code 100 and
                // sets mJoinUserId.
                IntentUtils.startActivityForResult(UploadImageActivity.this, DevelopMassesActivity.class, null, 100);
            }
        });

        ImagePickUtil.getInstance().setSelectLimit(maxSize);
        mAdapter = new PublishPhotoAdapter();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(mAdapter);

        // notifyPhotoRecyclerView adds the placeholder to the empty list, so the grid opens with a
        // single add tile.
        mAdapter.setDataAndRefresh(mList);
        notifyPhotoRecyclerView();
        mAdapter.setOnPhotoListener(this);

        mTvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        mTvReSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-submitting swaps the read-only status panel back to the upload form; nothing
                // is sent until submit runs.
                mLayout.setVisibility(View.VISIBLE);
                mStateLayout.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void readyStartPresenter() {
        // Non-admins cannot choose a member and get the status view instead. A complete step loads
        // the step's info list, a step marked isNotNeed asks only for the review state, and any
        // other step loads the stored upload by section id. Admins see the upload form at once.
        if(!isAdmin){
            mTvChoose.setVisibility(View.GONE);
            showProgressDialog("");
            if(isComplete){
                mPresenter.getStepInfoList(mStepId,mJoinUserId);
            }else {
                if(isNotNeed){
                    mPresenter.getState(mStepId,mJoinUserId);
                }else {
                    mPresenter.getStateInfo(mSectionId,mJoinUserId);
                }
            }
        }else {
            mLayoutContent.setVisibility(View.VISIBLE);
            mLayout.setVisibility(View.VISIBLE);
            mStateLayout.setVisibility(View.GONE);
        }
    }

    private void submit(){
        if(StringUtils.isEmpty(mJoinUserId)){
            showToast("请选择群众成员");
            return;
        }

        // A list holding only the empty placeholder means no photo has been picked.
        if(mList.size() == 1 && StringUtils.isEmpty(mList.get(0))){
            showToast("请上传资料");
            return;
        }

        String roleId = "";
        // The role id stays blank for a user with no role.
        if(Constant.getUser().getRole() != null){
            roleId = Constant.getUser().getRole().getId()+ "";
        }

        String times = String.valueOf(System.currentTimeMillis());
        // The signature joins a fixed prefix, the section id and the same timestamp sent as times,
        // then passes the result through ShaUtil.bin2hex.
        String sign = "YOUR_SIGN_SECRET" + mSectionId + times;
        String signStr = ShaUtil.bin2hex(sign);

        // The presenter reads these varargs by position, so their order must match what its submit
        // expects.
        mPresenter.submit(Constant.getUserId(),Constant.getToken(),times,signStr, mStepId + "",mSectionId + "",mJoinUserId,mList,mTitle,roleId);
    }

    /**
     * Keeps the grid rule: at most maxSize entries, with a trailing empty placeholder whenever
     * fewer than maxSize photos are present. For example, [a, b, c] gets a placeholder and becomes
     * four entries, while nine photos get none because the size is no longer below 9.
     */
    private void notifyPhotoRecyclerView() {

        if (mList.size() == 0) {
            mList.add("");
        }
        if (mList.size() < maxSize && !StringUtils.isEmpty(mList.get(mList.size() - 1))) {
            mList.add("");
        }
        // Trims an overfull list back to nine by dropping the last entry.
        if (mList.size() > 9) {
            mList.remove(mList.size() - 1);
        }

        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPhotoClick(int position, int type, String tag, String url, boolean isClose) {
        // Only the placeholder tile opens the picker. The limit leaves out the placeholder: three
        // photos plus the placeholder give a size of 4, so the limit is 9 - 4 + 1 = 6 more photos.
        if (StringUtils.isEmpty(mList.get(position))) {
            ImagePickUtil.getInstance().setSelectLimit(maxSize - mList.size() + 1);
            Intent intent = new Intent(UploadImageActivity.this, ImageGridActivity.class);
            startActivityForResult(intent, REQUEST_CODE);
        }
    }

    @Override
    public void onDeleteClick(int position) {
        // Deleting can leave the list with no placeholder, or empty; the notify call adds it back.
        mList.remove(position);
        notifyPhotoRecyclerView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && requestCode == REQUEST_CODE) {
            ArrayList<ImageItem> images =
                    (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            // The placeholder is removed before the new paths are added so they follow the
            // existing photos; notifyPhotoRecyclerView puts it back at the end.
            if(images.size() > 0){
                //剔除
                if(StringUtils.isEmpty(mList.get(mList.size() - 1))){
                    mList.remove(mList.size() - 1);
                }
            }
            for(int i = 0; i < images.size();i++){
                ImageItem imageItem = images.get(i);
                final String url = imageItem.path;
                mList.add(url);

                // Position kept so the compressed path can later replace this entry in place.
                final int index = mList.indexOf(url);

                try {
                    // Photos larger than 1024 * 100, as FileUtil.getFileSize measures them, are
                    // compressed on the io scheduler and swapped in on the main thread. Smaller
                    // photos stay as picked.
                    if(FileUtil.getFileSize(imageItem.path) > 1024 * 100){
                        showProgressDialog("图片压缩中...");
                        // Each pending original is tracked so the shared progress dialog closes
                        // only after the last compression finishes.
                        mComList.add(url);
                        Observable.just(imageItem.path).map(new Function<String, String>() {
                            @Override
                            public String apply(String s) throws Exception {
                                // The absolute path of the compressed file becomes the value
                                // passed on to accept.
                                return BitmapUtil.compressImage(UploadImageActivity.this,s,5 * 1000).getAbsolutePath();
                            }
                        }).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<String>() {
                                    @Override
                                    public void accept(String s) throws Exception {
                                        if(mComList.contains(url)){
                                            mComList.remove(url);
                                        }
                                        if(mComList.size() == 0){
                                            dismissProgressDialog();
                                        }
                                        mList.set(index, s);
                                    }
                                });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            notifyPhotoRecyclerView();
        } else if(data != null && requestCode == 100) {
            String useName = data.getStringExtra("useName");
            mTvChoose.setText(useName);
            mJoinUserId = "" + data.getIntExtra("useId",0);
            mTvStatePerson.setText("申请人姓名：" + useName);
            mTvStatePerson.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void success(UploadInfoBean uploadInfoBean) {
        mStateLayout.setVisibility(View.VISIBLE);
        mLayout.setVisibility(View.GONE);
        mTvStateName.setText(mTitle);
        mTvStateCreate.setText("提交日期："+TimeUtils.longToString(uploadInfoBean.getCreated()));

        // Clearing first keeps rows from an earlier load from piling up with the new files.
        mFileLayout.removeAllViews();
        addFile(uploadInfoBean.getFiles());

        mTvState.setText("待审核");
        mTvStateDealerName.setVisibility(View.GONE);
        mTvStateDealerTime.setVisibility(View.GONE);
        mTvStateResult.setVisibility(View.GONE);
        mTvReSubmit.setVisibility(View.GONE);
    }

    @Override
    public void updateResult(List<UploadResultBean> uList) {

        mLayoutContent.setVisibility(View.VISIBLE);

        if(mFileLayout.getChildCount() == 0){
            mTvFujian.setVisibility(View.GONE);
        }

        if(infoTime == 0){
            //隐藏时间
            mTvStateCreate.setVisibility(View.GONE);
        }
        if(uList != null && uList.size() > 0){
            UploadResultBean resultBean = uList.get(0);
            mTvStateName.setText(mTitle);

            // A review older than the latest stored upload belongs to an earlier submission, so
            // the new upload still counts as pending.
            if(resultBean.getCreated() < infoTime){
                mTvState.setText("待审核");
            }else {
                // Status codes map to labels: 0 is pending, 1 is approved, 2 is rejected, -1 is
                // awaiting materials and 3 is awaiting higher review. Codes 2, 3 and -1 show the
                // reviewer rows, and only 2 and -1 offer re-submit, and only when the step is not
                // isNotNeed.
                if(resultBean.getStatus() == 0){
                    mTvState.setText("待审核");
                } else if (resultBean.getStatus() == 1) {
                    mTvState.setText("审核通过");
                }else if (resultBean.getStatus() == 2 || resultBean.getStatus() == 3 || resultBean.getStatus() == -1) {
                    if(resultBean.getStatus() == 2 || resultBean.getStatus() == -1){
                        if(resultBean.getStatus() == 2){
                            mTvState.setText("审核驳回");
                        }else {
                            mTvState.setText("待上传资料");
                        }
                        mTvStateResult.setVisibility(View.VISIBLE);
                        if(!isNotNeed){
                            mTvReSubmit.setVisibility(View.VISIBLE);
                        }
                    }else {
                        mTvState.setText("待上级审核");
                    }
                    mTvStateDealerName.setVisibility(View.VISIBLE);
                    mTvStateDealerTime.setVisibility(View.VISIBLE);
                    mTvStateResult.setVisibility(View.VISIBLE);
                }
            }
            // The reviewer name line keeps its layout text when the result has no dealer.
            UploadResultBean.Dealer dealer = resultBean.getDealer();
            if(dealer != null){
                mTvStateDealerName.setText("处理人："+dealer.getRealName());
            }
            // The review time is taken from the result's own creation time.
            mTvStateDealerTime.setText("处理时间："+TimeUtils.YearMonDay(resultBean.getCreated()));
            mTvStateResult.setText("意见："+resultBean.getText());

            mStateLayout.setVisibility(View.VISIBLE);
            mLayout.setVisibility(View.GONE);
        }else {
            mTvStateCreate.setVisibility(View.GONE);
            mTvState.setText("待审核");
        }
    }

    @Override
    public void updateInfo(int type, List<UploadInfoBean> list) {

        mLayoutContent.setVisibility(View.VISIBLE);

        mTvStateName.setText(mTitle);
        if(list != null && list.size() > 0){
            mStateLayout.setVisibility(View.VISIBLE);
            mLayout.setVisibility(View.GONE);
            // For an incomplete step the review state is requested here, and its reply arrives
            // through updateResult.
            if(isComplete){
                mTvState.setText("审核通过");
            }else {
                mPresenter.getState(mStepId,mJoinUserId);
            }
            UploadInfoBean resultBean = list.get(0);
            if(resultBean != null){
                infoTime = resultBean.getCreated();
                if(infoTime != 0){
                    mTvStateCreate.setVisibility(View.VISIBLE);
                    mTvStateCreate.setText("提交日期："+TimeUtils.longToString(infoTime));
                }else {
                    mTvStateCreate.setVisibility(View.GONE);
                }

                mFileLayout.removeAllViews();

                // A state-info reply shows files and extra fields from the first record only; any
                // other type lists them from every record.
                if(type == UploadImagePresenter.ACTION_GET_STATE_INFO){
                    addFile(resultBean.getFiles());
                    String data = resultBean.getExt();
                    addExt(data);
                    mTvFujian.setVisibility(View.GONE);
                }else {
                    for(int i = 0;i < list.size();i++){
                        UploadInfoBean infoBean = list.get(i);
                        if(infoBean != null){
                            addFile(infoBean.getFiles());
                            String ext = infoBean.getExt();
                            addExt(ext);
                        }
                    }
                }

            }
        }else {
            if(isComplete){
                mStateLayout.setVisibility(View.VISIBLE);
                mTvState.setText("审核通过");
                mTvStateCreate.setVisibility(View.GONE);
                mTvFujian.setVisibility(View.GONE);
                mLayout.setVisibility(View.GONE);
            }else {
                mStateLayout.setVisibility(View.GONE);
                mLayout.setVisibility(View.VISIBLE);
            }
        }

        // The attachment label and the extra-field block are shown only when rows were actually
        // added above.
        if(mFileLayout.getChildCount() == 0){
            mTvFujian.setVisibility(View.GONE);
        }else {
            mTvFujian.setVisibility(View.VISIBLE);
        }

        if(mExtLayout.getChildCount() == 0){
            mExtLayout.setVisibility(View.GONE);
        }else {
            mExtLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Adds one tappable text row per attachment to mFileLayout; a tap passes the captured file to
     * setOnItemClick. A null or empty list adds nothing.
     */
    private void addFile(List<UploadInfoBean.Files> files){
        if(files != null && files.size() > 0){
            for(int i = 0;i < files.size();i++){
                final UploadInfoBean.Files file = files.get(i);
                TextView textView = new TextView(this);
                textView.setText(files.get(i).getName());
                textView.setTextColor(Color.parseColor("#CB7955"));
                textView.setPadding(40,40,20,0);
                mFileLayout.addView(textView);

                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        setOnItemClick(file);
                    }
                });
            }
        }
    }

    /**
     * The data string must be a JSON array of objects with name and data keys, each shown as
     * "name：data". If the JSON is malformed, the error is logged and rows added before it remain.
     */
    private void addExt(String data){
        if(!StringUtils.isEmpty(data)){
            JSONArray jsonArray = null;
            try {
                jsonArray = new JSONArray(data);
                for(int j = 0; j < jsonArray.length(); j++){
                    JSONObject jsonObject1 = jsonArray.getJSONObject(j);
                    TextView textView = new TextView(this);
                    textView.setText(jsonObject1.getString("name") + "：" + jsonObject1.getString("data"));
                    textView.setTextColor(Color.parseColor("#CB7955"));
                    textView.setPadding(40,40,20,0);
                    mExtLayout.addView(textView);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void setOnItemClick(UploadInfoBean.Files file){
        String fileName = file.getName();
        final String url = file.getUrl();
        // The extension test is case-sensitive and checks only .png, .PNG, .jpg and .JPG, so a
        // name like photo.Png goes to the download dialog instead of the viewer.
        if(fileName.endsWith(".PNG") || fileName.endsWith(".png") || fileName.endsWith(".jpg") || fileName.endsWith(".JPG")){
            ImageShowActivity.startImageActivity(this, new ImageView(this), url);
        }else {
            final String fileNameF = fileName;
            showMaterDialog(url,fileNameF);
        }
    }

    /**
     * Only the positive button starts the download; cancelling just closes the dialog.
     */
    private void showMaterDialog(final String url,final String fileName){
        new MaterialDialog.Builder(this)
                .title("提示")
                .positiveText("确定")
                .negativeText("取消")
                .content("确定下载该文件吗？")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        download(url,fileName);
                    }
                })
                .build()
                .show();
    }

    private void download(String url, String fileName){
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,toDownloadName(url, fileName));
        DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        final long Id = downloadManager.enqueue(request);
        showToast("开始下载");
        listener(Id);
    }

    /**
     * Keeps only the last path segment of the given name, so "a/b/report.pdf" becomes
     * "report.pdf". A null, empty, "." or ".." name falls back to URLUtil.guessFileName on the
     * url.
     */
    private static String toDownloadName(String url, String fileName){
        String name = fileName == null ? "" : new File(fileName).getName();
        if(name.isEmpty() || ".".equals(name) || "..".equals(name)){
            name = URLUtil.guessFileName(url, null, null);
        }
        return name;
    }

    /**
     * Registers a receiver for download-complete broadcasts that reacts only to this download's
     * id, shows a toast and unregisters itself. The field holds the most recent receiver, so
     * onDestroy can unregister one that never fired.
     */
    private void listener(final long Id){
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                //这里可以取得下载的id，这样就可以知道哪个文件下载完成了。适用与多个下载任务的监听
                long completeId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                // Completion broadcasts for other downloads are ignored, and the receiver stays
                // registered.
                if (completeId == Id) {
                    showToast("下载完成");
                    unregisterReceiver(this);
                    // The field is cleared only if it still points at this receiver, because a
                    // later download may have replaced it.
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
