/*
 * Data source for the card list. loadData handles only the two card actions and fetches one page
 * of cards through the shared API service. It passes the request, action and listener to the base
 * class's subscribe.
 */
package com.ixnetec.partybuilding.module.community.cardList;

import com.ixnetec.common.rx.OnDataChangerListener;
import com.ixnetec.partybuilding.base.ZnzbActivityModule;
import com.ixnetec.partybuilding.net.HttpUtils;

public class CardListModule extends ZnzbActivityModule implements ICardListContract.ICardListModule {

    @Override
    public void loadData(int action, OnDataChangerListener listener, Object... object) {
        // Any other action is ignored, and the listener is never called for it.
        if (action == CardListPresenter.ACTION_GET_CARD || action == CardListPresenter.ACTION_GET_CARD_MORE) {
            updateStudy(action, listener, object);
        }
    }


    private void updateStudy(int action, OnDataChangerListener listener, Object... object) {
        // object[0] must be the Integer page number and object[1] the String user id, the order
        // used by getStudyList. Any other order fails with a ClassCastException.
        subscribe(
                HttpUtils.getInstance().getApiService().getCardList((int) object[0], (String) object[1])
                , action, listener, "卡片学习");
    }


}
