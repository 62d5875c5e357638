/*
 * Runs the settings screen: it builds its presenter with a new module, shows the logout row by
 * login state along with the app version and image cache size, and sends every tapped row through
 * onViewClicked. A version check goes out through the presenter and returns in updateVersion,
 * which compares version numbers and may open an update dialog with the saved JSON. Cache clearing
 * and logout each go through a confirmation dialog that is built on first use and reused after.
 * Logging out resets the shared login state in Constant, stops push, broadcasts the event and
 * opens the login screen.
 */
package com.ixnetec.partybuilding.module.mine.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.ixnetec.common.AppUtil.AppUtil;
import com.ixnetec.common.image.GlideCatchUtil;
import com.ixnetec.common.utils.ACache;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.base.ZnzbActivity;
import com.ixnetec.partybuilding.cons.Constant;
import com.ixnetec.partybuilding.module.index.update.UpdateDialogFragment;
import com.ixnetec.partybuilding.module.index.webview.WebViewActivity;
import com.ixnetec.partybuilding.module.mine.login.LoginActivity;
import com.ixnetec.partybuilding.module.mine.opinion.OpinionActivity;
import com.ixnetec.partybuilding.module.mine.reset.ResetActivity;
import com.ixnetec.partybuilding.net.HttpUtils;
import com.ixnetec.partybuilding.utils.IntentUtils;

import java.io.File;

public class SettingActivity extends ZnzbActivity<ISettingContract.ISettingPresenter> implements ISettingContract.ISettingView {
    /**
     * These four view fields are assigned by SettingActivity_ViewBinding and set back to null by
     * its unbind.
     */
    RelativeLayout mToolBar;
    TextView mTvServion;
    TextView mTvCache;
    FrameLayout mLogout;
    /**
     * Confirmation dialogs, created lazily by showLogout and showCache and kept for reuse.
     */
    MaterialDialog dialog;
    MaterialDialog cacheDialog;
    /**
     * JSON text of the server's Android version object, stored by updateVersion so that
     * showVersion can pass it to the update dialog.
     */
    private String bean;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void readyStartPresenter() {

    }

    @Override
    protected ISettingContract.ISettingPresenter initPresenter() {
        // The presenter gets a new SettingModule and this activity as its view before it is
        // returned to the base class.
        SettingPresenter presenter = new SettingPresenter();
        presenter.setModule(new SettingModule());
        presenter.onAttachView(this);
        return presenter;
    }

    @Override
    protected void initViewAndData(Intent savedInstanceState) {
        setToolBar(mToolBar, "设置", true);

        // The logout row is shown only while Constant reports a logged-in user; the click handler
        // checks the same flag again.
        if (Constant.isIsLogin()) {
            mLogout.setVisibility(View.VISIBLE);
        } else {
            mLogout.setVisibility(View.GONE);
        }
        mTvServion.setText("V " + AppUtil.getVersionName());
        mTvCache.setText(GlideCatchUtil.getInstance().getCacheSize());
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.setting_checkout: //检查版本
                this.mPresenter.getVersion();
                break;
            case R.id.setting_reset: //修改密码
                IntentUtils.startActivity(this, ResetActivity.class, null);
                break;
            case R.id.setting_opinion: //意见反馈
                IntentUtils.startActivity(this, OpinionActivity.class, null);
                break;
            case R.id.setting_help: //使用帮助
                Bundle b = new Bundle();
                b.putString("title", "使用帮助");
                // The help page address is the API host plus a fixed path, opened in
                // WebViewActivity under the given title.
                b.putString("url", HttpUtils.getHost() + "info/html/sys/help");
                IntentUtils.startActivity(this, WebViewActivity.class, b);
                break;
            case R.id.setting_clear: //清楚缓存
                showCache();
                break;
            case R.id.logout_layout: //退出登录
                if (!Constant.isIsLogin())
                    showToast("亲，还没登录");
                else
                    showLogout();
                break;
        }
    }

    private void showCache() {
        // Built once per activity; later clicks reuse the same dialog and its callback.
        if (cacheDialog == null) {
            cacheDialog = new MaterialDialog.Builder(this)
                    .title("提示")
                    .positiveText("确定")
                    .negativeText("取消")
                    .content("确定清除缓存？")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            showProgressDialog(""); //显示等待框
                            GlideCatchUtil.getInstance().clearCacheDiskSelf();
                            GlideCatchUtil.getInstance().clearCacheMemory();
                            //缓存
                            ACache.get(new File(Constant.CACHE_FILE)).clear();
                            // The size label is set to a fixed zero text rather than recalculated
                            // from the cleared caches.
                            mTvCache.setText("0.0B");
                            // The progress dialog closes after a fixed 1000 ms on the main
                            // handler, however long the clears took.
                            AppUtil.getMainHandler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    dismissProgressDialog();
                                }
                            }, 1000);

                        }
                    })
                    .build();
        }
        cacheDialog.show();

    }

    private void showLogout() {
        if (dialog == null) {
            dialog = new MaterialDialog.Builder(this)
                    .title("提示")
                    .positiveText("确定")
                    .negativeText("取消")
                    .content("确定退出登录？")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            // Clears every login field in Constant before anything else runs: user
                            // null, login flag false, id and token empty, expiry -1, tip flag
                            // false.
                            Constant.setUser(null);
                            Constant.setIsLogin(false);
                            Constant.setUserId("");
                            Constant.setToken("");
                            Constant.setExpires(-1);
                            Constant.setIsTip(false);
                            //停掉推送
                            JPushInterface.stopPush(SettingActivity.this);
                            showToast("退出成功"); //提示
                            // The state is already reset when this "logout" broadcast goes out, so
                            // receivers read the logged-out values.
                            sendBroadcast(new Intent("logout")); //发送广播
                            IntentUtils.startActivity(SettingActivity.this, LoginActivity.class, null);//跳转到登录界面
                            // Finishing after starting LoginActivity takes the settings screen off
                            // the back stack.
                            finish(); //关闭自己
                        }
                    })
                    .build();
        }
        dialog.show();
    }

    @Override
    public void updateVersion(JsonObject jsonElement) {
        // Expects the response data to hold an Android object with a dotted version string; that
        // object's JSON is kept in bean first so that showVersion can use it.
        JsonObject androidObj = jsonElement.getAsJsonObject("Android");
        bean = androidObj.toString();
        String serVersion = androidObj.get("version").getAsString();
        String[] ser = serVersion.split("\\.");
        String localVersion = AppUtil.getVersionName();
        String[] local = localVersion.split("\\.");

        // Compares the first, second and third parts as integers and shows the update dialog at
        // the first part where the local one is smaller. Example: local 1.2.3 against server 1.2.4
        // updates; server 1.3 against local 1.2.9 updates at the second part; server 1.2 against
        // local 1.2.5 reports up to date, because a third part is compared only when the server's
        // version has one. Both strings need at least two numeric parts, and the local one needs a
        // third whenever the server's has one.
        if (Integer.parseInt(local[0]) < Integer.parseInt(ser[0])) {
            showVersion();
        } else if (Integer.parseInt(local[0]) == Integer.parseInt(ser[0])) {
            if (Integer.parseInt(local[1]) < Integer.parseInt(ser[1])) {
                showVersion();
            } else if (Integer.parseInt(local[1]) == Integer.parseInt(ser[1])) {
                if (ser.length > 2) {
                    if (Integer.parseInt(local[2]) < Integer.parseInt(ser[2])) {
                        showVersion();
                    } else {
                        showToast("已经是最新版本！");
                    }
                } else {
                    showToast("已经是最新版本！");
                }
            } else {
                showToast("已经是最新版本！");
            }
        } else {
            showToast("已经是最新版本！");
        }
    }

    private void showVersion() {
        // Opens the update dialog with the JSON stored in bean, so it relies on updateVersion
        // having run first.
        UpdateDialogFragment updateDialogFragment = new UpdateDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("idNum", 0);
        bundle.putString("jsonData", bean);
        updateDialogFragment.setArguments(bundle);
        updateDialogFragment.show(getFragmentManager(), "UpdateDialogFragment");
    }
}
