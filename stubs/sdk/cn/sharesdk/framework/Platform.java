/*
 * Stand-in for ShareSDK's platform (see ShareSDK): a name, the signed-in account's record, and
 * sharing. No WeChat or QQ client is asked: a share whose content the target takes (a web page
 * with its link and title, or a file that exists) completes, any other fails, and the listener
 * hears it on the main thread.
 */
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.HashMap;

public abstract class Platform {
    public static final int ACTION_AUTHORIZING = 1;
    public static final int ACTION_SHARE = 9;
    public static final int SHARE_WEBPAGE = 4;
    public static final int SHARE_FILE = 8;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    public abstract String getName();

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share(final ShareParams sp) {
        final String missing = sp.missing();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) return;
                if (missing != null) {
                    listener.onError(Platform.this, ACTION_SHARE, new IllegalArgumentException(getName() + ": " + missing));
                } else {
                    HashMap<String, Object> result = new HashMap<>();
                    result.put("title", sp.title);
                    result.put("url", sp.url != null ? sp.url : sp.titleUrl);
                    listener.onComplete(Platform.this, ACTION_SHARE, result);
                }
            }
        });
    }

    /** What one share sends. */
    public static class ShareParams {
        private int shareType;
        private String title;
        private String text;
        private String url;
        private String titleUrl;
        private String imageUrl;
        private String filePath;

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /** QQ's link of the title. */
        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        String missing() {
            if (shareType == SHARE_FILE) return filePath != null && new File(filePath).isFile() ? null : "no file " + filePath;
            if (title == null || title.isEmpty()) return "no title";
            return url == null && titleUrl == null ? "no link" : null;
        }
    }
}
