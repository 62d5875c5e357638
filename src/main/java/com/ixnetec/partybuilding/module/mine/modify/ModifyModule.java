/*
 * Network side of password reset: for ACTION_MODIFY it issues the resetPwd API call and subscribes
 * it so the result reaches the presenter listener. Other action codes are ignored.
 */
package com.ixnetec.partybuilding.module.mine.modify;

import com.ixnetec.common.rx.OnDataChangerListener;
import com.ixnetec.partybuilding.base.ZnzbActivityModule;
import com.ixnetec.partybuilding.net.HttpUtils;

public class ModifyModule extends ZnzbActivityModule implements IModifyContract.IModifyModule{

    @Override
    public void loadData(int action, OnDataChangerListener listener, Object... objects) {
        // Only ACTION_MODIFY is handled; any other action falls to default and does nothing.
        switch (action){
            default:
                break;
            case ModifyPresenter.ACTION_MODIFY:
                modify(action,listener,objects);
                break;
        }
    }

    /**
     * 修改密码
     * @param action
     * @param listener
     * @param objects
     */
    private void modify(int action, OnDataChangerListener listener, Object[] objects) {
        // Casts four positional strings (phone, encrypted password, timestamp, sign); fewer
        // arguments throw an index exception.
        subscribe(HttpUtils.getInstance().getApiService().resetPwd((String) objects[0], (String) objects[1], (String) objects[2], (String) objects[3]), action, listener, "重置密码");
    }

}
