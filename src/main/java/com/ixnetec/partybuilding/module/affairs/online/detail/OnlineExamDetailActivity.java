/*
 * Shows one party organisation's assessment summary. It reads an id and a title from the launching
 * Intent, labels the screen with that title and with yesterday's date, and asks the presenter for
 * that id's statistics when the presenter is ready. The presenter calls back updateList, which
 * sends each counted item to one of seven count labels according to its type. Four clickable rows
 * open follow-up lists, and each one carries the same id as partyOrgId.
 */
package com.ixnetec.partybuilding.module.affairs.online.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.base.ZnzbActivity;
import com.ixnetec.partybuilding.module.affairs.OnlineExamBean;
import com.ixnetec.partybuilding.module.affairs.middle.MiddleStudyActivity;
import com.ixnetec.partybuilding.module.affairs.review.ReviewActivity;
import com.ixnetec.partybuilding.module.affairs.sessions.SessionsActivity;
import com.ixnetec.partybuilding.utils.IntentUtils;
import com.ixnetec.partybuilding.utils.TimeUtils;

import java.util.List;

public class OnlineExamDetailActivity extends ZnzbActivity<OnlineExamDetailContract.IOnlineExamDetailPresenter> implements OnlineExamDetailContract.IOnlineExamDetailView{

    @BindView(R.id.toolBar)
    RelativeLayout mToolBar;
    @BindView(R.id.online_exam_detail_title)
    TextView mTvTitle;
    @BindView(R.id.online_exam_detail_time)
    TextView mTvTime;
    @BindView(R.id.branch_party_count)
    TextView mTvBranchParty;
    @BindView(R.id.branch_count)
    TextView mTvBranch;
    @BindView(R.id.party_count)
    TextView mTvParty;
    @BindView(R.id.party_course_count)
    TextView mTvPartyCourse;
    @BindView(R.id.middle_study_count)
    TextView mTvMiddleStudy;
    @BindView(R.id.party_meeting_count)
    TextView mTvPartyMeeting;
    @BindView(R.id.review_count)
    TextView mTvReview;

    /**
     * Organisation id taken from the Intent extras. It stays 0 when no extras arrive, and that 0
     * is then both the id requested and the partyOrgId passed on to the follow-up screens.
     */
    private int id;
    /**
     * Stays null without extras, and string concatenation then shows the text null in front of the
     * suffix.
     */
    private String title;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_online_exam_detail;
    }

    @Override
    protected OnlineExamDetailContract.IOnlineExamDetailPresenter initPresenter() {
        // The module is set and the view attached before the presenter is returned, so the
        // presenter has both ends in place before getDetail is called.
        OnlineExamDetailPresenter onlineExamDetailPresenter = new OnlineExamDetailPresenter();
        onlineExamDetailPresenter.setModule(new OnlineExamDetailModule());
        onlineExamDetailPresenter.onAttachView(this);
        return onlineExamDetailPresenter;
    }

    @Override
    protected void initViewAndData(Intent intent) {
        setToolBar(mToolBar, "支部考核", true);
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            id = bundle.getInt("id");
            title = bundle.getString("title");
        }
        mTvTitle.setText(title + "党务考核");
        // Subtracts one day in milliseconds (1000*60*60*24 = 86,400,000, which fits in an int), so
        // the stated cut-off is yesterday's date rather than today's.
        String day = TimeUtils.YearMonDay(System.currentTimeMillis() - 1000 * 60 * 60 * 24);
        mTvTime.setText("(统计日期截止为" + day + ")");
    }

    @Override
    protected void readyStartPresenter() {
        // The int id is boxed into an Integer inside the varargs array, and the module unboxes it
        // from objects[0].
        mPresenter.getDetail(id);
    }

    @OnClick({R.id.online_exam_detail_session_layout, R.id.online_exam_detail_middle_layout, R.id.online_exam_detail_meeting_layout, R.id.online_exam_detail_review_layout})
    public void onViewClicked(View view) {
        // Every target screen gets the organisation id as a String under partyOrgId.
        // MiddleStudyActivity serves two rows, which are told apart by their title and type extras
        // (4 or 5).
        Bundle bundle = new Bundle();
        bundle.putString("partyOrgId", id + "");
        switch (view.getId()) {
            case R.id.online_exam_detail_session_layout:
                IntentUtils.startActivity(this, SessionsActivity.class, bundle);
                break;
            case R.id.online_exam_detail_middle_layout:
                bundle.putString("title", "中心组学习");
                bundle.putInt("type", 4);
                IntentUtils.startActivity(this, MiddleStudyActivity.class, bundle);
                break;
            case R.id.online_exam_detail_meeting_layout:
                bundle.putString("title", "党建会议");
                bundle.putInt("type", 5);
                IntentUtils.startActivity(this, MiddleStudyActivity.class, bundle);
                break;
            case R.id.online_exam_detail_review_layout:
                IntentUtils.startActivity(this, ReviewActivity.class, bundle);
                break;
        }
    }

    @Override
    public void updateList(List<OnlineExamBean> list) {
        // Null or empty input leaves every label unchanged. Types 0 to 6 each own one label and
        // other types are skipped. A repeated type overwrites the earlier one, so the last item of
        // that type wins. For example, a bean with type 4 and count 3 sets the middle-study label
        // to 3 followed by the unit suffix.
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                OnlineExamBean bean = list.get(i);
                if (bean.getType() == 0) {
                    mTvBranchParty.setText(bean.getCount() + "次");
                } else if (bean.getType() == 1) {
                    mTvBranch.setText(bean.getCount() + "次");
                } else if (bean.getType() == 2) {
                    mTvParty.setText(bean.getCount() + "次");
                } else if (bean.getType() == 3) {
                    mTvPartyCourse.setText(bean.getCount() + "次");
                } else if (bean.getType() == 4) {
                    mTvMiddleStudy.setText(bean.getCount() + "次");
                } else if (bean.getType() == 5) {
                    mTvPartyMeeting.setText(bean.getCount() + "次");
                } else if (bean.getType() == 6) {
                    mTvReview.setText(bean.getCount() + "次");
                }
            }
        }
    }
}
