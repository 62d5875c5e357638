/*
 * Base screen for the app's MVP activities. onCreate sets the layout and binds views with
 * ButterKnife, then creates the presenter through a subclass hook. It then lets the subclass set
 * up views from the launching intent and shows the network tip when the network is down. Last, it
 * either requests runtime permissions or calls readyStartPresenter at once;
 * requestBasePermissionSucceed makes that call otherwise. The class also implements the view
 * contract's feedback methods: toasts, a popup tip and a reused progress dialog. A token error
 * opens the login screen.
 */
package com.ixnetec.common.mvp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixnetec.common.app.BaseApplication;
import com.ixnetec.common.app.BaseCons;
import com.ixnetec.common.app.ImmersionUtil;
import com.ixnetec.common.utils.ProgressDialogUtil;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.module.mine.login.LoginActivity;
import com.ixnetec.partybuilding.utils.IntentUtils;

import java.util.List;

public abstract class BaseActivity<T extends IBaseActivityContract.IBaseActivityPresenter>
        extends CommActivity
        implements IBaseActivityContract.IBaseActivityView<T>, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Null until initPresenter returns in onCreate, so initWindowUI cannot use it. onDestroy
     * checks it for null before detaching.
     */
    protected T mPresenter;//实现基本请求接口
    /**
     * Created on the first showProgressDialog call and reused afterwards, so later calls only
     * change its message.
     */
    private ProgressDialogUtil mProgressDialog;//加载框布局
    protected Unbinder mViewBind;//ButterKnife视图绑定

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The steps below keep their order. Views are bound before initViewAndData runs, so its
        // views exist. Data loading starts last, once the presenter and views are ready.
        super.onCreate(savedInstanceState);
        //设置界面内容
        initWindowUI();
        //初始化presenter
        mPresenter = initPresenter();
        //初始化视图和数据
        initViewAndData(getIntent());
        //如果监听网络
        if (isMonitorNetwork()) {
            //获取网络状态
            boolean isNetworkAvailable = BaseApplication.netWorkStatus.isNetworkAvailable;
            //获取网络信息
            String netWorkTip = BaseApplication.netWorkStatus.netWorkTip;
            //如果没有网络，提示用户没有网络
            if (!isNetworkAvailable) {
                // Goes through showInfo, which drops empty text, so an empty netWorkTip shows
                // nothing.
                showInfo(netWorkTip);
            }
        }
        // With permission checks on and a non-zero id, the data start waits for
        // requestBasePermissionSucceed. Otherwise it starts at once.
        if (isCheckPermissions() && getPermissionArrId() != 0) { // 动态权限
            //获取许可编码，请求动态权限
            requestPermissions(BaseCons.REQUEST_CODE_PERMISSION_BASE, getPermissionArrId());
        } else { // 开始请求数据
            //可以请求数据
            readyStartPresenter();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //销毁控制器
        if (mPresenter != null) {
            mPresenter.onDetachView();
        }
        //是否已绑定视图
        if (mViewBind != null) {
            //转成非绑定状态
            mViewBind.unbind();
            // Clearing the field makes a repeated onDestroy skip the unbind.
            mViewBind = null;
        }
    }

    //获取权限请求成功
    @Override
    protected void requestBasePermissionSucceed(List<String> permissionsList) {
        // The parent's handling runs first. This then starts data loading, which onCreate deferred
        // while permissions were requested.
        super.requestBasePermissionSucceed(permissionsList);
        //可以请求数据
        readyStartPresenter();
    }

    /**
     * Empty and without a super call; subclasses override it to handle results.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    //获取图片方法
    protected void selectPhoto(ImageView imageView) {

    }

    /**
     * 初始化窗口
     */
    protected void initWindowUI() {
        //设置内容
        setContentView(getLayoutResId());
        //ButterKnife绑定视图
        this.mViewBind = ButterKnife.bind(this);
    }

    /**
     * 透明状态栏
     */
    private void initTranslucentStatus() {
        // 是否 全透明状态栏（初始可滑动）
        if (!isTranslucentStatus()) {
            return;
        }
        ImmersionUtil.initTranslucentStatus(this);
    }

    /**
     * 沉浸式状态栏（非全透明状态栏：深色和透明状态栏）
     */
    private void initImmersion() {
        ImmersionUtil.initImmersionSmallApi19(this);
    }

    private void initImmersion(boolean enable) {
        if (enable) {
            ImmersionUtil.initImmersion(this);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    protected boolean isImmersion() {
        return true;
    }


    //开始请求数据 处理自己的业务逻辑
    protected abstract void readyStartPresenter();

    @Override
    public void showError(CharSequence errorTip) {
        // Null or empty tips are dropped; otherwise the error appears as a short toast, the same
        // as showInfo.
        if (TextUtils.isEmpty(errorTip))
            return;
        showToast(errorTip);
    }

    @Override
    public void showInfo(CharSequence infoTip) {
        if (TextUtils.isEmpty(infoTip))
            return;
        showToast(infoTip);
    }

    @Override
    public void showTip(CharSequence tip) {
        if (TextUtils.isEmpty(tip))
            return;
        // Inflated with a null parent, so the popup's size comes from the PopupWindow arguments:
        // full width and wrapped height.
        View root = LayoutInflater.from(this).inflate(R.layout.pop_tip_layout, null);
        ((TextView) root.findViewById(R.id.tv_tip)).setText(tip);

        // The last argument makes the popup focusable, so it takes touch and key input, and back
        // dismisses it.
        PopupWindow window = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setAnimationStyle(R.style.PopupWindowTipAnimation);
        // A failure to show is logged and the tip is skipped, instead of the exception reaching
        // the caller.
        try {
            //距屏幕顶部250
            window.showAtLocation((View) getWindow().getDecorView().findViewById(android.R.id.content),
                    Gravity.NO_GRAVITY, 0, 250);
        } catch (Exception e) {
            log.e("showTip():  " + e.getLocalizedMessage());
        }
    }

    @Override
    public void showToast(CharSequence toastTip) {
        if (TextUtils.isEmpty(toastTip))
            return;
        Toast.makeText(this, toastTip, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProgressDialog(CharSequence message) {
        try {
            if (mProgressDialog != null) {
                // A null message is shown as empty text.
                mProgressDialog.setProgressMessage(message == null ? "" : message);
            } else {
                mProgressDialog = new ProgressDialogUtil(this);
                mProgressDialog.setProgressMessage(message == null ? "" : message);
                // Non-cancelable is set only at creation, and the setting carries over to every
                // reuse.
                mProgressDialog.setCancelable(false);
            }
            // show is called on every request, including when only the message changed.
            mProgressDialog.show();
        } catch (Exception e) {
            log.e("showProgressDialog():  ", e);
        }
    }

    @Override
    public void dismissProgressDialog() {
        // Does nothing before the first showProgressDialog call.
        if (mProgressDialog != null)
            mProgressDialog.dismiss();
    }

    @Override
    public T getPresenter() {
        return mPresenter;
    }

    /**
     * 监听网络？
     */
    protected boolean isMonitorNetwork() {
        // Subclasses return false to skip the no-network tip in onCreate.
        return true;
    }

    protected abstract int getLayoutResId();//返回视图布局

    /**
     * 初始化P层
     */
    protected abstract T initPresenter();

    /**
     * 初始化视图和数据
     */
    protected abstract void initViewAndData(Intent intent);

    protected int getMenuId() {
        // Zero means no menu of this class's own, so onCreateOptionsMenu defers to the parent.
        return 0;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (getMenuId() <= 0) {
            return super.onCreateOptionsMenu(menu);
        }
        // A positive id is inflated into the menu, and returning true displays it.
        getMenuInflater().inflate(getMenuId(), menu);
        return true;
    }

    protected boolean isTranslucentStatus() {
        return false;
    }

    @Override
    public void setLoadDataLayoutStatus(int status) {

    }

    @Override
    public void tokenError() {
        // Opens LoginActivity with no extras; this activity is not finished here.
        IntentUtils.startActivity(this, LoginActivity.class, null);
    }

    @Override
    public void refreshFast(String token) {
        // Shows the given token string as a toast; an empty string shows nothing.
        showToast(token);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void closeRefreshing() {

    }
}
