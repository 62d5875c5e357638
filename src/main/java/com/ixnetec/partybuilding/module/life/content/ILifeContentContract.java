/*
 * Groups the module, view and presenter interfaces of the life content list. Each presenter method
 * takes loose params and turns them into one request. The view receives list pages, an error, an
 * empty state, or a success callback keyed by the action code.
 */
package com.ixnetec.partybuilding.module.life.content;

import com.ixnetec.partybuilding.base.IZnzbFragmentContract;
import com.ixnetec.partybuilding.module.life.content.bean.LifeInfoBean;
import com.ixnetec.partybuilding.net.HttpResult;

import java.util.List;

public class ILifeContentContract {
    interface ILifeContentModule extends IZnzbFragmentContract.IZnzbFragmentModule {

    }

    interface ILifeContentView extends IZnzbFragmentContract.IZnzbFragmentView<ILifeContentPresenter> {

        /**
         * Receives the whole HttpResult rather than just the list, so the view can also read other
         * fields such as the digg ids.
         */
        void updateList(int action, HttpResult<List<LifeInfoBean>> result);

        void errorList();

        void empty();

        void success(int action, HttpResult result);
    }

    interface ILifeContentPresenter extends IZnzbFragmentContract.IZnzbFragmentPresenter<ILifeContentView, ILifeContentModule> {

        /**
         * 信息
         *
         * @param params
         */
        void loadCircleData(Object... params);

        /**
         * 点赞
         *
         * @param params
         */
        void like(Object... params);

        /**
         * 推荐
         *
         * @param params
         */
        void commend(Object... params);

        /**
         * 取消推荐
         *
         * @param params
         */
        void uncommend(Object... params);

        /**
         * 信息删除
         *
         * @param params
         */
        void delete(Object... params);

    }
}
