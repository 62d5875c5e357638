/*
 * Declares the view, presenter and module roles for publishing a post. The presenter exposes add,
 * getToken and addVideo with untyped varargs. The view receives either a plain HttpResult or a
 * token result as a JsonObject, and the module adds nothing to the base module.
 */
package com.ixnetec.partybuilding.module.life.publish;

import com.google.gson.JsonObject;
import com.ixnetec.partybuilding.base.IZnzbActivityContract;
import com.ixnetec.partybuilding.net.HttpResult;

public interface IPublishContract {


    interface ICommentView extends IZnzbActivityContract.IZnzbActivityView<ICommentPresenter>{
        void success(HttpResult result);
        void updateToken(JsonObject result);
    }

    interface ICommentPresenter extends IZnzbActivityContract.IZnzbActivityPresenter<ICommentView,ICommentModule>{
        void add(Object... objects);
        void getToken(Object... objects);
        void addVideo(Object... objects);
    }

    interface ICommentModule extends IZnzbActivityContract.IZnzbActivityModule{
    }
}
