/*
 * Dialog showing an organisation, a contact and a phone number set through setText. The call
 * button hands the stored phone number to the listener, and both buttons then dismiss. Unlike the
 * other dialogs here, the content view is set once in the constructor.
 */
package com.ixnetec.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ixnetec.partybuilding.R;

/**
 * 描述: 催办对话框：显示组织、联系人和电话，点"拨打"把电话交给监听
 */
public class UrgeDialog extends Dialog {
    private TextView mTvOrg;
    private TextView mTvContacts;
    private TextView mTvPhone;
    /**
     * Kept apart from mTvPhone so the click handler gets the value from the last setText; null
     * until setText is called.
     */
    private String phone;
    private OnDialogClickListener listener;

    public UrgeDialog(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_urge, null);
        mTvOrg = (TextView) view.findViewById(R.id.urge_org);
        mTvContacts = (TextView) view.findViewById(R.id.urge_contacts);
        mTvPhone = (TextView) view.findViewById(R.id.urge_phone);
        view.findViewById(R.id.urge_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The listener decides what to do with the number; the dialog only passes it
                    // on.
                    listener.onClick(phone);
                }
                dismiss();
            }
        });
        view.findViewById(R.id.urge_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Set in the constructor, so setText works before the first show.
        setContentView(view);
    }

    public void setText(String org, String contacts, String phone) {
        this.phone = phone;
        mTvOrg.setText(org);
        mTvContacts.setText(contacts);
        mTvPhone.setText(phone);
    }

    public void setOnClickListener(OnDialogClickListener listener) {
        this.listener = listener;
    }

    public interface OnDialogClickListener {
        void onClick(String phone);
    }
}
