/*
 * Shows an app-update prompt built from JSON in the fragment arguments and, when confirmed, checks
 * install-from-unknown-sources and storage permissions and starts the download through
 * MainPresenter. Arguments are read in onCreateView, and the views, bean, presenter and
 * fdownloadDir are all set up in onViewCreated, before any click can happen. The presenter answers
 * through the MainView methods: progress fills the NumberProgressBar, a message closes the dialog,
 * and installApk opens the system installer on app.apk inside fdownloadDir.
 */
package com.ixnetec.partybuilding.module.index.update;

import android.Manifest;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.module.index.update.bean.UpdateAppBean;
import com.ixnetec.partybuilding.module.index.update.main.MainModel;
import com.ixnetec.partybuilding.module.index.update.main.MainPresenter;
import com.ixnetec.partybuilding.module.index.update.main.MainView;
import com.ixnetec.partybuilding.module.index.update.view.NumberProgressBar;

import java.io.File;

public class UpdateDialogFragment extends DialogFragment implements View.OnClickListener,MainView {
    private static final String TAG = "UpdateDialogFragment";
    private TextView mContentTextView;
    private TextView mTitleTextView;
    private Button mUpdateOkButton;
    private NumberProgressBar mNumberProgressBar;
    private ImageView mIvClose;
    private LinearLayout mLlClose;
    private ImageView mTopIv;
    private int mDefaultColor = 0xffe94339;
    private int mDefaultPicResId = R.drawable.lib_update_app_top_bg;
    /**
     * Set to true on every creation; it is static, so all instances share it and other classes can
     * read it.
     */
    public static boolean isShow = false;
    private  int idNum;
    public static final String TIPS = "请授权访问存储空间权限，否则App无法更新";
    /**
     * JSON for UpdateAppBean from the "jsonData" argument; null when that argument is missing.
     */
    private  String jsonData;
    private UpdateAppBean mUpdateApp;
    private MainPresenter mainPresenter ;
    private boolean hasInstallPermission ;
    /**
     * Directory handed to the presenter and read by install(): external Downloads, or internal
     * files when that is null.
     */
    private File fdownloadDir ;
    private TextView mIgnore;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isShow = true;
        // setStyle only takes effect before the dialog is created, which is why it is called in
        // onCreate.
        setStyle(STYLE_NO_TITLE | STYLE_NORMAL, R.style.UpdateAppDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Only an outside touch is blocked; the key listener returns false, so Back keeps its
        // default handling.
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                    return false;
            }
        });
        Window dialogWindow = getDialog().getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        Resources resources = getActivity().getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();//获得屏幕尺寸
        // 80% of the screen height in pixels, truncated: a 2000 px tall screen gives 1600 px.
        lp.height = (int) (dm.heightPixels * 0.8F);
        dialogWindow.setAttributes(lp);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle!=null){
            idNum = bundle.getInt("idNum");
            jsonData = bundle.getString("jsonData");
        }
        return inflater.inflate(R.layout.update_dialog, container);
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs first because initEvents writes into the views it looks up.
        initView(view);
        initEvents();
    }

    private void initView(View view) {
        mContentTextView = (TextView) view.findViewById(R.id.tv_update_info);
        mTitleTextView = (TextView) view.findViewById(R.id.tv_title);
        mUpdateOkButton = (Button) view.findViewById(R.id.btn_ok);
        mNumberProgressBar = (NumberProgressBar) view.findViewById(R.id.npb);
        mIvClose = (ImageView) view.findViewById(R.id.iv_close);
        mLlClose = (LinearLayout) view.findViewById(R.id.ll_close);
        mTopIv = (ImageView) view.findViewById(R.id.iv_top);
        mIgnore = (TextView) view.findViewById(R.id.tv_ignore);
    }


    private void initEvents() {
        Log.e("Tag","idNum: "+idNum+" jsonData: "+jsonData);
        // jsonData is required: mUpdateApp is read without a null check when the presenter is
        // built below.
        if(jsonData!=null){
            mUpdateApp = new Gson().fromJson(jsonData,UpdateAppBean.class);
            // For example, version 2.1 and size 12 give the title 是否升级到2.1版本？ and the content
            // 新版本大小：12M, then a blank line, then the description.
            mTitleTextView.setText(String.format("是否升级到%s版本？", mUpdateApp.getVersion()));
            mContentTextView.setText("新版本大小："+mUpdateApp.getSize()+"M"+"\n\n"+mUpdateApp.getDesc());
        }

        mainPresenter = new MainPresenter(this,new MainModel(mUpdateApp.getLink()));
        fdownloadDir = getActivity().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);//存放下载后的新版本安装包的文件（/storage/emulated/0/Android/data/package/files/Download/文件名）
        // getExternalFilesDir returns null when shared storage is unavailable, so internal storage
        // is used instead.
        if (fdownloadDir == null) fdownloadDir = getActivity().getFilesDir();
        mNumberProgressBar.setMax(100);
        mUpdateOkButton.setOnClickListener(this);
        mIvClose.setOnClickListener(this);
        mIgnore.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                // The unknown-sources prompt does not block, so installApp runs at once whatever
                // the user picks. The button gives way to the progress bar even while storage
                // permission is still pending.
                getAppData();
                installApp();
                mUpdateOkButton.setVisibility(View.GONE);
                mNumberProgressBar.setVisibility(View.VISIBLE);
                break;

            // Close and ignore both only dismiss the dialog.
            case R.id.iv_close:
                dismiss();
                break;

            case R.id.tv_ignore:
                dismiss();
                break;

        }
    }

    private void getAppData() {//权限检查。未给权限的话（是指来自未知源的授权）弹窗提示用户授权
        // canRequestPackageInstalls exists from API 26; older versions skip this check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean b = getActivity().getPackageManager().canRequestPackageInstalls();//权限，（是指来自未知源的授权）
            if (!b) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle(R.string.install_app_title);
                builder.setMessage(R.string.install_app_apply);
                // Opens this app's details page in system settings as a new task.
                builder.setPositiveButton(R.string.install_app_ok, (dialog, which) -> {
                    Intent intent = new Intent();
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                    startActivity(intent);
                });
                builder.setNegativeButton(R.string.install_app_cancel, null);
                builder.show();
            }
        }
    }


    private void installApp() {
        String permission[] = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        boolean permissionStatus = hasPermissions(permission);// 6.0动态权限申请,内部实现ActivityCompat.checkSelfPermission
        // When both are granted, the download starts now; otherwise it starts from
        // onRequestPermissionsResult once request code 0 comes back with both granted.
        if (permissionStatus) {
            mainPresenter.updateApkNotification(fdownloadDir);
        } else {
            requestPermissions(permission, 0);
        }
    }

    /**
     * True only if every listed permission is granted; null or empty input gives true, and the
     * loop has no early exit.
     */
    private boolean hasPermissions(String... permissions) {
        boolean requestStatus = true;
        if (permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(getActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
                    requestStatus = false;
                }
            }
        }
        return requestStatus;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Re-checks the live grant state instead of reading grantResults; an empty grantResults,
        // which Android sends when the request is interrupted, starts nothing.
        if (requestCode == 0 && grantResults.length > 0 && hasPermissions(permissions)) {
            mainPresenter.updateApkNotification(fdownloadDir);
        }
    }

    @Override
    public void showNotification() {

    }

    @Override
    public void updateNotification(final int progress) {
        Log.d(TAG,"dialog传来的progress是: "+progress);
            // Posting to the main looper lets progress arrive from any thread, since views may
            // only change on the main thread.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    mNumberProgressBar.setProgress(progress);
                }
            });
    }

    @Override
    public void showToast(String s) {
        Log.e(TAG,"showToast:"+s);
        // Any message is only logged, not shown, and it closes the dialog.
        dismiss();
    }

    @Override
    public void installApk() {
        install();
    }

    private void install() {//安装apk
        String s = "app.apk";
        // The fixed name app.apk must match the file the download writes into fdownloadDir.
        File file = new File(fdownloadDir, s);//fdownloadDir,/storage/emulated/0/Android/data/package/files/Download/文件名
        Log.d(TAG,"文件路径: "+file.toString());
        // The authority must name a FileProvider whose paths cover fdownloadDir, or getUriForFile
        // throws IllegalArgumentException; the read-URI grant lets the installer open the content
        // URI.
        Uri uri =FileProvider.getUriForFile(getActivity(), "com.ixnetec.partybuilding.fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        startActivity(intent);
    }



}
