/*
 * Builds ShareSDK share requests for QQ, a WeChat chat, WeChat Moments, or a file sent over
 * WeChat. Each method looks up the platform by name and fills a fresh ShareParams with the share
 * type and the caller's strings. It then attaches the caller's listener and calls share, so the
 * outcome of each share is reported only through that listener. No state is kept between calls.
 */
package com.ixnetec.partybuilding.utils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class ShareUtil {


    /**
     * For QQ the page link goes into titleUrl, while the WeChat methods below put it into url; the
     * image is passed as a URL, not a local path.
     */
    public static void shareQQ(String imgurl,String pageurl,String text,String title,PlatformActionListener platformActionListener){
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setImageUrl(imgurl);
        sp.setTitleUrl(pageurl);
        sp.setText(text);
        sp.setTitle(title);
        // The listener is attached before share is called, so it is already in place when the
        // result is reported.
        qq.setPlatformActionListener(platformActionListener);
        qq.share(sp);
    }
    //微信
    public static void shareWeChat(String iconurl,String pageurl,String text,String title,PlatformActionListener platformActionListener){
        Platform qq = ShareSDK.getPlatform(Wechat.NAME);
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitle(title);
        sp.setText(text);
        sp.setUrl(pageurl);
        sp.setImageUrl(iconurl);
        qq.setPlatformActionListener(platformActionListener);
        qq.share(sp);
    }
    //朋友圈
    public static void shareWeChatFriend(String iconurl,String pageurl,String text,String title,PlatformActionListener platformActionListener){
        // Identical to shareWeChat except for the platform looked up, so both build the same
        // webpage card.
        Platform qq = ShareSDK.getPlatform(WechatMoments.NAME);
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitle(title);
        sp.setText(text);
        sp.setUrl(pageurl);
        sp.setImageUrl(iconurl);
        qq.setPlatformActionListener(platformActionListener);
        qq.share(sp);
    }
    //文件分享
    public static void shareFileWeChat(String iconurl,String pageurl,String text,String title,String officeFilePath,PlatformActionListener platformActionListener){
        Platform qq = ShareSDK.getPlatform(Wechat.NAME);
        Platform.ShareParams sp = new Platform.ShareParams();
        // SHARE_FILE sends the file at officeFilePath; title, text, url and image are still filled
        // in as for the webpage shares.
        sp.setShareType(Platform.SHARE_FILE);
        sp.setTitle(title);
        sp.setText(text);
        sp.setUrl(pageurl);
        sp.setImageUrl(iconurl);
        sp.setFilePath(officeFilePath);
        qq.setPlatformActionListener(platformActionListener);
        qq.share(sp);
    }

}
