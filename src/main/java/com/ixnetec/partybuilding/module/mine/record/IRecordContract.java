/*
 * Defines the contract for the points-record screen: the view shows a header summary, the record
 * list, and empty or error states; the presenter fetches both through variadic arguments; the
 * module adds nothing to its base.
 */
package com.ixnetec.partybuilding.module.mine.record;

import com.ixnetec.partybuilding.base.IZnzbActivityContract;
import com.ixnetec.partybuilding.module.mine.record.bean.RecordInfo;
import com.ixnetec.partybuilding.module.mine.record.bean.RecordResultInfo;

import java.util.List;

public interface IRecordContract {
    interface  IRecordView extends IZnzbActivityContract.IZnzbActivityView<IRecordPresenter> {
        //获取数据空
        void empty();
        //获取数据发生错误
        void errorList();
        //更新列表
        void updateList(int action, List<RecordInfo> datas);
        //更新头部数据
        void updateInfo(RecordResultInfo info);
    }

    interface IRecordPresenter extends IZnzbActivityContract.IZnzbActivityPresenter<IRecordView, IRecordModule> {
        //获取头部信息数据
        void getInfo(Object... args);
        //获取积分记录
        void getRecord(Object... args);
    }

    interface IRecordModule extends IZnzbActivityContract.IZnzbActivityModule {
    }
}
