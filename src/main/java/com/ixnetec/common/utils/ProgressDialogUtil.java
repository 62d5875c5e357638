/*
 * Holds one spinner-style ProgressDialog for a context and forwards message, cancelable, show and
 * dismiss calls to it.
 */
package com.ixnetec.common.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 功能：加载框
 */
public class ProgressDialogUtil {
    private final ProgressDialog mDialog;

    public ProgressDialogUtil(Context context) {
        mDialog = new ProgressDialog(context);
        mDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    }

    public void setProgressMessage(CharSequence message) {
        mDialog.setMessage(message);
    }

    public void setCancelable(boolean cancelable) {
        mDialog.setCancelable(cancelable);
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        // Checking isShowing lets dismiss be called when the dialog was never shown or is already
        // gone.
        if (mDialog.isShowing()) mDialog.dismiss();
    }
}
