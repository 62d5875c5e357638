/*
 * Builds the network request for branch data and hands it, with the action and listener, to the
 * inherited subscribe. One argument means a search by that text; any other count means the five
 * arguments are turned into a request map.
 */
package com.ixnetec.partybuilding.module.affairs.online.branch;

import com.ixnetec.common.rx.OnDataChangerListener;
import com.ixnetec.partybuilding.base.ZnzbActivityModule;
import com.ixnetec.partybuilding.module.affairs.online.branch.OnlineBranchContract.IOnlineBranchModule;
import com.ixnetec.partybuilding.module.mine.branch.bean.BranchInfo;
import com.ixnetec.partybuilding.net.HttpResult;
import com.ixnetec.partybuilding.net.HttpUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OnlineBranchModule extends ZnzbActivityModule implements IOnlineBranchModule {
    @Override
    public void loadData(int action, OnDataChangerListener dataListener, Object... params) {
        Observable<HttpResult<List<BranchInfo>>> observable;
        // Zero arguments, or two to four, throw ArrayIndexOutOfBoundsException; any arguments past
        // the fifth are ignored.
        if (params.length == 1 ) {
            //只有一个参数,为search参数
            observable = HttpUtils.getInstance().getApiService().getBranchList((String)params[0]);
        }else {
            //传入用户id
            Map<String, String> map = new HashMap<>();
            // Keys and order must match the activity's call: userId, token, roleId, time, sign.
            // Each value must be a String, or the cast fails.
            map.put("userId", (String)params[0]);
            map.put("token", (String)params[1]);
            map.put("roleId", (String)params[2]);
            map.put("time", (String)params[3]);
            map.put("sign", (String)params[4]);
            observable = HttpUtils.getInstance().getApiService().getAdminBranchList(map);
        }
        //返回的是HttpResult<List<BranchInfo>>
        subscribe(observable, action, dataListener, "党组织架构");
    }
}
