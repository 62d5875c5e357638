/*
 * Dialog with the dialog_upload layout that closes itself SHOW_TIME after start() is called.
 */
package com.ixnetec.partybuilding.module.life.branchpage.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ixnetec.partybuilding.R;

/**
 * 描述: 操作成功的提示框（如提醒已发送）：start()后约1.5秒自动关闭
 */
public class UpLoadDialog extends Dialog {
    private static final long SHOW_TIME = 1500;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public UpLoadDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_upload);
    }

    /**
     * start() does not show the dialog; callers show it themselves. The delayed dismiss runs on
     * the main looper 1500 ms later and acts only if the dialog is still showing.
     */
    public void start() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isShowing()) {
                    dismiss();
                }
            }
        }, SHOW_TIME);
    }
}
