/*
 * Lets the user type an organisation name by hand and hands it back to the caller as an activity
 * result. Tapping submit runs resultEdit, which either returns the text under outerOrgName and
 * closes, or shows a toast and stays open when the field is empty.
 */
package com.ixnetec.partybuilding.module.affairs.shift.partyorg;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnetec.common.utils.StringUtils;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.base.ZnzbActivity;
import com.ixnetec.partybuilding.base.ZnzbActivityPresenter;

import butterknife.BindView;

public class PartyOrgInputActivity extends ZnzbActivity<ZnzbActivityPresenter> {

    @BindView(R.id.toolBar)
    RelativeLayout mToolBar;
    @BindView(R.id.shift_party_edit)
    EditText mEdit;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;

    @Override
    protected void initViewAndData(Intent savedInstanceState) {
        setToolBar(mToolBar, "集团外调动", true);
        mTvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resultEdit();
            }
        });
    }

    private void resultEdit() {
        String temp = mEdit.getText().toString();
        // Whatever StringUtils.isEmpty treats as empty is rejected here, so the caller gets no
        // blank outerOrgName with RESULT_OK.
        if (!StringUtils.isEmpty(temp)) {
            Intent intent = new Intent();
            intent.putExtra("outerOrgName", temp);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            showToast("请选择或输入党委党支部");
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_partyorg_input;
    }

    @Override
    protected ZnzbActivityPresenter initPresenter() {
        return null;
    }

    @Override
    protected void readyStartPresenter() {

    }
}
