/*
 * Sets up the process-wide application object: it stores itself as a static singleton, then starts
 * the short-video, filter, share, streaming, crash-capture and push libraries in a fixed sequence
 * during onCreate. Share setup runs through initSocial, which registers WeChat and QQ settings
 * built from the constants below. Last, it picks the file cache directory and publishes it through
 * Constant.CACHE_FILE, a static that other code reads.
 */
package com.ixnetec.partybuilding.api;

import android.content.Context;
import android.os.Environment;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.bumptech.glide.request.target.ViewTarget;
import com.qiniu.pili.droid.shortvideo.PLShortVideoEnv;
import com.qiniu.pili.droid.streaming.StreamingEnv;
import com.ixnetec.common.app.BaseApplication;
import com.ixnetec.common.app.PhoneConfig;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.cons.Constant;

import java.io.File;
import java.util.HashMap;

import org.lasque.tusdk.core.TuSdk;

import top.jeffchou.social.Social;

public class ZnzbApplication extends BaseApplication {

    //---------------------------------------商户信息------------------
    public static final String WECHAT_ID="YOUR_WECHAT_APP_ID";
    public static final String WECHAT_SECRET="YOUR_WECHAT_APP_SECRET";
    public static final String QQ_ID="YOUR_QQ_APP_ID";
    public static final String QQ_KEY="YOUR_QQ_APP_KEY";
    public static final String MOB_KEY="YOUR_MOB_APP_KEY";
    public static final String MOB_SECRET="YOUR_MOB_APP_SECRET";
    public static final String AUTH_KEY="YOUR_AUTH_KEY";
    //-----------------------------------------------------------------

    private static ZnzbApplication INSTANCE;
    private Context context;
    /**
     * Returns the instance stored in onCreate, so it is null until the platform has created the
     * application.
     */
    public static ZnzbApplication getInstance(){
        return INSTANCE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any library is started, so getInstance returns this object for the rest of
        // onCreate.
        INSTANCE=this;
        context=getApplicationContext();
        PLShortVideoEnv.init(getApplicationContext());
        //初始化log开关
        TuSdk.enableDebugLog(false);
        String appkey = "YOUR_TUSDK_APP_KEY";

        TuSdk.init(this, appkey);

        //初始化社会化分享功能
        initSocial();

        // 七牛云推流环境初始化
        StreamingEnv.init(this);
        // Glide then keeps its request on views under this id rather than the plain view tag,
        // which leaves setTag free for other use.
        ViewTarget.setTagId(R.id.glide_tag);
        //初始化错误异常捕获器
        CrashHandler.getInstance().initCrashHandler(this);

        //极光推送,开启调试模式
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
        PhoneConfig.init();
        //设置文件缓存目录
        File cacheDir=getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // getExternalFilesDir returns null when shared storage is unavailable, so the internal
        // files directory is used and CACHE_FILE still gets a real path.
        Constant.CACHE_FILE=(cacheDir!=null?cacheDir:getFilesDir()).getPath();
    }


    public Context getContext() {
        return context;
    }

    private void initSocial() {
        Social.init(this,MOB_KEY,MOB_SECRET);
        // Each platform takes a map of string settings. Id and SortId share one value per
        // platform, "1" for WeChat and "4" for QQ, and both platforms are enabled with
        // ShareByAppClient set to true.
        HashMap<String, Object> wx = new HashMap<String, Object>();
        wx.put("Id", "1");
        wx.put("SortId", "1");
        wx.put("AppId", ZnzbApplication.WECHAT_ID);
        wx.put("AppSecret", ZnzbApplication.WECHAT_SECRET);
        wx.put("ShareByAppClient", "true");
        wx.put("Enable", "true");
        ShareSDK.setPlatformDevInfo(Wechat.NAME, wx);

        HashMap<String, Object> qq = new HashMap<>();
        qq.put("Id", "4");
        qq.put("SortId", "4");
        qq.put("AppId", ZnzbApplication.QQ_ID);
        qq.put("AppKey", ZnzbApplication.QQ_KEY);
        qq.put("ShareByAppClient", "true");
        qq.put("Enable", "true");
        ShareSDK.setPlatformDevInfo(QQ.NAME, qq);
    }

    /**
     * Reports false to the BaseApplication debug-logging hook.
     */
    @Override
    protected boolean getLogDebug() {
        return false;
    }

}
