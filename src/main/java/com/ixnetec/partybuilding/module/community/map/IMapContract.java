/*
 * Declares the view, presenter and module roles of the map screen: the presenter's loadData starts
 * a request and the view receives the resulting list through updateList.
 */
package com.ixnetec.partybuilding.module.community.map;

import com.ixnetec.partybuilding.base.IZnzbActivityContract;
import com.ixnetec.partybuilding.module.community.map.bean.MapInfo;

import java.util.List;

public interface IMapContract {

    interface IMapView extends IZnzbActivityContract.IZnzbActivityView<IMapPresenter>{

        void updateList(List<MapInfo> list);
    }

    interface IMapPresenter extends IZnzbActivityContract.IZnzbActivityPresenter<IMapView, IMapModule>{

        void loadData(Object ...args);
    }

    interface IMapModule extends IZnzbActivityContract.IZnzbActivityModule{

    }
}
