/*
 * Chooses an action id from the requested page, hands the request to the module, and sorts each
 * result into one of the view's three callbacks. A response with code 1 and data goes to
 * updateList. Code 1 with no data goes to emptyList for page 1 but to updateList with null for
 * later pages. Any other code goes to errorList, so a failed load-more also puts the whole layout
 * into its ERROR status.
 */
package com.ixnetec.partybuilding.module.affairs.birthday.detail;

import com.ixnetec.partybuilding.base.ZnzbActivityPresenter;
import com.ixnetec.partybuilding.net.HttpResult;

public class BirthdayDetailPresenter
        extends ZnzbActivityPresenter<BirthdayDetailContract.IBirthdayDetailView, BirthdayDetailContract.IBirthdayDetailModule>
        implements BirthdayDetailContract.IBirthdayDetailPresenter {

    /**获取列表**/
    public static final int ACTION_GET_LIST = 13;
    /**
     * Later pages use this id, and the activity compares serviceId with ACTION_GET_LIST to choose
     * between replacing and appending.
     */
    public static final int ACTION_GET_MORE_LIST = 14;

    @Override
    public void onStart(Object... objects) {

    }

    @Override
    public void onSuccess(int serviceId, Object object) {
        HttpResult httpResult = (HttpResult) object;
        // Only code 1 counts as success.
        if (httpResult.getCode() == 1) {
            if (httpResult.getData() != null) {
                mView.updateList(serviceId, (BirthdayDetailBean) httpResult.getData());
            } else {
                // A later page with no data is passed on as null rather than as empty, so rows
                // already loaded stay on screen.
                if (serviceId == ACTION_GET_MORE_LIST) {
                    mView.updateList(serviceId, (BirthdayDetailBean) httpResult.getData());
                } else {
                    mView.emptyList();
                }
            }
        } else {
           mView.errorList();
        }
    }

    @Override
    public void onError(int serviceId, Throwable throwable) {
        // Transport errors are left to the base presenter, which calls none of this view's list
        // methods here.
        super.onError(serviceId, throwable);
    }

    @Override
    public void onCompleted(int serviceId) {
        super.onCompleted(serviceId);
    }

    @Override
    public void getList(Object... objects) {
        // Element 1 is the page number; page 1 becomes ACTION_GET_LIST and any other value
        // ACTION_GET_MORE_LIST.
        int page = (int) objects[1];
        if (page == 1) {
            mModule.requestData(ACTION_GET_LIST, this, objects);
        }else{
            mModule.requestData(ACTION_GET_MORE_LIST, this, objects);
        }
    }
}
