/*
 * Base activity for MVP screens, typed by presenter. It clears a disposable container on destroy,
 * offers overridable update hooks and provides a static URL helper.
 */
package com.ixnetec.partybuilding.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixnetec.common.mvp.activity.BaseActivity;
import com.ixnetec.common.utils.LogUtil;

import io.reactivex.disposables.CompositeDisposable;

public abstract class ZnzbActivity<T extends IZnzbActivityContract.IZnzbActivityPresenter> extends
        BaseActivity<T> implements IZnzbActivityContract.IZnzbActivityView<T> {
    protected final static LogUtil log = LogUtil.getLogUtil(ZnzbActivity.class,1);
    private CompositeDisposable mComposite;
    private ProgressDialog mProgressDialog;
    private ProgressBar mProgressBar;
    private TextView mTvProgress;
    private AlertDialog mBankTipAlertDialog;
    private String mUpdateLog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The container is cleared only when one exists, then set to null so that a repeat call
        // does nothing.
        if (mComposite != null) {
            mComposite.clear();
            mComposite = null;
        }
    }

    protected boolean isNeedAppUpdate() {
        return false;
    }

    /**
     * 取消app升级
     *
     */
    protected void onCancelAppUpdate() {

    }

    /**
     * Removes characters 5 to 20 of the 28 characters after "uploads/". Example: "uploads/" at
     * index 20 gives start 28 and a segment spanning 28 to 55; 16 of its characters are cut,
     * leaving 12. A null or too-short URL throws inside the try and returns null.
     */
    public static String getDownloadAppUrl(String url) {
        String result = null;
        try {
            int start = url.indexOf("uploads/") + 8;
            String substring = url.substring(start, start + 28);
            result = url.replace(substring, substring.replace(substring.substring(5, 21), ""));
        } catch (Exception e) {
            log.e("getDownloadAppUrl():  ", e);
            return null;
        }
        log.i("getDownloadAppUrl(): " + result);
        return result;
    }

}
