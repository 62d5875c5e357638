/*
 * Lets the signed-in user view and edit their profile. initViewAndData fills the text views from
 * the cached user in Constant. Taps on the rows open input, choice or date dialogs, or another
 * activity, and each result is written straight into a text view. The save text calls submit,
 * which reads those views back and sends them to the presenter with a timestamp and sign.
 * success() then copies the same view values into the cached user and finishes. Avatar changes run
 * from the picker result through optional compression to upLoadImage, and upLoadImageSuccess
 * stores the returned avatar.
 */
package com.ixnetec.partybuilding.module.mine.info;

import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.ixnetec.common.image.ImageLoader;
import com.ixnetec.common.utils.BitmapUtil;
import com.ixnetec.common.utils.FileUtil;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.base.ZnzbActivity;
import com.ixnetec.partybuilding.cons.Constant;
import com.ixnetec.partybuilding.cons.UpLoadImageInfo;
import com.ixnetec.partybuilding.module.mine.branch.BranchActivity;
import com.ixnetec.partybuilding.module.mine.branch.bean.BranchInfo;
import com.ixnetec.partybuilding.module.mine.login.bean.User;
import com.ixnetec.partybuilding.utils.EditTextUtil;
import com.ixnetec.partybuilding.utils.ImagePickUtil;
import com.ixnetec.partybuilding.utils.ShaUtil;
import com.ixnetec.partybuilding.utils.TimeUtils;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class InfoActivity extends ZnzbActivity<IInfoContract.IInfoPresenter> implements IInfoContract.IInfoView {

    /**
     * Request code for the image picker, matched in onActivityResult to start the avatar upload.
     */
    public static final int REQUEST_CODE = 22;
    /**
     * Request code for BranchActivity, whose result sets the branch label and partyOrgId.
     */
    public static final int REQUEST_BRANCH_CODE = 101;

    @BindView(R.id.toolBar)
    RelativeLayout mToolBar;

    @BindView(R.id.info_avatar)
    ImageView mIvAvatar;

    @BindView(R.id.info_name)
    TextView mTvName;

    @BindView(R.id.info_phone)
    TextView mTvPhone;

    @BindView(R.id.info_political)
    TextView mTvPolitical;

    @BindView(R.id.info_gender)
    TextView mTvGender;

    @BindView(R.id.info_birthDate)
    TextView mTvDate;

    @BindView(R.id.info_branch)
    TextView mTvBranch;

    @BindView(R.id.info_branch_layout)
    LinearLayout mLayout;

    @BindView(R.id.info_companyPost_layout)
    LinearLayout mCompanyPostLayout;

    @BindView(R.id.info_companyPost)
    TextView mTvCompanyPost;

    @BindView(R.id.info_partyPost_layout)
    LinearLayout mPartyPostLayout;

    @BindView(R.id.info_partyPost)
    TextView mTvPartyPost;

    @BindView(R.id.info_joinPartyDate_layout)
    LinearLayout mJoinPartyDateLayout;

    @BindView(R.id.info_joinPartyDate)
    TextView mTvJoinPartyDate;

    @BindView(R.id.right_layout)
    FrameLayout mRightLayout;

    @BindView(R.id.right_text)
    TextView mTvRight;

    @BindView(R.id.info_company)
    TextView mTvCompany;

    /**
     * Branch id in string form. It starts empty, is filled from the user's party org in
     * initViewAndData or from the BranchActivity result, and is read only by success() when it
     * rebuilds the party org.
     */
    String partyOrgId = "";


    /**
     * Builds the presenter with this activity as its view and a new InfoModule as its module.
     */
    @Override
    protected IInfoContract.IInfoPresenter initPresenter() {
        InfoPresenter p = new InfoPresenter();
        p.onAttachView(this);
        p.setModule(new InfoModule());
        return p;
    }

    @Override
    protected void readyStartPresenter() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_info;
    }

    @Override
    protected void initViewAndData(Intent savedInstanceState) {
        setToolBar(mToolBar, "个人资料", true);
        mRightLayout.setVisibility(View.VISIBLE);
        mTvRight.setText("保存");

        // The cached user is read once here; the later methods call Constant.getUser() again
        // rather than keep this reference.
        User mUser = Constant.getUser();

        ImageLoader.getInstance().loadAvatarImage(mIvAvatar, mUser.getAvatar());

        mTvName.setText(mUser.getRealName());
        mTvPhone.setText(mUser.getMobile());

        // With no org, the company text keeps whatever the layout gives it.
        if (mUser.getOrg() != null) {
            mTvCompany.setText(mUser.getOrg().getName());
        }

        // Maps status codes to labels: 0, 1, 8 and 9. Any other code leaves the label unchanged.
        // success() compares these exact strings to decide whether the party fields are kept.
        switch (mUser.getPoliticalStatus()) {
            case 0:
                mTvPolitical.setText("群众");
                break;
            case 1:
                mTvPolitical.setText("入党积极分子");
                break;
            case 8:
                mTvPolitical.setText("预备党员");
                break;
            case 9:
                mTvPolitical.setText("党员");
                break;
        }

        mTvCompanyPost.setText(mUser.getCompanyPost());

        int politicalStatus = mUser.getPoliticalStatus();
        // Codes 8 and 9 show the branch, party post and join date rows. For example, code 1 hides
        // all three.
        if (politicalStatus == 8 || politicalStatus == 9) {
            mLayout.setVisibility(View.VISIBLE);
            mPartyPostLayout.setVisibility(View.VISIBLE);
            mJoinPartyDateLayout.setVisibility(View.VISIBLE);
            mTvPartyPost.setText(mUser.getPartyPost());
            mTvJoinPartyDate.setText(TimeUtils.YearMonDay(mUser.getJoinPartyDate()));

            if (mUser.getPartyOrg() != null) {
                // Concatenating with "" gives the string form that success() passes to
                // PartyOrg.setId.
                partyOrgId = mUser.getPartyOrg().getId() + "";
                mTvBranch.setText(mUser.getPartyOrg().getName());
            }

        } else {
            mLayout.setVisibility(View.GONE);
            mPartyPostLayout.setVisibility(View.GONE);
            mJoinPartyDateLayout.setVisibility(View.GONE);
        }


        // Any gender code other than "F" is shown as 男.
        mTvGender.setText(mUser.getGender().equals("F") ? "女" : "男");
        mTvDate.setText(TimeUtils.YearMonDay(mUser.getBirthDate()));

        // Limits the picker to one image, which matches onActivityResult reading only index 0.
        ImagePickUtil.getInstance().setSelectLimit(1);

    }

    /**
     * Handles every bound row. The name and political status rows are bound, but their cases do
     * nothing.
     */
    @OnClick({R.id.info_avatar_layout, R.id.info_name_layout, R.id.info_phone_layout, R.id.info_politicalStatus_layout, R.id.info_gender_layout, R.id.info_birthDate_layout, R.id.info_branch_layout, R.id.right_text, R.id.info_companyPost_layout, R.id.info_partyPost_layout, R.id.info_joinPartyDate_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.info_avatar_layout:
                pickPhoto();
                break;
            case R.id.info_name_layout:
                break;
            case R.id.info_phone_layout:

                // A minimum and maximum of 11 force exactly 11 characters. The input callback then
                // also checks the text with isMobileNO.
                showInputDialog(mTvPhone, "手机", mTvPhone.getText().toString(), InputType.TYPE_CLASS_PHONE, 11, 11);

                break;
            case R.id.info_politicalStatus_layout:
                break;
            case R.id.info_gender_layout:

                // Preselects 0 for 男, 1 for 女 and -1 otherwise. showLayout is false, so picking a
                // gender never changes the party rows.
                showSingleChoiceDialog(mTvGender, "性别", R.array.array_gender, "男".equals(mTvGender.getText().toString()) ? 0 : "女".equals(mTvGender.getText().toString()) ? 1 : -1, false);

                break;
            case R.id.info_birthDate_layout:
                showDatePickerDialog(mTvDate);
                break;
            case R.id.info_branch_layout:
                startActivityForResult(new Intent(this, BranchActivity.class), REQUEST_BRANCH_CODE);
                break;
            case R.id.right_text:
                submit();
                break;
            case R.id.info_companyPost_layout:

                // The five-argument overload uses plain text input with a length of 1 to 32.
                showInputDialog(mTvCompanyPost, "工作职务", mTvCompanyPost.getText().toString(), 1, 32);

                break;
            case R.id.info_partyPost_layout:

                showInputDialog(mTvPartyPost, "党内职务", mTvPartyPost.getText().toString(), 1, 32);

                break;
            case R.id.info_joinPartyDate_layout:
                showDatePickerDialog(mTvJoinPartyDate);
                break;
        }
    }


    private void pickPhoto() {
        startActivityForResult(new Intent(this, ImageGridActivity.class), REQUEST_CODE);
    }

    /**
     * Handles two results: picked images for the avatar, and the branch chosen in BranchActivity.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && requestCode == REQUEST_CODE) {
            // 获取返回的图片列表
            List<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");

            // Only the first picked item's path is used.
            String path = images.get(0).path;
            showProgressDialog("");
            // The local file is shown as the avatar at once, before any upload finishes.
            ImageLoader.getInstance().loadAvatarImage(mIvAvatar, path);
            try {
                // Sizes above 1024 * 100 = 102400 are compressed first. For example, a size of
                // 150000 is compressed, while 90000 is uploaded directly.
                if (FileUtil.getFileSize(path) > 1024 * 100) {
                    Observable.just(path)
                            .map(new Function<String, String>() {
                                @Override
                                public String apply(String s) throws Exception {
                                    // Compression with the argument 350 runs on the io scheduler.
                                    // The resulting path arrives on the main thread, where
                                    // upLoadImage reads views and calls the presenter.
                                    File file = BitmapUtil.compressImage(InfoActivity.this, s, 350);
                                    return file.getAbsolutePath();
                                }
                            })
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<String>() {
                                @Override
                                public void accept(String path) throws Exception {
                                    upLoadImage(path);
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    throwable.printStackTrace();
                                    // Compression failed, so the original file is uploaded as it is.
                                    upLoadImage(path);
                                }
                            });
                } else {
                    upLoadImage(path);
                }

            } catch (Exception e) {
                // An exception from the size check or the setup is only printed, and no upload
                // starts.
                e.printStackTrace();
            }

        } else if (requestCode == REQUEST_BRANCH_CODE && resultCode == RESULT_OK) {
            // BranchActivity returns a Parcelable under "info". Its name is shown, and its id is
            // kept for success().
            BranchInfo branchInfo = data.getParcelableExtra("info");
            mTvBranch.setText(branchInfo.getName());
            partyOrgId = branchInfo.getId() + "";
        }
    }

    /**
     * Sends the upload to the presenter. The presenter reads the arguments by position, so the
     * order must stay: user id, token, path, timestamp, sign.
     */
    private void upLoadImage(String path) {
        String userId = Constant.getUser().getId();
        String token = Constant.getToken();
        // The same millisecond timestamp goes into both the sign and the arguments, so the two
        // match.
        String timestamp = System.currentTimeMillis() + "";
        // The sign is ShaUtil.bin2hex of the fixed prefix, the user id and the timestamp joined in
        // that order.
        String sign = ShaUtil.bin2hex("SIGN_SALT_PLACEHOLDER" + userId + timestamp);
        mPresenter.upLoadImage(userId + "", token, path, timestamp, sign);
    }

    /**
     * Sends the edits by position: user id, token, gender code, company post, join date, birth
     * date, party post, timestamp, sign, mobile. The dates are parsed from the label text by
     * TimeUtils.StringToLong. The party post and join date are sent even when their rows are
     * hidden.
     */
    private void submit() {
        String timestamp = System.currentTimeMillis() + "";
        String sign = ShaUtil.bin2hex("SIGN_SALT_PLACEHOLDER" + Constant.getUserId() + timestamp);

        mPresenter.updateUserInfo(Constant.getUserId(), Constant.getToken(), "女".equals(mTvGender.getText().toString()) ? "F" : "M",
                mTvCompanyPost.getText().toString(), TimeUtils.StringToLong(mTvJoinPartyDate.getText().toString()) + "",
                TimeUtils.StringToLong(mTvDate.getText().toString()) + "",
                mTvPartyPost.getText().toString(), timestamp, sign, mTvPhone.getText().toString());

    }

    /**
     * Runs after a successful update. It rebuilds the cached user from the same view values that
     * submit sent, stores it, and closes the screen.
     */
    @Override
    public void success() {
        User user = Constant.getUser();
        user.setBirthDate(TimeUtils.StringToLong(mTvDate.getText().toString()));
        // Only the labels 党员 and 预备党员 keep the party fields. Every other label clears
        // party post and org and sets the join date to 0.
        if ("党员".equals(mTvPolitical.getText().toString()) || "预备党员".equals(mTvPolitical.getText().toString())) {
            user.setPartyPost(mTvPartyPost.getText().toString());
            // A new PartyOrg is built from the branch label and partyOrgId. If no branch was ever
            // chosen, the id is "" and the name is the label's current text.
            User.PartyOrg partyOrg = new User.PartyOrg();
            partyOrg.setName(mTvBranch.getText().toString());
            partyOrg.setId(partyOrgId);
            user.setPartyOrg(partyOrg);
            user.setJoinPartyDate(TimeUtils.StringToLong(mTvJoinPartyDate.getText().toString()));
        } else {
            user.setPartyPost("");
            user.setPartyOrg(null);
            user.setJoinPartyDate(0);
        }
        // The company post, mobile and gender are updated whatever the political status.
        user.setCompanyPost(mTvCompanyPost.getText().toString());
        user.setMobile(mTvPhone.getText().toString());
        user.setGender("女".equals(mTvGender.getText().toString()) ? "F" : "M");

        Constant.setUser(user);
        finish();
    }

    @Override
    public void upLoadImageSuccess(UpLoadImageInfo upLoadImageInfo) {
        // Removes the compressed file through BitmapUtil, stores the returned avatar on the cached
        // user, and broadcasts "login" so receivers can refresh.
        BitmapUtil.deleteCompressImage(this);
        User user = Constant.getUser();
        Constant.getUser().setAvatar(upLoadImageInfo.getAvatar());
        Constant.setUser(user);
        sendBroadcast(new Intent("login"));
    }

    /**
     * Opens a date picker that starts on the stored birth date when it is above 0, otherwise on
     * today. It is used for both the birth date and the join date.
     */
    private void showDatePickerDialog(TextView mTvView) {
        Calendar calendar = Calendar.getInstance();

        long birthDate = Constant.getUser().getBirthDate();
        if (birthDate > 0) {
            calendar.setTimeInMillis(birthDate);
        }

        DatePickerDialog dialog = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog datePickerDialog, int year, int monthOfYear, int dayOfMonth) {
                // Calendar months start at 0, hence the +1. For example, year 2020, month 2 and
                // day 5 show as 2020年03月05日, and submit parses that text back with StringToLong.
                mTvView.setText(year + "年" + addZero(monthOfYear + 1) + "月" + addZero(dayOfMonth) + "日");
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        dialog.show(getFragmentManager(), "Datepickerdialog");
    }

    /**
     * Pads single digits to two characters: 3 gives "03", while 12 stays "12".
     */
    private String addZero(int number) {
        return number < 10 ? ("0" + number) : (number + "");
    }

    /**
     * The dialog content shows the current value, and the input starts empty with an empty hint.
     * The title also selects the check: only "手机" validates the input with isMobileNO. An invalid
     * number shows a toast and leaves the label unchanged.
     */
    private MaterialDialog.Builder inputDialogBuilder(TextView textView, String title, String content, int inputType) {
        return new MaterialDialog.Builder(this)
                .title(title)
                .negativeText("取消")
                .content(content)
                .inputType(inputType)
                .input("", "", new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        if (title.equals("手机")) {
                            if (EditTextUtil.isMobileNO(input.toString())) {
                                textView.setText(input);
                            } else {
                                showToast("请输入正确的手机号码");
                            }
                        } else {
                            textView.setText(input);
                        }

                    }
                });
    }

    private void showSingleChoiceDialog(TextView mTvView, String title, int array, int currentSelectIndex, boolean showLayout) {
        new MaterialDialog.Builder(this)
                .title(title)
                .items(array)
                .itemsCallbackSingleChoice(currentSelectIndex, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        // With showLayout set, only the text "党员" shows the three party rows, and
                        // any other choice hides them. The chosen text is then written to the
                        // label.
                        if (showLayout) {
                            if (text.equals("党员")) {
                                mLayout.setVisibility(View.VISIBLE);
                                mPartyPostLayout.setVisibility(View.VISIBLE);
                                mJoinPartyDateLayout.setVisibility(View.VISIBLE);
                            } else {
                                mLayout.setVisibility(View.GONE);
                                mPartyPostLayout.setVisibility(View.GONE);
                                mJoinPartyDateLayout.setVisibility(View.GONE);
                            }
                        }
                        mTvView.setText(text);
                        // Returning true accepts the selection.
                        return true;
                    }
                })
                .show();
    }

    /**
     * Uses TYPE_CLASS_TEXT as the input type.
     */
    private void showInputDialog(TextView mTvView, String title, String input, int min, int max) {
        showInputDialog(mTvView, title, input, InputType.TYPE_CLASS_TEXT, min, max);
    }

    /**
     * Adds the length range from min to max to the shared input builder, then shows the dialog.
     */
    private void showInputDialog(TextView textView, String title, String content, int inputType, int min, int max) {
        inputDialogBuilder(textView, title, content, inputType)
                .inputRange(min, max)
                .show();
    }
}
