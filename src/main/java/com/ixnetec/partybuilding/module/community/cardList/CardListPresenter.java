/*
 * Mediates between CardListActivity and CardListModule. getStudyList picks an action from the page
 * number and forwards the request. onSuccess unpacks the HttpResult and calls updateList, empty or
 * errorList on the view.
 */
package com.ixnetec.partybuilding.module.community.cardList;

import com.ixnetec.partybuilding.base.ZnzbActivityPresenter;
import com.ixnetec.partybuilding.module.community.cardList.bean.CardInfo;
import com.ixnetec.partybuilding.net.HttpResult;

import java.util.List;

public class CardListPresenter extends ZnzbActivityPresenter<ICardListContract.ICardListView, ICardListContract.ICardListModule> implements ICardListContract.ICardListPresenter {

    /**
     * The activity compares against ACTION_GET_CARD to decide whether to replace the rows or
     * append to them.
     */
    public static final int ACTION_GET_CARD = 1;
    public static final int ACTION_GET_CARD_MORE = 2;


    @Override
    public void onStart(Object... args) {

    }

    @Override
    public void onSuccess(int action, Object object) {
        if (action == ACTION_GET_CARD || action == ACTION_GET_CARD_MORE) {
            HttpResult<List<CardInfo>> httpResult = (HttpResult<List<CardInfo>>) object;
            // Any result code other than 1 is reported as errorList, whatever the data holds.
            if (httpResult.getCode() == 1) {
                if (httpResult.getData() != null && httpResult.getData().size() > 0) {
                    mView.updateList(action, httpResult.getData());
                } else {
                    // An empty later page still goes to updateList, possibly with null data, so
                    // the view can stop load more. An empty first page goes to empty() instead.
                    if (action == ACTION_GET_CARD_MORE) {
                        mView.updateList(action, httpResult.getData());
                    } else {
                        mView.empty();
                    }
                }
            } else {
                mView.errorList();
            }
        }
    }

    @Override
    public void onError(int action, Throwable e) {
        super.onError(action, e);
    }

    @Override
    public void onCompleted(int action) {
        super.onCompleted(action);
    }

    @Override
    public void getStudyList(Object... object) {
        int act = (int) object[0];
        // Only page 1 maps to ACTION_GET_CARD; page 3, for example, maps to ACTION_GET_CARD_MORE.
        // The whole argument array, page first and user id second, is passed on unchanged.
        if (act == 1) {
            mModule.requestData(ACTION_GET_CARD, this, object);
        } else {
            mModule.requestData(ACTION_GET_CARD_MORE, this, object);
        }
    }
}
