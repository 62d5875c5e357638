/* Stand-in for the social library's sign-on listener (see SSO); subclasses call super. */
package top.jeffchou.social.sso;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

public class SSOListener implements PlatformActionListener {

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
    }

    @Override
    public void onCancel(Platform platform, int action) {
    }

    /** The account was signed in before. */
    public void onUserLegal(Platform platform) {
    }
}
