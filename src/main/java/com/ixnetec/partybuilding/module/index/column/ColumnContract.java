/*
 * Connects the column screen's presenter, view and module. The view requests data through
 * loadNoteData and receives the nodes through updateNodeList.
 */
package com.ixnetec.partybuilding.module.index.column;

import com.ixnetec.partybuilding.base.IZnzbActivityContract;
import com.ixnetec.partybuilding.module.index.bean.ColumnInfo;

import java.util.List;

public interface ColumnContract {

    interface IColumnPresenter extends IZnzbActivityContract.IZnzbActivityPresenter<IColumnView, IColumnModule> {
        /**
         * The first argument must be the column id as a String, because ColumnModule casts
         * objects[0] to String.
         */
        void loadNoteData(Object... objects);
    }

    interface IColumnView extends IZnzbActivityContract.IZnzbActivityView<IColumnPresenter> {

        void updateNodeList(List<ColumnInfo> list);

    }

    interface IColumnModule extends IZnzbActivityContract.IZnzbActivityModule {

    }
}
