// Stand-in for ShareSDK's Platform (not served by Maven Central): nothing leaves the machine, so every share ends as cancelled, reported to the listener on the main thread.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

public class Platform {

    public static final int SHARE_WEBPAGE = 4;

    private static final int ACTION_SHARE = 9;

    private final String name;
    private PlatformActionListener platformActionListener;

    Platform(String name) {
        this.name = name;
    }

    public PlatformActionListener getPlatformActionListener() {
        return platformActionListener;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.platformActionListener = listener;
    }

    /** No share app is reachable from here: the share is reported as cancelled. */
    public void share(ShareParams params) {
        final PlatformActionListener listener = platformActionListener;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onCancel(this, ACTION_SHARE));
        }
    }

    /** What to share: title, links, image, text and the kind of share. */
    public static class ShareParams {
        private String title;
        private String titleUrl;
        private String url;
        private String imageUrl;
        private String text;
        private int shareType;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }
    }
}
