/*
 * Sign-up dialog with three buttons. Cancel only closes the dialog, join calls onJoinClick, and no
 * passes the trimmed reason text to onNoClick; every button dismisses afterwards. The view is
 * inflated in the constructor and attached as content on each show.
 */
package com.ixnetec.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.ixnetec.partybuilding.R;

/**
 * 描述: 主题党日报名对话框：参加，或填写原因后不参加
 */
public class PartyDayDialog extends Dialog {

    private final View view;
    private final EditText mEdit;
    /**
     * May stay null; the join and no buttons then only dismiss.
     */
    private OnDialogClickListener listener;

    public PartyDayDialog(Context context) {
        super(context);
        view = LayoutInflater.from(context).inflate(R.layout.dialog_party_day, null);
        mEdit = (EditText) view.findViewById(R.id.edit_reason);
        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.join).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, so it is called while the dialog is still
                // showing.
                if (listener != null) {
                    listener.onJoinClick();
                }
                dismiss();
            }
        });
        view.findViewById(R.id.no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The reason is trimmed and may be empty; no length or empty check is done
                    // here.
                    listener.onNoClick(mEdit.getText().toString().trim());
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
        // Content is attached here rather than in the constructor, so the same view is set every
        // time the dialog is shown.
        setContentView(view);
        super.show();
    }

    public interface OnDialogClickListener {
        void onNoClick(String content);

        void onJoinClick();
    }
}
