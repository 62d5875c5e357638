/*
 * Connects the column-detail screen to its presenter and module. getNodeDetail takes the column id
 * as its first varargs value, and the view receives the loaded NodeInfo through updateInfo.
 */
package com.ixnetec.partybuilding.module.index.node;

import com.ixnetec.partybuilding.base.IZnzbActivityContract;
import com.ixnetec.partybuilding.module.index.bean.NodeInfo;

public interface NodeContract {
    interface INodeModule extends IZnzbActivityContract.IZnzbActivityModule {
    }

    interface INodeView extends IZnzbActivityContract.IZnzbActivityView<INodePresenter> {
        void updateInfo(NodeInfo data);
    }

    interface INodePresenter extends IZnzbActivityContract.IZnzbActivityPresenter<INodeView, INodeModule> {
        void getNodeDetail(Object... params);
    }
}
