/*
 * Network side of the favourites screen: both list actions call getUserfavList for a page and the
 * delete action calls delFav. Each call is subscribed with the action code so the presenter's
 * onSuccess can tell the replies apart.
 */
package com.ixnetec.partybuilding.module.mine.mycollect;

import com.ixnetec.common.rx.OnDataChangerListener;
import com.ixnetec.partybuilding.base.ZnzbActivityModule;
import com.ixnetec.partybuilding.net.HttpUtils;

public class MyCollectModule extends ZnzbActivityModule implements IMyCollectContract.IMyCollectModule {

    @Override
    public void loadData(int action, OnDataChangerListener listener, Object... objects) {
        // Unknown action codes fall to default and start no request.
        switch (action) {
            default:
                break;
            // First page and later pages use the same call; only the action code passed along
            // differs.
            case MyCollectPresenter.ACTION_GET_COLLECT:
            case MyCollectPresenter.ACTION_GET_COLLECT_MORE:
                updateCollect(action,listener,objects);
                break;
            case MyCollectPresenter.ACTION_DELETE_COLLECT:
                editCollect(action,listener,objects);
                break;
        }
    }

    /**
     * 更新收藏列表
     * @param action
     * @param listener
     * @param objects
     */
    private void updateCollect(int action, OnDataChangerListener listener, Object[] objects) {
        // Expects user id and token as String and the page number as Integer, in that order.
        subscribe(HttpUtils.getInstance().getApiService()
                .getUserfavList((String) objects[0],(String) objects[1],(Integer) objects[2]), action,listener,"我的收藏");
    }

    /**
     * 删除
     * @param action
     * @param listener
     * @param objects
     */
    private void editCollect(int action, OnDataChangerListener listener, Object[] objects) {
        // Expects a String array of ids, then user id, token, timestamp and sign, all as String.
        subscribe(HttpUtils.getInstance().getApiService()
                .delFav((String[]) objects[0],(String) objects[1],(String) objects[2],(String) objects[3],(String) objects[4]), action,listener,"删除收藏");
    }
}
