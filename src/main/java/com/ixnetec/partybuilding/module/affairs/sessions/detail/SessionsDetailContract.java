/*
 * Defines the view, presenter and module roles for the session detail screen. The presenter
 * exposes two untyped requests, and the view receives the loaded bean through updateList.
 */
package com.ixnetec.partybuilding.module.affairs.sessions.detail;

import com.ixnetec.partybuilding.base.IZnzbActivityContract;

public interface SessionsDetailContract {
  interface ISessionsDetailView extends IZnzbActivityContract.IZnzbActivityView<ISessionsDetailPresenter> {
    void updateList(SessionsDetailBean info);
  }

  interface ISessionsDetailPresenter extends IZnzbActivityContract.IZnzbActivityPresenter<ISessionsDetailView, ISessionsDetailModule> {
    void getDetail(Object... params);
    void getModelDetail(Object... params);
  }

  interface ISessionsDetailModule extends IZnzbActivityContract.IZnzbActivityModule {
  }
}
