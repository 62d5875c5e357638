/*
 * Lets the user compose a post with a title, body text and either up to nine photos or one video,
 * then publishes it through the presenter. The photo grid is driven by mList, where a trailing
 * empty string is the "add" tile that opens PicDialog. Photos come from ImageGridActivity and
 * large ones are compressed in the background. A video comes back from VideoEditActivity as an
 * activity result, or from the recorder as a local broadcast; either way it sets path and isVideo.
 * On publish, photos go straight to presenter.add, while a video first needs getToken, whose
 * answer reaches updateToken, which uploads the file to Qiniu and then calls addVideo.
 */
package com.ixnetec.partybuilding.module.life.publish;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.ixnetec.common.utils.BitmapUtil;
import com.ixnetec.common.utils.FileUtil;
import com.ixnetec.common.utils.StringUtils;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.base.ZnzbActivity;
import com.ixnetec.partybuilding.cons.Constant;
import com.ixnetec.partybuilding.module.community.imgvideo.ImageVideoActivity;
import com.ixnetec.partybuilding.module.life.qiniu.edit.ContentUriUtil;
import com.ixnetec.partybuilding.module.life.qiniu.edit.VideoEditActivity;
import com.ixnetec.partybuilding.net.HttpResult;
import com.ixnetec.partybuilding.utils.ImagePickUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 发布帖子
 */

public class PublishActivity extends ZnzbActivity<IPublishContract.ICommentPresenter> implements IPublishContract.ICommentView, PublishPhotoAdapter.OnPhotoListener {
    /**
     * View fields are left non-private so that PublishActivity_ViewBinding can assign them after
     * the layout is inflated.
     */
    RelativeLayout mToolBar;
    FrameLayout mLayoutRight;
    TextView mTvRight;
    TextView mTvCount;
    RecyclerView mRecyclerView;
    EditText mEditTitle;
    EditText mEditContent;

    /**
     * Caps the number of grid slots, and that count includes the trailing add tile.
     */
    private int maxSize = 9;
    private PublishPhotoAdapter mAdapter;
    /**
     * Paths shown in the grid, in adapter order. An empty string at the end is the add tile. In
     * video mode the list holds only the video's thumbnail path, plus that tile.
     */
    private List<String> mList = new ArrayList<>();
    /**
     * Original paths of photos whose compression has not finished yet. The callbacks dismiss the
     * progress dialog once this list is empty.
     */
    private List<String> mComList = new ArrayList<>();

    private static final String MP4_PATH = "MP4_PATH";
    MaterialDialog dialog;
    /**
     * token and key are set in updateToken and used for the Qiniu upload. path is the local video
     * file, written by the editor result or the recorder broadcast and read by updateToken.
     */
    private String token;
    private String key;
    private String path;
    /**
     * Selects the video upload route in addCircle. It also makes the next photo pick replace the
     * video instead of adding to it.
     */
    private boolean isVideo = false;

    @Override
    protected IPublishContract.ICommentPresenter initPresenter() {
        PublishPresenter presenter = new PublishPresenter();
        presenter.setModule(new PublishModule());
        presenter.onAttachView(this);
        return presenter;
    }

    @Override
    protected void initViewAndData(Intent intent) {
        setToolBar(mToolBar, "发布动态", true);
        mLayoutRight.setVisibility(View.VISIBLE);
        mTvRight.setText("发布");
        mLayoutRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addCircle();
            }
        });
        // The picker starts with the full limit. onPic narrows it to the slots that are still
        // free.
        ImagePickUtil.getInstance().setSelectLimit(maxSize);
        mAdapter = new PublishPhotoAdapter();
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setDataAndRefresh(mList);
        // Appends the add tile to the empty list, so the grid opens with a single [""] entry.
        notifyPhotoRecyclerView();
        mAdapter.setOnPhotoListener(this);
        initListener();
    }

    @Override
    protected void readyStartPresenter() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_publish;
    }

    private void initListener() {
        mEditContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Refreshes the counter on every edit and shows the current length against 500.
                mTvCount.setText(s.length() + "/500");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void requestPermissionSucceed(int requestCode, List<String> perms) {
        super.requestPermissionSucceed(requestCode, perms);
        for (int i = 0; i < perms.size(); i++)
            Log.e("TAG", "PublishActivity+requestPermissionSucceed: " + perms.size() + "++" + perms.get(i));
        // These codes come from the PicDialog callbacks in onPhotoClick. Code 100 (camera and
        // storage granted) opens the recorder, and code 101 (storage granted) opens the system
        // file chooser for a video.
        switch (requestCode) {
            case 100:
                jumpToCaptureActivity();
                break;
            case 101:
                getFromAlbum();
                break;
        }
    }

    /**
     * The editor answers under REQUEST_VIDEO with the extras "path", "imagePath" and "type", which
     * onActivityResult reads.
     */
    public void startVideos(String videoPath) {
        Intent intent = new Intent(this, VideoEditActivity.class);
        intent.putExtra(MP4_PATH, videoPath);
        startActivityForResult(intent, REQUEST_VIDEO);
    }

    private static final int REQUEST_CODE = 1008;
    /**
     * The codes 99, 102 and 1008 must stay distinct, because onActivityResult routes on them
     * alone.
     */
    private int REQUEST_VIDEO = 99;

    /**
     * The recorder is started without a result code, so a recorded clip comes back only through
     * CHS_Broad_BroadcastReceiver. Its settings are taken from the static *_POS fields at the
     * bottom.
     */
    public void jumpToCaptureActivity() {
        Intent intent = new Intent(this, VideoRecordActivity.class);
        intent.putExtra("PreviewSizeRatio", PREVIEW_SIZE_RATIO_POS);
        intent.putExtra("PreviewSizeLevel", PREVIEW_SIZE_LEVEL_POS);
        intent.putExtra("EncodingMode", ENCODING_MODE_LEVEL_POS);
        intent.putExtra("EncodingSizeLevel", ENCODING_SIZE_LEVEL_POS);
        intent.putExtra("EncodingBitrateLevel", ENCODING_BITRATE_LEVEL_POS);
        intent.putExtra("AudioChannelNum", AUDIO_CHANNEL_NUM_POS);
        startActivity(intent);
    }

    /**
     * The Uri chosen here is resolved to a file path under request 102 in onActivityResult and
     * then handed to the editor.
     */
    private void getFromAlbum() {
        Intent intent = new Intent();
        intent.setType("video/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), 102);
    }

    /**
     * Compared against the "type" extra sent by the editor and by the recorder broadcast.
     */
    public int TYPE_VIDEO = 0;
    public int TYPE_IMAGE = 1;

    /**
     * Keeps the add tile in place at the end of the list. For example, [] becomes [""], and [a, b]
     * becomes [a, b, ""]. With nine real paths, size is not below maxSize, so no tile is added.
     */
    private void notifyPhotoRecyclerView() {
        if (mList.size() == 0) {
            mList.add("");
        }
        if (mList.size() < maxSize && !StringUtils.isEmpty(mList.get(mList.size() - 1))) {
            mList.add("");
        }
        // If the list ever grows past nine entries, the last one is dropped to bring it back to
        // nine.
        if (mList.size() > 9) {
            mList.remove(mList.size() - 1);
        }
        mAdapter.notifyDataSetChanged();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker can return null data, and in that case the list is left as it was.
        if (data == null) {
            return;
        }
        if (requestCode == REQUEST_CODE) {
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");

            // Takes off the trailing add tile before new paths are appended.
            // notifyPhotoRecyclerView puts it back at the end. Every path above keeps mList
            // non-empty, so get(size - 1) is in range.
            if (images.size() > 0 && StringUtils.isEmpty(mList.get(mList.size() - 1))) {
                mList.remove(mList.size() - 1);

            }
            // Picking photos while a video is selected throws away the video's thumbnail, so only
            // photos remain.
            if (isVideo) {
                isVideo = false;
                mList.clear();
            }
            for (int i = 0; i < images.size(); i++) {
                ImageItem imageItem = images.get(i);
                final String url = imageItem.path;

                mList.add(url);
                try {
                    // Files over 100 * 1024 = 102400 bytes are compressed on the io scheduler, and
                    // the result is delivered on the main thread. The grid shows the original path
                    // at first, and that path is swapped for the compressed one when the work
                    // completes.
                    if (FileUtil.getFileSize(imageItem.path) > 100 * 1024) {
                        mComList.add(url);
                        Observable.just(imageItem.path)
                                .map(new Function<String, String>() {
                                    @Override
                                    public String apply(String s) throws Exception {
                                        return BitmapUtil.compressImage(PublishActivity.this, s, 500).getAbsolutePath();
                                    }
                                }).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<String>() {
                                    @Override
                                    public void accept(String s) throws Exception {
                                        if (mComList.contains(url)) {
                                            mComList.remove(url);
                                        }
                                        if (mComList.size() == 0) {
                                            dismissProgressDialog();
                                        }
                                        // If the photo was deleted in the meantime, indexOf
                                        // returns -1 and nothing is replaced.
                                        int pos = mList.indexOf(url);
                                        if (pos >= 0) {
                                            mList.set(pos, s);
                                        }
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        throwable.printStackTrace();
                                        // On failure the original, uncompressed path stays in
                                        // mList, and it is removed from the pending list so the
                                        // dialog can still close.
                                        mComList.remove(url);
                                        if (mComList.size() == 0) {
                                            dismissProgressDialog();
                                        }
                                    }
                                });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            mAdapter.setIsPay(269, false);
            Log.e("TAG", "PublishActivity_img: " + images.size());
            mAdapter.setImgPath(images, true);

            notifyPhotoRecyclerView();
        } else if (requestCode == REQUEST_VIDEO) {
            // For a video, the list is reset to just the thumbnail, and notifyPhotoRecyclerView
            // then adds the tile. For an image, the thumbnail path is added after the removed
            // tile, in the same way as a picked photo.
            path = data.getStringExtra("path");//视频路径
            String imagePath = data.getStringExtra("imagePath");//缩略图路径
            int type = data.getIntExtra("type", 0);
            Log.e("TAG", "PublishActivity_onActivityResult_three: " + path + "==" + imagePath + "===" + type);
            if (type == TYPE_VIDEO) {
                isVideo = true;
                mList.clear();
                mList.add(imagePath);
                mAdapter.setIsPay(280, true);
                mAdapter.setVideoPath(path, false);
                 notifyPhotoRecyclerView();
            } else if (type == TYPE_IMAGE) {
                if (StringUtils.isEmpty(mList.get(mList.size() - 1))) {
                    mList.remove(mList.size() - 1);
                }
                mList.add(imagePath);
                notifyPhotoRecyclerView();
            }
        } else if (requestCode == 102) {
            // Converts the content Uri from the chooser into a file path before the editor opens
            // it.
            String filePath = ContentUriUtil.getPath(this, data.getData());
            Log.e("TAG", "video_check_filePath=" + filePath);
            startVideos(filePath);
        }
    }

    @Override
    public void onPhotoClick(int position, int type, String pic, String url, boolean isPay) {
        Log.e("TAG", ":" + position + "\t" + type + "\t" + pic + "\t" + url + "\t" + isPay + "\t" + StringUtils.isEmpty(mList.get(position)));
        if (StringUtils.isEmpty(mList.get(position))) {
            PicDialog dialog = new PicDialog(this);
            dialog.setOnClickListener(new PicDialog.OnDialogClickListener() {
                @Override
                public void onVideo() {
                    requestPermissions(100, R.array.sdCard_camera_runtime_permissions);
                }

                @Override
                public void onLocalVideo() {
                    requestPermissions(101, R.array.sdCard_runtime_permissions);
                }

                @Override
                public void onPic() {
                    // The add tile counts in mList.size(), hence the + 1. For example, three
                    // photos plus the tile give size 4, so 9 - 4 + 1 = 6 more picks are allowed.
                    ImagePickUtil.getInstance().setSelectLimit(maxSize - mList.size() + 1);
                    startActivityForResult(new Intent(PublishActivity.this, ImageGridActivity.class), REQUEST_CODE);
                }
            });
            dialog.show();
        } else if (!isPay) {
            Intent intent = new Intent(getApplicationContext(), ImageVideoActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("descr", "");
            bundle.putInt("liveStreaming", 1);
            bundle.putInt("mediaCodec", 0);
            bundle.putInt("position", position);
            bundle.putString("title", "");
            bundle.putString("videoUrl", url);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @Override
    public void onDeleteClick(int position) {
        Log.e("TAG", "video_onDeleteClick:" + position);
        // Position indexes mList directly, so adapter positions must match the list. Deleting from
        // a full grid of nine leaves eight entries, and the add tile then returns.
        mList.remove(position);
        notifyPhotoRecyclerView();
    }


    @Override
    public void onBackPressed() {
        showOut();
    }

    /**
     * The dialog is built once and reused. Confirming finishes the activity, and cancelling only
     * closes the dialog.
     */
    private void showOut() {
        if (dialog == null)
            dialog = new MaterialDialog.Builder(this).positiveText("确定").negativeText("取消").content("放弃当前编辑？").onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    finish();
                }
            }).build();
        dialog.show();
    }

    /**
     * 发帖成功
     *
     * @param result
     */
    @Override
    public void success(HttpResult result) {
        // Removes the compressed copies made during picking. A non-zero point value is returned to
        // the caller as the "point" extra.
        BitmapUtil.deleteCompressImage(this);
        int point = result.getPoint();
        if (point != 0) {
            Intent intent = new Intent();
            intent.putExtra("point", point);
            setResult(RESULT_OK, intent);
        } else {
            setResult(RESULT_OK);
        }
        showToast("发表成功");
        dialogDismiss();
        finish();
    }

    @Override
    public void updateToken(JsonObject response) {
        JsonElement element = response.get("token");
        if (element == null) {
            return;
        }
        token = element.getAsString();
        key = "video_android_" + Constant.getUserId() + "_" + System.currentTimeMillis() + ".mp4";
        Configuration config = new Configuration.Builder()
                .connectTimeout(90)
                .useConcurrentResumeUpload(true)
                .concurrentTaskCount(3)
                .responseTimeout(90)
                .zone(FixedZone.zone1)
                .build();
        UploadManager uploadManager = new UploadManager(config);
        File file = new File(path);
        Log.e("qiniu", ">>>>>>" + path);
        UploadOptions uploadOptions = new UploadOptions(null, null, false,
                new UpProgressHandler() {
                    @Override
                    public void progress(String key, double percent) {
                    }
                }, null);

        // On success the stored key, not the callback's k, is sent to addVideo together with the
        // title, content and mList, which holds the thumbnail. On failure the progress dialog is
        // closed and an error toast is shown.
        uploadManager.put(file, key, token,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String k, ResponseInfo info, JSONObject response) {
                        if (info.isOK()) {
                            Log.e("qiniu", "Upload Success");
                            String title = mEditTitle.getText().toString().trim();
                            mPresenter.addVideo(title, mEditContent.getText().toString(), key, mList);
                        } else {
                            Log.e("qiniu", "Upload Fail");
                            dialogDismiss();
                            showToast("发布失败");
                        }
                        Log.e("qiniu", key + ",\r\n " + info.toString() + ",\r\n " + k);
                    }
                }, uploadOptions);
    }

    /**
     * The body text is required, and a list holding only the add tile counts as no media. The
     * title may be empty.
     */
    private void addCircle() {
        String content = mEditContent.getText().toString();
        if (StringUtils.isEmpty(content)) {
            showToast("请填写内容");
            return;
        }
        if (mList.size() == 1 && StringUtils.isEmpty(mList.get(0))) {
            showToast("请选择图片或视频");
            return;
        }

        String title = mEditTitle.getText().toString();
        if (isVideo) {//传视频
            // The dialog is shown only while the activity is alive. If showing it throws, the
            // exception is printed and publishing goes on.
            if (!isFinishing()) {
                try {
                    dialogProgress(this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            mPresenter.getToken();
        } else {
            mPresenter.add(title, content, mList);
        }
    }

    /**
     * A single static dialog is shared by every instance and built with the first context that
     * calls dialogProgress. onDestroy clears it so that the next screen builds its own.
     */
    private static AlertDialog mAlertDialog;

    /**
     * Each call inflates a new progress view, swaps it in with zero padding and sets the loading
     * text, then shows the dialog.
     */
    public static void dialogProgress(Context context) {
        if (mAlertDialog == null) {
            mAlertDialog = new AlertDialog.Builder(context, R.style.CustomProgressDialog).create();
        }
        View view = LayoutInflater.from(context).inflate(R.layout.progress_dialog, null);
        mAlertDialog.setView(view, 0, 0, 0, 0);
        mAlertDialog.setCanceledOnTouchOutside(false);
        TextView text = (TextView) view.findViewById(R.id.loading_text);
        text.setText("正在发布...");
        mAlertDialog.show();
    }

    public static void dialogDismiss() {
        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs again after returning from other screens; register only once
        if (isReceiverRegistered) {
            return;
        }
        //注册广播
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.CHS_Broad_BroadcastReceiver");
        mCHS_Broad_Receiver = new CHS_Broad_BroadcastReceiver();
        // The receiver is kept in a field so that onDestroy unregisters that same instance.
        isReceiverRegistered = true;
        // Only this app's recorder sends it, so it is taken from within the app alone.
        LocalBroadcastManager.getInstance(this).registerReceiver(mCHS_Broad_Receiver, filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dialogDismiss();
        mAlertDialog = null;
        if (isReceiverRegistered) {
            //注销广播
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mCHS_Broad_Receiver);
            isReceiverRegistered = false;
        }
    }

    private boolean isReceiverRegistered = false;
    private CHS_Broad_BroadcastReceiver mCHS_Broad_Receiver;

    public class CHS_Broad_BroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Reads the "path", "imagePath" and "type" extras. Only TYPE_VIDEO is handled, and it
            // resets the grid in the same way as a video result from the editor.
            path = intent.getExtras().get("path").toString();
            String imagePath = intent.getExtras().get("imagePath").toString();

            if ((Integer) intent.getExtras().get("type") == TYPE_VIDEO) {
                isVideo = true;
                mList.clear();
                mList.add(imagePath);
                mAdapter.setIsPay(280, true);
                mAdapter.setVideoPath(path, false);
                notifyPhotoRecyclerView();
            }
        }
    }

    /**
     * These are passed unchanged as extras to VideoRecordActivity in jumpToCaptureActivity.
     */
    public static int ENCODING_MODE_LEVEL_POS = 0;
    public static int PREVIEW_SIZE_RATIO_POS = 1;
    public static int PREVIEW_SIZE_LEVEL_POS = 3;
    public static int ENCODING_SIZE_LEVEL_POS = 14;
    public static int ENCODING_BITRATE_LEVEL_POS = 6;
    public static int AUDIO_CHANNEL_NUM_POS = 0;
}
