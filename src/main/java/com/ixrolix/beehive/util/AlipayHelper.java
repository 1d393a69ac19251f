/*
 * Runs an order string through the Alipay SDK's PayTask on a new background thread. It then
 * switches back to the activity's UI thread to report through PayResultCallback: onSuccess when
 * the parsed status equals "9000", and onError for any other status. The helper holds no state
 * besides its single instance.
 */
package com.ixrolix.beehive.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.ixrolix.beehive.entity.PayResult;

public class AlipayHelper {

    private static AlipayHelper instance;
    private static final String PAY_RESULT_SUCCESS = "9000";

    private AlipayHelper() {

    }

    /**
     * Synchronized so that concurrent first calls share one instance; the context argument is not
     * kept.
     */
    public synchronized static AlipayHelper getInstance(Context context) {
        if (instance == null) {
            instance = new AlipayHelper();
        }
        return instance;
    }

    public void pay(Activity activity, final String orderInfo, final PayResultCallback callback) {

        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {

                PayTask alipay = new PayTask(activity);

                // pay blocks until the SDK returns a result string, which is why it runs on its
                // own thread and not on the UI thread.
                String result = alipay.pay(orderInfo, true);

                final PayResult payResult = new PayResult(result);
                // With a null callback, the result is parsed and then dropped.
                if (callback != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // TextUtils.equals treats null as unequal to "9000", so a missing
                            // status goes to onError.
                            if (TextUtils.equals(payResult.getResultStatus(), PAY_RESULT_SUCCESS)) {
                                callback.onSuccess(payResult);
                            } else {
                                callback.onError();
                            }
                        }
                    });
                }
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    public String getSDKVersion(Activity activity) {
        PayTask payTask = new PayTask(activity);
        return payTask.getVersion();
    }

    public static abstract class PayResultCallback {
        public abstract void onSuccess(PayResult payResult);

        public abstract void onError();
    }
}
