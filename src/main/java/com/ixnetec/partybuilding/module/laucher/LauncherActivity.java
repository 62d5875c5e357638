/*
 * Splash screen that waits three seconds and then decides where to go. A logged-in user whose last
 * login was on an earlier day, or who has no saved hasLogin flag, is logged in again with saved
 * credentials through the presenter. Other logged-in users go straight to MainActivity, and anyone
 * else is sent to LoginActivity for a result. An app version change clears the login flag first.
 * The presenter answers through updateInfo, which saves the session and today's date, or through
 * error, which clears the flags.
 */
package com.ixnetec.partybuilding.module.laucher;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.ixnetec.common.AppUtil.AppUtil;
import com.ixnetec.common.utils.SharedPreferencesUtils;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.base.ZnzbActivity;
import com.ixnetec.partybuilding.cons.Constant;
import com.ixnetec.partybuilding.module.main.MainActivity;
import com.ixnetec.partybuilding.module.mine.login.LoginActivity;
import com.ixnetec.partybuilding.module.mine.login.bean.UserResult;
import com.ixnetec.partybuilding.rsa.RSAUtils;
import com.ixnetec.partybuilding.utils.IntentUtils;
import com.ixnetec.partybuilding.utils.ShaUtil;
import com.ixnetec.partybuilding.utils.TimeUtils;

public class LauncherActivity extends ZnzbActivity<ILauncherContract.ILauncherPresenter> implements ILauncherContract.ILauncherView {
    /**
     * Any message calls result(); the only one sent is the delayed message from initViewAndData.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            result();
        }
    };

    private boolean isNextDay = false;

    @Override
    protected ILauncherContract.ILauncherPresenter initPresenter() {
        LauncherPresenter presenter = new LauncherPresenter();
        presenter.setModule(new LauncherModule());
        presenter.onAttachView(this);
        return presenter;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 102 matches the request code used for LoginActivity in result(); cancelling login closes
        // the launcher.
        if(requestCode==102){
            if(resultCode== Activity.RESULT_OK){
                IntentUtils.startActivity(this, MainActivity.class,null,true,true);
            }else{
                finish();
            }
        }
    }

    private void result(){
        if(Constant.isIsLogin()){
            boolean hasLogin = (boolean) SharedPreferencesUtils.getParam(this,"hasLogin",false);
            if(isNextDay || !hasLogin){
                try {
                    String name = (String) SharedPreferencesUtils.getParam(this,"username","");
                    // The saved password is encrypted with RSAUtils before sending; an exception
                    // from it or later in this block falls back to the login screen.
                    String pwd = RSAUtils.encrypt((String) SharedPreferencesUtils.getParam(this,"password",""));
                    String timeStamp = String.valueOf(System.currentTimeMillis());
                    // The signature input joins a fixed prefix, the user name and the same
                    // timestamp sent with the request, then goes through ShaUtil.bin2hex.
                    String sign ="YOUR_SIGN_KEY"+name+timeStamp;
                    sign = ShaUtil.bin2hex(sign);
                    mPresenter.login(name,pwd,timeStamp,sign);
                } catch (Exception e) {
                    e.printStackTrace();
                    IntentUtils.startActivity(this,LoginActivity.class,null,true,true);
                }
            }else{
                IntentUtils.startActivity(this,MainActivity.class,null,true,true);
            }
        }else{
            IntentUtils.startActivityForResult(this,LoginActivity.class,null,102);
        }
    }

    @Override
    protected void readyStartPresenter() {

    }

    @Override
    protected void initViewAndData(Intent data) {
        AppUtil.setStatusHide(this);
        String date = (String) SharedPreferencesUtils.getParam(this,"date","");
        String now = TimeUtils.longToString(System.currentTimeMillis());
        // Dates are compared as strings from TimeUtils.longToString, so any mismatch, including an
        // empty stored date on first run, counts as a new day.
        if(now.equals(date)){
            isNextDay = false;
        }else{
            isNextDay = true;
        }

        String version = (String) SharedPreferencesUtils.getParam(this,"version","");
        String now_version = AppUtil.getVersionName();
        // After an upgrade the stored version differs, so the login flag is cleared and this start
        // goes to LoginActivity.
        if(!now_version.equals(version)){
            Constant.setIsLogin(false);
            SharedPreferencesUtils.setParam(this,"version",now_version);
        }
        handler.sendEmptyMessageDelayed(1,3000);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_laucher;
    }

    @Override
    protected void onDestroy() {
        // Drops the pending delayed message so result() cannot run after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void updateInfo(UserResult userResult) {
        String now = TimeUtils.longToString(System.currentTimeMillis());
        Constant.setToken(userResult.getToken());
        Constant.setExpires(userResult.getExpires());
        Constant.setUserId(userResult.getData().getId());
        Constant.setUser(userResult.getData());
        Constant.setIsLogin(true);
        SharedPreferencesUtils.setParam(this,"date",now);
        SharedPreferencesUtils.setParam(this,"hasLogin",true);
        int point = userResult.getPoint();
        // A nonzero point is passed to MainActivity as the "point" extra; zero passes no bundle.
        if(point!=0){
            Bundle bundle = new Bundle();
            bundle.putInt("point",point);
            IntentUtils.startActivity(this,MainActivity.class,bundle,true,true);
        }else{
            IntentUtils.startActivity(this,MainActivity.class,null,true,true);
        }
    }

    @Override
    public void error() {
        // A failed re-login still opens MainActivity, but with the login flags cleared.
        Constant.setIsLogin(false);
        SharedPreferencesUtils.setParam(this,"hasLogin",false);
        IntentUtils.startActivity(this,MainActivity.class,null,true,true);
    }
}
