/*
 * MVP contract for the card list screen. The presenter exposes one paged request, and the module
 * adds nothing beyond the base module. The view receives a page of cards, an empty first page or a
 * failure.
 */
package com.ixnetec.partybuilding.module.community.cardList;

import com.ixnetec.partybuilding.base.IZnzbActivityContract;
import com.ixnetec.partybuilding.module.community.cardList.bean.CardInfo;

import java.util.List;

public interface ICardListContract {

    interface ICardListPresenter extends IZnzbActivityContract.IZnzbActivityPresenter<ICardListView, ICardListModule> {

        /**
         * Takes the page number as an int, 1 for the first page, followed by the user id string.
         */
        void getStudyList(Object... object );

    }

    interface ICardListModule extends IZnzbActivityContract.IZnzbActivityModule {

    }

    interface ICardListView extends IZnzbActivityContract.IZnzbActivityView<ICardListPresenter> {

        /**
         * action is one of CardListPresenter's two action codes.
         */
        void updateList(int action, List<CardInfo> list);

        void empty();

        void errorList();
    }


}
