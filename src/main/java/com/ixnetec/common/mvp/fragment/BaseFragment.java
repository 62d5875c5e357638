/*
 * Fragment base implementing the view side of the MVP contract. onCreateView inflates the layout,
 * binds views with ButterKnife, creates the presenter, lets the subclass fill views from the host
 * activity's intent and the fragment arguments, then calls readyStartPresenter; each step uses
 * what the one before it set up. onDestroyView detaches the presenter and unbinds the views.
 * Error, info and tip messages all become short toasts.
 */
package com.ixnetec.common.mvp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixnetec.common.mvp.base.IBaseContract;
import com.ixnetec.common.utils.LogUtil;
import com.ixnetec.common.utils.ProgressDialogUtil;

/**
 * 功能：Fragment基类：布局+ButterKnife，presenter，视图和数据，然后开始请求数据
 */
public abstract class BaseFragment<T extends IBaseFragmentContract.IBaseFragmentPresenter> extends Fragment
        implements IBaseFragmentContract.IBaseFragmentView<T> {
    protected final LogUtil log = LogUtil.getLogUtil(getClass(), 1);
    protected T mPresenter;
    protected Unbinder mViewBind;
    /**
     * Created on first use and reused for every later show.
     */
    private ProgressDialogUtil mProgressDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResId(), container, false);
        mViewBind = ButterKnife.bind(this, view);
        mPresenter = initPresenter();
        // The intent is the host activity's, not one sent to the fragment.
        initViewAndData(getActivity().getIntent(), getArguments());
        // Runs after initViewAndData so requests start once the views are set up.
        readyStartPresenter();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching first lets a BasePresenter cancel pending requests before the bound views are
        // released.
        if (mPresenter != null) mPresenter.onDetachView();
        if (mViewBind != null) {
            mViewBind.unbind();
            // Cleared so that a repeated onDestroyView does not unbind twice.
            mViewBind = null;
        }
    }

    protected abstract int getLayoutResId();

    protected abstract T initPresenter();

    //arguments: the fragment's arguments (setArguments), which every fragment reads its values from
    protected abstract void initViewAndData(Intent intent, Bundle arguments);

    //开始请求数据
    protected abstract void readyStartPresenter();

    @Override
    public T getPresenter() {
        return mPresenter;
    }

    @Override
    public void showError(CharSequence errorTip) {
        showToast(errorTip);
    }

    @Override
    public void showInfo(CharSequence infoTip) {
        showToast(infoTip);
    }

    @Override
    public void showTip(CharSequence tip) {
        showToast(tip);
    }

    @Override
    public void showToast(CharSequence toastTip) {
        // Empty text, or a fragment no longer attached to an activity, shows nothing.
        if (TextUtils.isEmpty(toastTip) || getActivity() == null) return;
        Toast.makeText(getActivity(), toastTip, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProgressDialog(CharSequence message) {
        if (getActivity() == null) return;
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialogUtil(getActivity());
            // Not cancelable, so it stays until dismissProgressDialog is called.
            mProgressDialog.setCancelable(false);
        }
        // A null message becomes empty text.
        mProgressDialog.setProgressMessage(message == null ? "" : message);
        mProgressDialog.show();
    }

    @Override
    public void dismissProgressDialog() {
        if (mProgressDialog != null) mProgressDialog.dismiss();
    }

    @Override
    public void setLoadDataLayoutStatus(int status) {
    }

    @Override
    public void tokenError() {
        // Token errors are handed to the host activity if it implements IBaseView; otherwise
        // nothing happens.
        if (getActivity() instanceof IBaseContract.IBaseView) {
            ((IBaseContract.IBaseView) getActivity()).tokenError();
        }
    }

    @Override
    public void refreshFast(String token) {
        // The token string is shown as a toast.
        showToast(token);
    }

    @Override
    public void closeRefreshing() {
    }
}
