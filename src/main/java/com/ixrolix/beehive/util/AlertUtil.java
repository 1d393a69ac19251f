/*
 * Keeps at most one toast dialog and one loading dialog through a lazily created shared instance.
 * Each getter or show call dismisses the previous dialog of that kind before building a new one,
 * and closeLoading dismisses the current loading dialog.
 */
package com.ixrolix.beehive.util;

import android.app.Activity;

import com.ixrolix.beehive.base.application.MApplication;
import com.ixrolix.beehive.base.view.LoadingDialog;
import com.ixrolix.beehive.base.view.ToastDialog;

public class AlertUtil {

    private ToastDialog   mToast;
    private LoadingDialog mLoading;
    private static AlertUtil sAlertUtil;

    public static AlertUtil getInstance() {
        if (sAlertUtil == null) {
            sAlertUtil = new AlertUtil();
        }
        return sAlertUtil;
    }


    public ToastDialog getToast(Activity activity, String message) {
        if (mToast != null) {
            mToast.dismiss();
        }
        // A null activity falls back to the application's current activity as the dialog's host.
        mToast = new ToastDialog(null == activity ? MApplication.mApplication.getCurActivity() : activity, message);
        mToast.setText(message);
        return mToast;
    }

    public LoadingDialog getLoading(Activity activity, String message) {
        if (mLoading != null) {
            mLoading.dismiss();
        }
        mLoading = new LoadingDialog(activity);
        // Unlike showLoadingWithoutReopen, this path calls start and leaves the dialog cancelable.
        mLoading.start();
        mLoading.setMessage(message);
        return mLoading;
    }

    public void showLoadingWithoutReopen(Activity context, String message) {
        if (mLoading != null) {
            mLoading.dismiss();
        }
        mLoading = new LoadingDialog(context);
        mLoading.setCancelable(false);
        // On a fresh dialog isShowing is false, so the real guard is isFinishing, which keeps a
        // dialog from being attached to an activity that is closing.
        if (!mLoading.isShowing() && !context.isFinishing()) {
            mLoading.show();
        }
        mLoading.setMessage(message);
    }

    public void closeLoading() {
        if (mLoading != null) {
            mLoading.dismiss();
        }
    }

}
