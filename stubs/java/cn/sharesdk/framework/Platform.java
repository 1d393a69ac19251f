// Stand-in for ShareSDK's Platform (not served by Maven Central): nothing leaves the machine, so a share ends as cancelled (or, when a test says so, completed), reported to the listener on the main thread.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class Platform {

    public static final int SHARE_WEBPAGE = 4;

    private static final int ACTION_SHARE = 9;

    private static volatile boolean completedForTest;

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

    /** For tests only: whether a share is reported as completed instead of cancelled. */
    public static void setCompletedForTest(boolean completed) {
        completedForTest = completed;
    }

    /** No share app is reachable from here: the share is reported as cancelled, or completed when a test says so. */
    public void share(ShareParams params) {
        // The params are never read: no share app is opened, and only the outcome is posted to the
        // listener, whereas ShareSDK sends them to the platform.
        final PlatformActionListener listener = platformActionListener;
        final boolean completed = completedForTest;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (completed) listener.onComplete(this, ACTION_SHARE, new HashMap<String, Object>());
                else listener.onCancel(this, ACTION_SHARE);
            });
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
