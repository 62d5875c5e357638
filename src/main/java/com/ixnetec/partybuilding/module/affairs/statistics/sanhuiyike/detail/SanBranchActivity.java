/*
 * Shows one organisation's yearly completion detail. Extras from the starting intent supply the
 * organisation id, eType, year list and selected index. readyStartPresenter and year changes ask
 * SanBranchPresenter for data, and updateData draws the actual counts on the LineView, scaled to
 * the largest target. The remind button sends a signed request, and a successful reply shows a
 * dialog through success. The urge button opens a contact dialog, and the number chosen there is
 * dialled once call permission is granted.
 */
package com.ixnetec.partybuilding.module.affairs.statistics.sanhuiyike.detail;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ganxin.library.LoadDataLayout;
import com.ixnetec.common.adapter.BaseRecyclerAdapter;
import com.ixnetec.common.dialog.UrgeDialog;
import com.ixnetec.common.utils.StringUtils;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.base.ZnzbActivity;
import com.ixnetec.partybuilding.cons.Constant;
import com.ixnetec.partybuilding.module.affairs.partyday.PartyDayActivity;
import com.ixnetec.partybuilding.module.affairs.sessions.SessionsActivity;
import com.ixnetec.partybuilding.module.affairs.statistics.sanhuiyike.bean.OrgInfo;
import com.ixnetec.partybuilding.module.life.branchpage.dialog.UpLoadDialog;
import com.ixnetec.partybuilding.utils.IntentUtils;
import com.ixnetec.partybuilding.utils.PopWindowUtil;
import com.ixnetec.partybuilding.utils.ShaUtil;
import com.ixnetec.partybuilding.view.LineView;

import java.util.ArrayList;
import java.util.List;

public class SanBranchActivity extends ZnzbActivity<SanBranchContract.ISanBranchPresenter> implements SanBranchContract.ISanBranchView {
    @BindView(R.id.choose_year)
    TextView mTvYear;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.left_layout)
    FrameLayout mLayoutLeft;
    @BindView(R.id.right_layout)
    FrameLayout mLayoutRight;
    @BindView(R.id.lineView)
    LineView lineView;
    @BindView(R.id.loadDataLayout)
    LoadDataLayout loadDataLayout;
    /**
     * Position in year of the year shown; every data request sends year.get(yearIndex).
     */
    private int yearIndex;
    private ArrayList<String> year;
    private String orgId = "";
    private String eType = "";
    private String orgName = "";
    /**
     * phone starts as the extra and is replaced by the number picked in the urge dialog before
     * dialling.
     */
    private String contacts, phone;
    /**
     * Top value handed to the chart, never below 1.
     */
    private int max = 1;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_san_detail;
    }

    @Override
    protected SanBranchContract.ISanBranchPresenter initPresenter() {

        // The presenter gets its module and this view before it is returned, so mPresenter can
        // send requests right away.
        SanBranchPresenter presenter = new SanBranchPresenter();
        presenter.setModule(new SanBranchModule());
        presenter.onAttachView(this);
        return presenter;
    }

    @Override
    protected void initViewAndData(Intent intentData) {
        // Without extras, orgId and eType stay empty and year stays null, yet initData and
        // showYear call year.get. Callers must therefore pass a "year" list and a "yearIndex"
        // inside it.
        Bundle bundle = intentData.getExtras();
        if (bundle != null) {
            orgId = bundle.getString("orgId");
            eType = bundle.getString("eType");
            yearIndex = bundle.getInt("yearIndex");
            year = bundle.getStringArrayList("year");
            // The right button shows only when the caller sets "see" to true.
            boolean isShow = bundle.getBoolean("see", false);
            orgName = bundle.getString("orgName");
            contacts = bundle.getString("contacts");
            phone = bundle.getString("phone");
            mTvYear.setText(year.get(yearIndex));
            mTvTitle.setText(orgName);
            mTvStatus.setText(year.get(yearIndex) + "年度完成情况");
            if (isShow) {
                mLayoutRight.setVisibility(View.VISIBLE);

            } else {
                mLayoutRight.setVisibility(View.GONE);
            }
        }
        // Retry repeats the full load, loading state included.
        loadDataLayout.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int status) {
                readyStartPresenter();
            }
        });
        mLayoutRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("partyOrgId", orgId);
                // eType must be set, since equals is called on it. "4" opens PartyDayActivity and
                // any other value opens SessionsActivity; both receive orgId as "partyOrgId".
                if (eType.equals("4")) {
                    IntentUtils.startActivity(SanBranchActivity.this, PartyDayActivity.class, bundle);
                } else {
                    IntentUtils.startActivity(SanBranchActivity.this, SessionsActivity.class, bundle);
                }

            }
        });
    }

    @Override
    protected void readyStartPresenter() {
        // The loading state comes first; updateData switches it to SUCCESS when the presenter
        // delivers a result.
        loadDataLayout.setStatus(LoadDataLayout.LOADING);
        initData();
    }

    private void initData() {
        // The argument order orgId, eType, year is the order SanBranchModule.getData reads by
        // index. orgId becomes the first argument of getStatisDetail, and the other two go into
        // its map.
        mPresenter.getData(orgId, eType, year.get(yearIndex));
    }

    @OnClick({R.id.choose_year, R.id.left_layout, R.id.tv_tixing, R.id.tv_cuiban})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.choose_year:
                showYear();
                break;
            case R.id.left_layout:
                finish();
                break;
            case R.id.tv_tixing:
                String id = Constant.getUserId();
                String token = Constant.getToken();
                // Milliseconds since the epoch as a decimal string; the same string is both signed
                // and sent as "time".
                String time = System.currentTimeMillis() + "";
                String singKey = "SIGN_KEY_PLACEHOLDER";
                // The signature is ShaUtil.bin2hex over the key, orgId and time joined in that
                // order, so changing any part or its order changes it.
                String sign = ShaUtil.bin2hex(singKey + orgId + time);
                // SanBranchModule.sendTip reads these six arguments by index. orgId goes first to
                // statisSendTip, and the rest go into the map as eType, userId, token, time and
                // sign.
                mPresenter.sendTip(orgId, eType, id, token, time, sign);
                break;
            case R.id.tv_cuiban:
                showPhone();

                break;
        }
    }

    //showPhone
    private void showPhone() {
        // Users whose role is null get a toast instead of the dialog.
        if (Constant.getUser().getRole() != null) {
            UrgeDialog dialog = new UrgeDialog(this);
            dialog.setText(orgName, contacts, phone);
            dialog.setOnClickListener(new UrgeDialog.OnDialogClickListener() {
                @Override
                public void onClick(String position) {
                    // The string handed back is stored as the number to dial; the call itself
                    // waits for requestPermissionSucceed.
                    phone = position;
                    requestPermissions(100, R.array.call_phone_runtime_permissions);
                }
            });
            dialog.show();
        } else {
            showToast("无权限操作");
        }
    }

    @Override
    protected void requestPermissionSucceed(int requestCode, List<String> grantPermissions) {
        super.requestPermissionSucceed(requestCode, grantPermissions);
        // The request code is not checked here; request 100 from showPhone is the only request
        // made in this class. An empty number returns without dialling.
        if (StringUtils.isEmpty(phone)) {
            return;
        }
        Intent intent = new Intent();
        // ACTION_CALL with a "tel:" URI places the call directly rather than opening the dialler,
        // which is why call permission is requested first.
        intent.setAction(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    /**
     * 选择年
     */
    private void showYear() {
        PopWindowUtil.showStatistics(this, mTvYear, year, yearIndex, new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onRecyclerViewItemClick(View view, int position) {
                // Picking the year already shown does nothing. A new year updates both labels and
                // refetches, without setting the loading state.
                if (yearIndex != position) {
                    yearIndex = position;
                    mTvYear.setText(year.get(yearIndex));
                    mTvStatus.setText(year.get(yearIndex) + "年度完成情况");
                    initData();

                }
            }
        });

    }

    @Override
    public void updateData(int action, List<OrgInfo> data) {
        loadDataLayout.setStatus(LoadDataLayout.SUCCESS);
        List<Integer> b = new ArrayList<>();
        // Reset on each result, so an earlier year's targets don't raise the scale. For example,
        // actual counts 3, 12, 5 with targets 4, 12, 8 give b = [3, 12, 5] and max = 12. If every
        // target is 0, max stays 1.
        max = 1;
        // For a null or empty list the chart is left unchanged and still shows the last data
        // drawn.
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                OrgInfo info = data.get(i);
                int k = info.getActualCount();
                int j = info.getTargetCount();
                max = max >= j ? max : j;
                b.add(k);
            }
            lineView.setData(b, max);
        }

    }

    @Override
    public void success() {
        // Runs when the remind request returns code 1; start is called before show.
        UpLoadDialog upLoadDialog = new UpLoadDialog(this);
        upLoadDialog.start();
        upLoadDialog.show();
    }
}
