/*
 * A screen for writing a comment on a party-life item, with at most one attached picture. The item
 * id comes from the launching intent's extras. Text changes enable the send button and update a
 * character counter. A picked image is previewed, and files over 100 KB are compressed in the
 * background, with url replaced by the compressed path. On send, a logged-in user's id, token, a
 * timestamp and a SHA value go with the text and url to the presenter, and success() ends the
 * screen with RESULT_OK.
 */
package com.ixnetec.partybuilding.module.community.lifecomment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.ixnetec.common.image.ImageLoader;
import com.ixnetec.common.utils.BitmapUtil;
import com.ixnetec.common.utils.FileUtil;
import com.ixnetec.common.utils.StringUtils;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.base.ZnzbActivity;
import com.ixnetec.partybuilding.cons.Constant;
import com.ixnetec.partybuilding.module.mine.login.LoginActivity;
import com.ixnetec.partybuilding.utils.ImagePickUtil;
import com.ixnetec.partybuilding.utils.IntentUtils;
import com.ixnetec.partybuilding.utils.ShaUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;

/**
 * 党建生活评论
 */
public class LifeCommentActivity extends ZnzbActivity<ILifeCommentContract.ILifeCommentPresenter> implements ILifeCommentContract.ILifeCommentView {

    EditText mEditComment;
    ImageView mIvPhoto;
    ImageView mIvDelete;
    TextView  mBtn;
    FrameLayout mLayout;
    TextView mTvCount;

    /**
     * Request code for the image picker; onActivityResult handles only results that carry it.
     */
    private static final int REQUEST_CODE = 1008;

    /**
     * An empty string means no picture is attached; the model sends a picture part only when this
     * is non-empty.
     */
    private String url = "";
    /**
     * Stays 0 when the intent has no extras.
     */
    private int id;

    @Override
    protected ILifeCommentContract.ILifeCommentPresenter initPresenter() {
        // The model must be set and the view attached before the presenter is returned, because
        // submitComment uses both.
        LifeCommentPresenter presenter = new LifeCommentPresenter();
        presenter.setModule(new LifeCommentModule());
        presenter.onAttachView(this);
        return presenter;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_life_comment;
    }

    @Override
    protected void readyStartPresenter() {

    }

    @Override
    protected void initViewAndData(Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras != null) {
            id = extras.getInt("id");
        }


        mLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        mIvDelete.setVisibility(View.GONE);
        mEditComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The send button is enabled only while the text is non-empty.
                if (StringUtils.isEmpty(charSequence.toString())) {
                    mBtn.setEnabled(false);
                } else {
                    mBtn.setEnabled(true);
                }

                // The counter shows the current length over 260, for example "12/260" for 12
                // characters.
                mTvCount.setText(charSequence.length()+"/260");

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // 初始化
        ImagePickUtil.getInstance().setSelectLimit(1);
    }

    @Override
    public void success() {
        showToast("发表成功");
        // RESULT_OK tells the caller that a comment was posted.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && requestCode == REQUEST_CODE) {
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");

            // Only the first selected image is used.
            ImageItem imageItem = images.get(0);
            url=imageItem.path;

            ImageLoader.getInstance().loadImage(mIvPhoto,url);
            mIvDelete.setVisibility(View.VISIBLE);

            try {
                // Files over 102400 bytes are compressed. Until the background step finishes, url
                // still holds the original path, so a send made during compression uploads the
                // uncompressed file.
                if (FileUtil.getFileSize(imageItem.path) > 1024 * 100) {
                    showProgressDialog("图片压缩中...");

                    Observable.just(imageItem.path)
                        .map(new Function<String, String>() {
                            @Override
                            public String apply(String path) throws Exception {
                                // Runs on an io thread; the value passed is handed to BitmapUtil
                                // as given.
                                File file = BitmapUtil.compressImage(LifeCommentActivity.this, path, 350);

                                return file.getAbsolutePath();
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String path) throws Exception {
                                // Runs on the main thread, where the compressed path replaces url
                                // and the progress dialog closes.
                                url = path;
                                dismissProgressDialog();
                            }
                        });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_photo:
                startActivityForResult(new Intent(LifeCommentActivity.this, ImageGridActivity.class), REQUEST_CODE);
                break;
            case R.id.iv_delete:
                // Restores the add icon and clears url, so the next send goes without a picture.
                mIvPhoto.setImageResource(R.drawable.ic_add_menu);
                mIvDelete.setVisibility(View.GONE);
                url = "";
                break;
            case R.id.life_comment_btn:
                // A missing login flag or a null user sends the user to LoginActivity instead of
                // posting.
                if (!Constant.isIsLogin()||Constant.getUser()==null) {
                    IntentUtils.startActivity(this, LoginActivity.class, null);
                    return;
                }

                String userId = Constant.getUser().getId();
                String token = Constant.getToken();
                //时间戳
                String timeStamp = String.valueOf(System.currentTimeMillis());
                // The signature input joins a fixed key, the item id and the timestamp in that
                // order; for id 7 and timestamp T the input is the key followed by "7" and then T.
                String shaStr = "YOUR_APP_KEY" + id + timeStamp;
                //生成sha
                String sha = ShaUtil.bin2hex(shaStr);


                // The order is id, userId, token, timeStamp, sha, text, url, matching params[0] to
                // params[6] in LifeCommentModule.
                mPresenter.submitComment(id, userId, token, timeStamp, sha, mEditComment.getText().toString(), url);

                break;
        }
    }

}
