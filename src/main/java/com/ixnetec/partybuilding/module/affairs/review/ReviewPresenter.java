/*
 * Picks a refresh or load-more action from the requested page and routes each reply to the
 * matching view callback.
 */
package com.ixnetec.partybuilding.module.affairs.review;

import com.ixnetec.partybuilding.base.ZnzbActivityPresenter;
import com.ixnetec.partybuilding.module.affairs.review.bean.ReviewBean;
import com.ixnetec.partybuilding.net.HttpResult;

import java.util.List;

public class ReviewPresenter extends ZnzbActivityPresenter<ReviewContract.IReviewView, ReviewContract.IReviewModule> implements ReviewContract.IReviewPresenter{


    /**
     * The action code travels through the module, so onSuccess and the view can tell a refresh
     * (11) from a load-more (12).
     */
    public static final int ACTION_GET_LIST=11;
    public static final int ACTION_GET_MORE_LIST=12;


    @Override
    public void onSuccess(int action, Object success) {
        HttpResult<List<ReviewBean>> result= (HttpResult<List<ReviewBean>>) success;
        // Only code 1 counts as success; any other code goes to errorList.
        if (result.getCode()==1){
            if (result.getData()==null||result.getData().size()<=0){
                // An empty refresh shows the empty state. An empty load-more still reaches
                // updateList, so the view can turn load-more off.
                if (action==ACTION_GET_MORE_LIST){
                    mView.updateList(action,result.getData());
                }else{
                    mView.emptyList();
                }
            }
            else{
                mView.updateList(action,result.getData());
            }
        }else{
            mView.errorList();
        }
    }

    @Override
    public void onError(int action, Throwable throwable) {
        super.onError(action, throwable);
    }

    @Override
    public void onCompleted(int action) {
        super.onCompleted(action);
    }

    @Override
    public void getList(Object... args) {
        // Only page 1 is a refresh; page 3, for example, becomes ACTION_GET_MORE_LIST.
        if ((Integer) args[0]==1){
            mModule.requestData(ACTION_GET_LIST,this,args);
        }else{
            mModule.requestData(ACTION_GET_MORE_LIST,this,args);
        }
    }

    @Override
    public void onStart(Object... args) {

    }
}
