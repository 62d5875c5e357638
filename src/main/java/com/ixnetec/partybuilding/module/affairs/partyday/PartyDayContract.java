/*
 * Declares the roles of the party-day list screen. The view gets one of three outcomes: a page of
 * items tagged with its action, an empty first page, or a failure. The presenter takes the paging
 * arguments as varargs.
 */
package com.ixnetec.partybuilding.module.affairs.partyday;

import com.ixnetec.partybuilding.base.IZnzbActivityContract;
import com.ixnetec.partybuilding.module.affairs.partyday.bean.PartyDayBean;

import java.util.List;

public interface PartyDayContract {

    interface IPartyDayView extends IZnzbActivityContract.IZnzbActivityView<IPartyDayPresenter>{

        void updateList(int what, List<PartyDayBean> list);

        void emptyList();

        void errorList();
    }

    interface IPartyDayPresenter extends IZnzbActivityContract.IZnzbActivityPresenter<IPartyDayView, IPartyDayModule>{

        void getList(Object... objects);
    }

    interface IPartyDayModule extends IZnzbActivityContract.IZnzbActivityModule{

    }
}
