/*
 * Dialog with one text field. Send passes the trimmed text to the listener and closes, while
 * cancel only closes. The content view is attached in show.
 */
package com.ixnetec.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.ixnetec.partybuilding.R;

/**
 * 描述: 政治生日祝福对话框，输入祝福语后发送
 */
public class PeopleDialog extends Dialog {

    private final View view;
    private final EditText mEdit;
    private OnDialogClickListener listener;

    public PeopleDialog(Context context) {
        super(context);
        view = LayoutInflater.from(context).inflate(R.layout.dialog_people, null);
        mEdit = (EditText) view.findViewById(R.id.edit_blessing);
        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, send just closes the dialog and the text is dropped.
                if (listener != null) {
                    // The text is trimmed and may be empty.
                    listener.onClick(mEdit.getText().toString().trim());
                }
                dismiss();
            }
        });
    }

    public void setOnClickListener(OnDialogClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        // The same inflated view is set as content on every show.
        setContentView(view);
        super.show();
    }

    public interface OnDialogClickListener {
        void onClick(String text);
    }
}
