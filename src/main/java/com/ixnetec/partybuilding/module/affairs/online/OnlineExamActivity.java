/*
 * Shows a party branch's assessment statistics as three animated column charts (session, life and
 * develop), plus the signed-in user's avatar, name, post and branch. initViewAndData fills the
 * header from Constant.getUser(), seeds each chart with zero-valued columns and draws them.
 * readyStartPresenter asks the presenter for the branch detail by id, and updateDetail later
 * writes the returned counts into the same ColumnBean lists and redraws the charts. The lists and
 * the three running maxima are state shared by these steps, and updateDetail's type mapping
 * depends on the column order in each list.
 */
package com.ixnetec.partybuilding.module.affairs.online;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnetec.common.image.ImageLoader;
import com.ixnetec.common.utils.StringUtils;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.base.ZnzbActivity;
import com.ixnetec.partybuilding.cons.Constant;
import com.ixnetec.partybuilding.module.affairs.OnlineExamBean;
import com.ixnetec.partybuilding.module.affairs.online.branch.OnlineBranchActivity;
import com.ixnetec.partybuilding.utils.IntentUtils;
import com.ixnetec.partybuilding.utils.TimeUtils;
import com.ixnetec.partybuilding.view.CircleImageView;
import com.ixnetec.partybuilding.view.ColumnAnimationView;
import com.ixnetec.partybuilding.view.ColumnBean;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class OnlineExamActivity extends ZnzbActivity<OnlineExamContract.IOnlineExamPresenter> implements OnlineExamContract.IOnlineExamView{

    @BindView(R.id.sessions_situation)
    ColumnAnimationView sessionView;
    @BindView(R.id.life_situation)
    ColumnAnimationView lifeView;
    @BindView(R.id.develop_situation)
    ColumnAnimationView developView;
    @BindView(R.id.toolBar)
    RelativeLayout mToolBar;
    @BindView(R.id.online_exam_avater)
    CircleImageView mIvAvater;
    @BindView(R.id.online_exam_name)
    TextView mTvName;
    @BindView(R.id.online_exam_branch)
    TextView mTvBranch;
    @BindView(R.id.online_exam_branch_count)
    TextView mTvBranchCount;
    @BindView(R.id.online_exam_session_time)
    TextView mTvSessionTime;
    @BindView(R.id.online_exam_life_time)
    TextView mTvLifeTime;
    @BindView(R.id.online_exam_develop_time)
    TextView mTvDelevopTime;

    /**
     * Organisation id sent with the detail request; it stays 0 when there is no user or the user
     * has no party organisation.
     */
    private int id = 0;
    /**
     * Largest count seen so far for each chart. These only ever grow, because updateDetail never
     * resets them, and getMax turns them into each chart's scale.
     */
    private int sessionMax = 0;
    private int lifeMax = 0;
    private int developMax = 0;
    /**
     * initViewAndData fixes the column order and updateDetail writes by index, so reordering those
     * adds breaks the mapping from type to column.
     */
    private List<ColumnBean> sessionList = new ArrayList<>();
    private List<ColumnBean> lifeList = new ArrayList<>();
    private List<ColumnBean> developList = new ArrayList<>();


    @Override
    protected OnlineExamContract.IOnlineExamPresenter initPresenter() {
        OnlineExamPresenter presenter = new OnlineExamPresenter();
        presenter.setModule(new OnlineExamModule());
        // Attaching the view here lets the presenter call updateDetail on this activity when the
        // response arrives.
        presenter.onAttachView(this);
        return presenter;
    }

    @Override
    protected void initViewAndData(Intent intent) {
        setToolBar(mToolBar, "在线考核", true);
        // The cutoff shown is the current time minus 86400000 ms, which is 24 hours earlier.
        String time = "  (统计日期截止为" + TimeUtils.longToString(System.currentTimeMillis() - 86400000) + ")";
        mTvSessionTime.setText(time);
        mTvLifeTime.setText(time);
        mTvDelevopTime.setText(time);
        if (Constant.getUser() != null) {
            ImageLoader.getInstance().loadImage(mIvAvater, Constant.getUser().getAvatar());
            if (StringUtils.isEmpty(Constant.getUser().getPartyPost())) {
                mTvName.setText(Constant.getUser().getRealName());
            } else {
                mTvName.setText(Constant.getUser().getRealName() + " - " + Constant.getUser().getPartyPost());
            }

            if (Constant.getUser().getPartyOrg() != null) {
                mTvBranch.setText(Constant.getUser().getPartyOrg().getFullName());
                // Integer.parseInt throws NumberFormatException if the organisation id is not a
                // decimal integer.
                id = Integer.parseInt(Constant.getUser().getPartyOrg().getId());
            }


        }
        // Columns start at zero so the charts can draw before data arrives; while every max is 0,
        // getMax gives a scale of 50.
        sessionList.add(new ColumnBean("支部党员大会", 0));
        sessionList.add(new ColumnBean("支部委员会", 0));
        sessionList.add(new ColumnBean("党小组会", 0));
        sessionList.add(new ColumnBean("党课", 0));


        lifeList.add(new ColumnBean("民主评议", 0));
        lifeList.add(new ColumnBean("中心组学习", 0));
        lifeList.add(new ColumnBean("党建会议", 0));

        developList.add(new ColumnBean("入党积极分子", 0));
        developList.add(new ColumnBean("发展对象", 0));
        developList.add(new ColumnBean("预备党员", 0));


        sessionView.setData(getMax(sessionMax),sessionList,android.graphics.Color.parseColor("#FFB8A7"));
        lifeView.setData(getMax(lifeMax),lifeList,android.graphics.Color.parseColor("#C7A7FF"));
        developView.setData(getMax(developMax),developList,android.graphics.Color.parseColor("#FF88A8"));

        mTvBranchCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtils.startActivity(OnlineExamActivity.this,OnlineBranchActivity.class,null);
            }
        });
    }

    @Override
    protected void readyStartPresenter() {
        // Sends whatever id holds at this moment; the presenter forwards it as the module's first
        // argument, which is cast to Integer there.
        mPresenter.getDetail(id);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_online_exam;
    }

    @Override
    public void updateDetail(List<OnlineExamBean> datas) {
        // With null or empty data the loop is skipped, and the charts are redrawn with their
        // current values.
        if(datas!=null&&datas.size()>0){
            for(int i = 0;i<datas.size();i++){
                OnlineExamBean bean = datas.get(i);
                int count = bean.getCount();
                // Types 0 to 3 fill session columns 0 to 3 in order, 4 and 5 fill life columns 1
                // and 2, 6 fills life column 0, and 7 to 9 fill develop columns 0 to 2; any other
                // type is ignored. A repeated type overwrites its column while the max keeps the
                // larger count: counts 80 then 30 for type 0 leave the column at 30 and sessionMax
                // at 80.
                if(bean.getType()==0){
                    sessionMax= sessionMax>count?sessionMax:count;
                    sessionList.get(0).setData(count);
                }else if(bean.getType()==1){
                    sessionMax= sessionMax>count?sessionMax:count;
                    sessionList.get(1).setData(count);
                }else if(bean.getType()==2){
                    sessionMax= sessionMax>count?sessionMax:count;
                    sessionList.get(2).setData(count);
                }else if(bean.getType()==3){
                    sessionMax= sessionMax>count?sessionMax:count;
                    sessionList.get(3).setData(count);
                }else if(bean.getType()==4){
                    lifeMax= lifeMax>count?lifeMax:count;
                    lifeList.get(1).setData(count);
                }else if(bean.getType()==5){
                    lifeMax= lifeMax>count?lifeMax:count;
                    lifeList.get(2).setData(count);
                }else if(bean.getType()==6){
                    lifeMax= lifeMax>count?lifeMax:count;
                    lifeList.get(0).setData(count);
                }else if(bean.getType()==7){
                    developMax= developMax>count?developMax:count;
                    developList.get(0).setData(count);
                }else if(bean.getType()==8){
                    developMax= developMax>count?developMax:count;
                    developList.get(1).setData(count);
                }else if(bean.getType()==9){
                    developMax= developMax>count?developMax:count;
                    developList.get(2).setData(count);
                }
            }
        }
        // These calls pass the same list objects, which now hold the new counts, with a scale
        // derived from each max.
        sessionView.setData(getMax(sessionMax),sessionList,android.graphics.Color.parseColor("#FFB8A7"));
        lifeView.setData(getMax(lifeMax),lifeList,android.graphics.Color.parseColor("#C7A7FF"));
        developView.setData(getMax(developMax),developList,android.graphics.Color.parseColor("#FF88A8"));
    }

    /**
     * Rounds the largest count up to the next step of 50 to give the chart scale. For
     * example, 73 gives 100 and 150 gives 150.
     */
    private int getMax(int max){
        if(max>=0&&max<=50){
            return 50;
        }else if(max>50&&max<=100){
            return 100;
        }else if(max>100&&max<=150){
            return 150;
        }else if(max>150&&max<=200){
            return 200;
        }else if(max>200){
            // Above 200 the count rounds up to a multiple of 50: 201 gives (201 + 49) / 50 * 50 =
            // 250, and 250 stays 250.
            return (max + 49) / 50 * 50;
        }
        // Reached only when max is negative.
        return 0;
    }
}
