/*
 * Maps presenter action codes to API calls. loadData sends ACTION_GET_DETAIL to getSessionsDetail
 * and ACTION_GET_MODEL_DETAIL to getMeetingModel, passing each observable to subscribe with the
 * listener and a label. Unknown actions do nothing.
 */
package com.ixnetec.partybuilding.module.affairs.sessions.detail;

import com.ixnetec.common.rx.OnDataChangerListener;
import com.ixnetec.partybuilding.base.ZnzbActivityModule;
import com.ixnetec.partybuilding.net.HttpUtils;

public class SessionsDetailModule extends ZnzbActivityModule implements SessionsDetailContract.ISessionsDetailModule {
  @Override
  public void loadData(int action, OnDataChangerListener rxListener, Object... params) {
    switch (action) {
      case SessionsDetailPresenter.ACTION_GET_MODEL_DETAIL:
        getModelDetail(action, rxListener, params);
        break;
      case SessionsDetailPresenter.ACTION_GET_DETAIL:
        getDetail(action, rxListener, params);
        break;
    }
  }

  /**
   * params must be an Integer followed by a String; any other order or type fails the cast before
   * the request is built.
   */
  private void getDetail(int action, OnDataChangerListener rxListener, Object[] params) {
    subscribe( HttpUtils.getInstance().getApiService()
            .getSessionsDetail((Integer) params[0],(String) params[1]), action, rxListener,"详情接口");
  }

  private void getModelDetail(int action, OnDataChangerListener rxListener, Object[] params) {
    subscribe( HttpUtils.getInstance().getApiService()
            .getMeetingModel((Integer) params[0],(String) params[1]), action, rxListener,"模板项接口");
  }
}
