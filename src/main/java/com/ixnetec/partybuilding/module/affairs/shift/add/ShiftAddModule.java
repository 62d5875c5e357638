/*
 * Turns positional arguments into a form map and sends the transfer request through the API
 * service; loadData ignores the action and always calls addShift.
 */
package com.ixnetec.partybuilding.module.affairs.shift.add;

import com.ixnetec.common.rx.OnDataChangerListener;
import com.ixnetec.partybuilding.base.ZnzbActivityModule;
import com.ixnetec.partybuilding.net.HttpUtils;

import java.util.HashMap;
import java.util.Map;

public class ShiftAddModule extends ZnzbActivityModule implements ShiftAddContract.IShiftAddModule {

  @Override
  public void loadData(int action, OnDataChangerListener listener, Object... params) {
    addShift(action, listener, params);
  }

  /**
   * Expects six arguments: indices 0 to 4 are Strings, with the destination at 4, and index 5 is
   * an Integer flag.
   */
  private void addShift(int action, OnDataChangerListener listener, Object[] params) {
    String shiftUserId = (String) params[0];//转岗用户iD
    String userId = (String) params[1];//当前登录用户Id
    Map<String, String> map = new HashMap<>();
    map.put("userId", userId);
    map.put("token", (String) params[2]);
    map.put("descr", (String) params[3]);
    if ((int) params[5] == 0) {
      map.put("outerOrgName", (String) params[4]);
    } else {
      map.put("toOrgId", (String) params[4]);
    }
    // Self-transfers use the single-argument endpoint; otherwise the member id is passed
    // separately. The last string is a label handed to subscribe.
    if (shiftUserId.equals(userId)) {
      subscribe(HttpUtils.getInstance().getApiService().addShift(map), action, listener, "自已申请");
    } else {
      subscribe(HttpUtils.getInstance().getApiService().addShift(shiftUserId, map), action, listener, "管理员申请");
    }
  }
}
