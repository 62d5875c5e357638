/*
 * Base model class for activity MVP modules. loadData ignores every request by default, checkAdd
 * builds request maps that hold only non-empty values, and saveApkFile streams an HTTP response
 * body into a file.
 */
package com.ixnetec.partybuilding.base;

import android.text.TextUtils;

import com.ixnetec.common.mvp.activity.BaseActivityModule;
import com.ixnetec.common.rx.OnDataChangerListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Response;

public abstract class ZnzbActivityModule extends BaseActivityModule implements
        IZnzbActivityContract.IZnzbActivityModule {

    @Override
    public void loadData(int action, OnDataChangerListener onDataChangerListener, Object... param) {
    }

    /**
     * Skips null or empty values, so the key is left out rather than sent blank, and any entry
     * already held for that key is kept.
     */
    public void checkAdd(Map<String, String> map, String value, String key) {
        if (!TextUtils.isEmpty(value)) map.put(key, value);
    }

    /**
     * 保存apk文件
     */
    private File saveApkFile(Response<ResponseBody> response, File file) {
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            byte[] buf = new byte[2048];
            int len = 0;
            is = response.body().byteStream();
            response.body().contentLength();
            long sum = 0;
            fos = new FileOutputStream(file);
            while ((len = is.read(buf)) != -1) {
                sum += len;
                fos.write(buf, 0, len);
                log.i("apply(): " + sum);
            }
            fos.flush();
        } catch (Exception e) {
            log.e("apply():  ", e);
            return null;
        } finally {
            try {
                response.body().close();
                if (is != null)
                    is.close();
            } catch (Exception e) {
                log.e("apply():  ", e);
            }
            // The file stream is closed in its own try, so a failure while closing the body or the
            // input stream still lets it close.
            try {
                if (fos != null)
                    fos.close();
            } catch (IOException e) {
                log.e("apply():  ", e);
            }
        }
        return file;
    }
}
