/*
 * Application subclass that publishes itself through two static fields and tracks the current
 * activity through lifecycle callbacks. mApplication and app hold the same instance and stay null
 * until onCreate runs. curActivity is set when an activity is created or resumed, and cleared only
 * when that same activity is destroyed.
 */
package com.ixrolix.beehive.base.application;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class MApplication extends Application {

    public static MApplication mApplication;
    public static MApplication app;

    private Activity curActivity;

    public static MApplication getMApplication() {
        return mApplication;
    }

    /**
     * The most recently created or resumed activity that is not yet destroyed.
     */
    public Activity getCurActivity() {
        return curActivity;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mApplication = this;
        app = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                curActivity = activity;
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                curActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // The check matters because when A opens B and finishes, B is created and resumed
                // before A is destroyed; clearing unconditionally would drop B.
                if (curActivity == activity) {
                    curActivity = null;
                }
            }
        });
    }
}
