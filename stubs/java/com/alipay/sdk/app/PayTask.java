// Stand-in for Alipay's PayTask (not served by Maven Central): no payment can be made here, so pay() answers resultStatus 6001 (cancelled, unpaid); only a test's own call to setPaidForTest(true) makes it answer 9000 (paid).
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    private static volatile boolean paidForTest;

    public PayTask(Activity activity) {
    }

    /** For tests only: whether pay() answers paid (9000) instead of cancelled (6001). */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    /** Pays {@code orderInfo}; the answer has the form resultStatus={..};memo={..};result={..}. */
    public String pay(String orderInfo, boolean showPayLoading) {
        if (paidForTest) {
            return "resultStatus={9000};memo={};result={}";
        }
        return "resultStatus={6001};memo={payment cancelled};result={}";
    }

    public String getVersion() {
        // This stub returns fixed text; Alipay's PayTask returns its SDK version.
        return "stand-in";
    }
}
