/*
 * Submits a test's answers to the server: seven positional request values become the saveExam
 * call, with the last one sent as a JSON body.
 */
package com.ixnetec.partybuilding.module.community.test.answer;

import com.ixnetec.common.rx.OnDataChangerListener;
import com.ixnetec.partybuilding.base.ZnzbActivityModule;
import com.ixnetec.partybuilding.net.HttpUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class TestAnswerModule extends ZnzbActivityModule implements TestAnswerContract.ITestAnswerModule {

    @Override
    public void loadData(int action, OnDataChangerListener listener, Object[] request) {
        // request[6] must be a JSON string, and slots 0 to 5 must have exactly the cast types
        // (String, Long, String, Integer, String, Integer), or a ClassCastException is thrown;
        // fewer than seven slots throws ArrayIndexOutOfBoundsException.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , (String) request[6]);
        subscribe(HttpUtils.getInstance()
                .getApiService()
                .saveExam((String) request[0]
                        , (Long) request[1]
                        , (String) request[2]
                        , (Integer) request[3]
                        , (String) request[4]
                        , (Integer) request[5]
                        , requestBody), action, listener,"保存答案");
    }
}
