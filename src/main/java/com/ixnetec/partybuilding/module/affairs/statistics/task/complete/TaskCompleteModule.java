/*
 * Sends the two network requests of the task-completion screen through the shared subscribe
 * helper, choosing between them by action code.
 */
package com.ixnetec.partybuilding.module.affairs.statistics.task.complete;

import com.ixnetec.common.rx.OnDataChangerListener;
import com.ixnetec.partybuilding.base.ZnzbActivityModule;
import com.ixnetec.partybuilding.net.HttpUtils;

public class TaskCompleteModule extends ZnzbActivityModule implements TaskCompleteContract.ITaskCompleteModule {
    @Override
    public void loadData(int action, OnDataChangerListener callBack, Object... objects) {
        // Both list actions, first page and load more, share one request; only the send-tip action
        // takes the other branch.
        if (action != TaskCompletePresenter.ACTION_GET_SEND_TIP) {
            getList(action, callBack, objects);
        } else {
            sendTip(action, callBack, objects);

        }

    }

    private void getList(int action, OnDataChangerListener callBack, Object[] objects) {
        // The casts fix the argument order: page as Integer, then user id and task id as Strings.
        // Any other order throws ClassCastException.
        subscribe(HttpUtils.getInstance().getApiService().getTaskComplete((Integer) objects[0],
                (String) objects[1], (String) objects[2]),
                action, callBack, "党建任务考核’任务列表接口");
    }

    private void sendTip(int action, OnDataChangerListener callBack, Object[] objects) {
        // Arguments are the user id and then the task bean id, both as Strings.
        subscribe(HttpUtils.getInstance().getApiService().sengTip((String) objects[0], (String) objects[1]),
                action, callBack, "‘党建任务考核’通知提交资料接口");

    }
}
