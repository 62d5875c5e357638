/*
 * Feedback screen where the user types an opinion, and the submit button is on only while the box
 * holds text. submit packs device, version, text, user and a signed timestamp into one presenter
 * call. On success the screen shows a toast and closes. Any other reply keeps the screen open and
 * shows the server's message.
 */
package com.ixnetec.partybuilding.module.mine.opinion;

import android.content.Intent;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.ixnetec.common.AppUtil.AppUtil;
import com.ixnetec.common.utils.StringUtils;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.base.ZnzbActivity;
import com.ixnetec.partybuilding.cons.Constant;
import com.ixnetec.partybuilding.utils.ShaUtil;

import java.net.URLDecoder;

public class OpinionActivity extends ZnzbActivity<IOpinionContract.IOpinionPresenter>
        implements IOpinionContract.IOpinionView {
    RelativeLayout mToolBar;
    EditText mEdit;
    Button mBtn;

    @Override
    protected IOpinionContract.IOpinionPresenter initPresenter() {
        OpinionPresenter presenter = new OpinionPresenter();
        presenter.setModule(new OpinionModule());
        presenter.onAttachView(this);
        return presenter;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_opinion;
    }

    @Override
    protected void readyStartPresenter() {

    }

    @Override
    protected void initViewAndData(Intent intent) {
        setToolBar(mToolBar,"意见反馈",true);
        mBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit();
            }
        });

        mEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The check uses the untrimmed text, so whitespace alone enables the button, while
                // submit then sends an empty string. Selected and enabled always change together,
                // so the button's style follows the same rule.
                if (StringUtils.isEmpty(charSequence.toString())){
                    mBtn.setSelected(false);
                    mBtn.setEnabled(false);
                }else{
                    mBtn.setSelected(true);
                    mBtn.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    private void submit(){
        String content = mEdit.getText().toString().trim();
        // The device description joins model and OS release with a comma; for example, model X and
        // release 12 give "X,12".
        String deviceName = Build.MODEL + "," + Build.VERSION.RELEASE;

        // The version name gets a V prefix, so 1.2.0 becomes V1.2.0.
        String year = "V" + AppUtil.getVersionName();

        //未登录状态下为空字符串
        String userId = "";
        if (Constant.isIsLogin()){
            userId = Constant.getUserId();
        }

        //时间戳
        String timestamp = "" + System.currentTimeMillis();
        // The sign input is the fixed key, the digit 1 and the timestamp; the same timestamp
        // string is sent alongside it.
        String sign = ShaUtil.bin2hex("SECRET_KEY_PLACEHOLDER" + 1 + timestamp);


        // The argument order is what the model request receives: device, version, content, user
        // id, timestamp, sign.
        mPresenter.opinion(deviceName, year, content, userId, timestamp, sign);

    }

    @Override
    public void success() {
        showToast("反馈成功");
        finish();
    }
}
