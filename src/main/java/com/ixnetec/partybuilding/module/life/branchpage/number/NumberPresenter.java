/*
 * Presenter for the member list. loadData requests the leader list, and loadDataMumber chooses the
 * refresh or load-more action from the page number. onSuccess unwraps each HttpResult and forwards
 * the list to the view along with the same action code, while errors and completion go to the base
 * presenter.
 */
package com.ixnetec.partybuilding.module.life.branchpage.number;

import com.ixnetec.partybuilding.base.ZnzbFragmentPresenter;
import com.ixnetec.partybuilding.module.life.branchpage.number.bean.LeaderBean;
import com.ixnetec.partybuilding.module.life.branchpage.number.bean.NumberBean;
import com.ixnetec.partybuilding.net.HttpResult;

import java.util.List;

public class NumberPresenter extends ZnzbFragmentPresenter<NumberContract.INumberView, NumberContract.INumberModule> implements NumberContract.INumberPresenter {
    /**
     * NumberModule's switch compares against these values, so each of the three must stay
     * distinct.
     */
    public static final int ACTION_GET_MEMBER_LIST = 0x05;
    public static final int ACTION_GET_MEMBER_LIST_MORE = 0x07;
    public static final int ACTION_GET_HEADER_LIST = 0x06;

    @Override
    public void onSuccess(int action, Object object) {
        switch (action){
            case ACTION_GET_HEADER_LIST:
                HttpResult result = (HttpResult) object;
                // When the code is 1 but the data is null, update receives null. update treats
                // that like an empty list and still requests members.
                if (result.getCode() == 1) {
                    mView.update((List<LeaderBean>)result.getData());
                } else {
                    mView.error();
                }
                break;
            case ACTION_GET_MEMBER_LIST:
            case ACTION_GET_MEMBER_LIST_MORE:
                HttpResult list = (HttpResult) object;
                // A code other than 1 on a member page makes no view call. The fragment's pageNo
                // then stays put, so the next load-more asks for the same page again.
                if (list.getCode() == 1) {
                    mView.updateStaff(action,(List<NumberBean>)list.getData());
                }
                break;

        }
    }

    @Override
    public void onError(int action, Throwable throwable) {
        super.onError(action, throwable);
    }

    @Override
    public void loadData(Object... objects) {
        mModule.requestData(ACTION_GET_HEADER_LIST,this, objects);
    }

    @Override
    public void loadDataMumber(Object... objects) {
        // objects[1] is unboxed from Integer, and a value of any other type throws
        // ClassCastException. Example: after one page has arrived, a load-more sends page 2 and so
        // uses ACTION_GET_MEMBER_LIST_MORE.
        if ((int)objects[1] == 1){
            mModule.requestData(ACTION_GET_MEMBER_LIST,this, objects);
        }else {
            mModule.requestData(ACTION_GET_MEMBER_LIST_MORE,this, objects);
        }

    }

    @Override
    public void onCompleted(int action) {
        super.onCompleted(action);
    }

    @Override
    public void onStart(Object... objects) {

    }
}
