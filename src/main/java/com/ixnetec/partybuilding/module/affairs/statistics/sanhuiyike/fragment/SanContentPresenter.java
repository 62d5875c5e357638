/*
 * Mediates between the fragment and SanContentModule. Each load method forwards its arguments
 * under one action code. onSuccess uses the same code to cast the response and choose the view
 * callback.
 */
package com.ixnetec.partybuilding.module.affairs.statistics.sanhuiyike.fragment;

import com.ixnetec.partybuilding.base.ZnzbFragmentPresenter;
import com.ixnetec.partybuilding.module.affairs.statistics.sanhuiyike.bean.SanHttpBean;
import com.ixnetec.partybuilding.module.affairs.statistics.sanhuiyike.bean.StatisticsSanBean;
import com.ixnetec.partybuilding.module.mine.branch.bean.BranchInfo;
import com.ixnetec.partybuilding.net.HttpResult;

import java.util.List;

public class SanContentPresenter extends ZnzbFragmentPresenter<SanContentContract.ISanContentView, SanContentContract.ISanContentModule> implements SanContentContract.ISanContentPresenter {
    /**
     * These codes are shared with SanContentModule's switch.
     */
    public static final int ACTION_GET_MENU = 13;
    public static final int ACTION_GET_ORG = 14;
    public static final int ACTION_GET_BRANCH = 15;
    @Override
    public void onStart(Object... object) {

    }

    @Override
    public void onSuccess(int actions, Object data) {
        switch (actions){
            case ACTION_GET_MENU:
                StatisticsSanBean bean = (StatisticsSanBean) data;
                // The menu is used only with code 1; otherwise its message is shown as a toast.
                if (bean.getCode() == 1){
                    mView.updateMenu(bean);
                }else {
                    showToast(bean.getMsg());
                }
                break;
            case ACTION_GET_ORG:
                // Passed through as is; updateList turns null into the empty state.
                SanHttpBean sanHttpBean = (SanHttpBean) data;
                mView.updateList(sanHttpBean);
                break;
            case ACTION_GET_BRANCH:
                HttpResult httpResult = (HttpResult) data;
                // Code 1 with data passes the branches on. Any other code makes the view fall back
                // to the user's own organization.
                if (httpResult.getCode() == 1){
                    if (httpResult.getData() != null) {
                        mView.updateBranchList((List<BranchInfo>) httpResult.getData());
                    }
                }else {
                    mView.errorBranch();
                }
                break;
        }
    }

    @Override
    public void onNetError(int id, String message) {
        super.onNetError(id, message);
        // After the base handling, the view shows its error state.
        mView.onNetFail();
    }

    @Override
    public void onError(int id, Throwable t) {
        super.onError(id, t);
    }

    @Override
    public void onCompleted(int id) {
        super.onCompleted(id);

    }

    @Override
    public void loadData(Object... params) {
        mModule.requestData(ACTION_GET_ORG,this,params);
    }

    @Override
    public void loadMenu(Object... params) {
        mModule.requestData(ACTION_GET_MENU,this,params);
    }

    @Override
    public void loadBranch(Object... params) {
        mModule.requestData(ACTION_GET_BRANCH,this,params);
    }
}
