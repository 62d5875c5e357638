/*
 * Screen that takes free text and sends it through the SelfComment presenter as a comment for the
 * id read from the launching Intent, signed with the current time. On success it shows a toast and
 * finishes. The list and detail callbacks of the shared view contract are left empty because this
 * screen only submits.
 */
package com.ixnetec.partybuilding.module.affairs.review.comment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.ixnetec.common.utils.SoftInputUtil;
import com.ixnetec.common.utils.StringUtils;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.base.ZnzbActivity;
import com.ixnetec.partybuilding.cons.Constant;
import com.ixnetec.partybuilding.module.affairs.review.self.SelfCommentContract;
import com.ixnetec.partybuilding.module.affairs.review.self.SelfCommentModule;
import com.ixnetec.partybuilding.module.affairs.review.self.SelfCommentPresenter;
import com.ixnetec.partybuilding.module.affairs.review.self.bean.SelfBean;
import com.ixnetec.partybuilding.module.affairs.review.self.bean.SelfListBean;
import com.ixnetec.partybuilding.utils.ShaUtil;

import java.util.List;

/**
 * 自评：写下本人在民主评议（"id"）中的自评，经 postDemocratic 提交，成功后关闭
 */
public class UploadCommentActivity extends ZnzbActivity<SelfCommentContract.ISelfCommentPresenter>
        implements SelfCommentContract.ISelfCommentView {

    private EditText mEdit;
    private int id;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_upload_comment;
    }

    @Override
    protected SelfCommentContract.ISelfCommentPresenter initPresenter() {
        // The module is set and this view attached before the presenter is returned, so both are
        // in place when submit calls postComment.
        SelfCommentPresenter presenter = new SelfCommentPresenter();
        presenter.setModule(new SelfCommentModule());
        presenter.onAttachView(this);
        return presenter;
    }

    @Override
    protected void initViewAndData(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            // getInt returns 0 when "id" is absent, and id also stays 0 when there are no extras
            // at all.
            id = bundle.getInt("id");
        }
        setToolBar(findViewById(R.id.toolBar), "自评", true);
        mEdit = (EditText) findViewById(R.id.edit_submit);
        findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        // The keyboard is closed first, so it is gone on every path, including the empty-text
        // return.
        SoftInputUtil.closeSoftInput(this);
        String content = mEdit.getText().toString();
        // Only an empty string is rejected; text made only of spaces passes.
        if (StringUtils.isEmpty(content)) {
            showToast("请输入自评内容");
            return;
        }
        String timestamp = String.valueOf(System.currentTimeMillis());
        // The signature input is the constant prefix, then id, then timestamp, in that order; the
        // same timestamp string is passed to postComment, so the value signed is the value sent.
        String sign = ShaUtil.bin2hex("APP_SECRET_PLACEHOLDER" + id + timestamp);
        //自评没有上级评论和等级
        mPresenter.postComment(id, Constant.getUserId(), Constant.getToken(), timestamp, sign, content, "", "");
    }

    /**
     * Left empty: this screen loads nothing when the presenter starts.
     */
    @Override
    protected void readyStartPresenter() {
    }

    @Override
    public void onSuccess() {
        showToast("提交成功");
        finish();
    }

    @Override
    public void updateList(int type, List<SelfListBean> list) {
    }

    @Override
    public void emptyList() {
    }

    @Override
    public void errorList() {
    }

    @Override
    public void updateSelf(SelfBean bean) {
    }
}
