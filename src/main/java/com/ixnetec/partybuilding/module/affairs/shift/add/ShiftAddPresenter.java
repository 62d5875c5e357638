/*
 * Starts the add request and interprets its reply: addShift shows a progress dialog and asks the
 * module for ACTION_ADD_SHIFT with this presenter as the listener.
 */
package com.ixnetec.partybuilding.module.affairs.shift.add;

import com.ixnetec.partybuilding.base.ZnzbActivityPresenter;
import com.ixnetec.partybuilding.net.HttpResult;

public class ShiftAddPresenter extends
    ZnzbActivityPresenter<ShiftAddContract.IShiftAddView, ShiftAddContract.IShiftAddModule>
    implements ShiftAddContract.IShiftAddPresenter {

  public static final int ACTION_ADD_SHIFT = 15;

  @Override
  public void onStart(Object... params) {

  }

  @Override
  public void onSuccess(int action, Object data) {
    HttpResult result = (HttpResult) data;
    // Code 1 counts as success and closes the screen via addSuccess; any other code shows the
    // server's message.
    if (result.getCode() == 1) {
      mView.addSuccess();
    } else {
      showToast(result.getMsg());
    }
  }

  @Override
  public void onError(int action, Throwable e) {
    super.onError(action, e);
  }

  @Override
  public void onCompleted(int action) {
    super.onCompleted(action);
  }

  @Override
  public void addShift(Object... params) {
    showProgressDialog("");
    mModule.requestData(ACTION_ADD_SHIFT, this, params);
  }
}
