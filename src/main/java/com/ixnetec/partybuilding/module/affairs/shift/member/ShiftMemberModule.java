/*
 * Turns presenter requests into server calls, choosing the call by action code and passing each
 * through subscribe with a label for the request.
 */
package com.ixnetec.partybuilding.module.affairs.shift.member;

import com.ixnetec.common.rx.OnDataChangerListener;
import com.ixnetec.partybuilding.base.ZnzbActivityModule;
import com.ixnetec.partybuilding.net.HttpUtils;

public class ShiftMemberModule extends ZnzbActivityModule implements ShiftMemberContract.IShiftMemberModule {

    @Override
    public void loadData(int action, OnDataChangerListener listener, Object... obj) {
        // Only the search code is singled out; every other code, ACTION_GET_LIST and
        // ACTION_GET_MORE_LIST included, loads the branch list.
        switch (action) {
            case ShiftMemberPresenter.ACTION_GET_SEARCH://搜索
                search(action, listener, obj);
                break;
            default:
                getList(action, listener, obj);
                break;
        }
    }

    //搜索
    private void search(int action, OnDataChangerListener listener, Object... obj) {
        subscribe(HttpUtils.getInstance().getApiService()
                .getSearchList((String) obj[0], (String) obj[1]), action, listener, "人员搜索");
    }

    //下级列表
    private void getList(int action, OnDataChangerListener listener, Object... obj) {
        // obj[0] must be a String org id and obj[1] an Integer rank or the casts throw; the third
        // argument is always 0.
        subscribe(HttpUtils.getInstance().getApiService().getRankBranchList((String) obj[0], (Integer) obj[1], 0), action, listener, "党政组织列表");
    }
}
