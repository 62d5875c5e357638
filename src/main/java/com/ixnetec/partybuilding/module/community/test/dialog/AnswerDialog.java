/*
 * Shows a list of strings as a five-column grid in a full-screen, transparent dialog and reports
 * which cell was tapped. The constructor inflates the layout and fills the grid right away. show
 * then attaches that prebuilt view as the content before the dialog appears. Tapping a cell passes
 * its position to the registered OnDialogClickListener and closes the dialog, and the close text
 * also closes it.
 */
package com.ixnetec.partybuilding.module.community.test.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnetec.common.adapter.BaseRecyclerAdapter;
import com.ixnetec.partybuilding.R;

import java.util.List;

public class AnswerDialog extends Dialog {

    private View view;
    private TextView mTvClose;
    private RecyclerView mRecyclerView;
    private OnDialogClickListener listener;
    private List<String> mList;

    /**
     * The list must be supplied here because initView runs inside the constructor and hands the
     * list to the grid adapter at once.
     */
    public AnswerDialog(Context context, List<String> mList) {
        super(context, R.style.BottomDialog);
        this.mList = mList;
        initView(context);
    }

    private void initView(Context context) {
        // The view is inflated with no parent so it can be set as the dialog's content later, in
        // show.
        view = LayoutInflater.from(context).inflate(R.layout.dialog_result, null);
        mTvClose = (TextView) view.findViewById(R.id.dialog_close);
        mTvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        setList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // The translucent bar flags need API 19, so older devices get a plain full-screen window
        // instead.
        if (Build.VERSION.SDK_INT < 19) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        this.setCanceledOnTouchOutside(true);
    }

    /**
     * Each call builds a fresh adapter from mList and replaces the previous one, and the item
     * listener is attached only to the new adapter.
     */
    public void setList() {
        DialogAdapter adapter = new DialogAdapter();
        adapter.setDataAndRefresh(mList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 5);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onRecyclerViewItemClick(View v, int position) {
                // With no listener set, a tap does nothing and does not even dismiss the dialog.
                // The position is an index into mList.
                if (listener != null) {
                    listener.onClick(position);
                    dismiss();
                }
            }
        });
    }


    public void setOnClickListener(OnDialogClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        setContentView(view);
        super.show();
    }

    public interface OnDialogClickListener {
        void onClick(int position);
    }
}
