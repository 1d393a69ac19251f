package com.ixrolix.beehive.entity;

import android.text.TextUtils;

/**
 * Alipay's pay() answer, a string of the form
 * "resultStatus={9000};memo={...};result={...}". "9000" in resultStatus means paid.
 */
public class PayResult {

    private static final String[] KEYS = {"resultStatus", "memo", "result"};

    private String resultStatus;

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            // Empty input leaves resultStatus null.
            return;
        }
        // Only resultStatus is extracted; memo and result are not kept.
        resultStatus = valueOf(rawResult, "resultStatus");
    }

    /**
     * The text between "key={" and the '}' closing it: the last '}' before the next
     * ";otherKey={" (or before the end), so braces and ';' inside a value are kept.
     */
    private static String valueOf(String raw, String key) {
        String start = key + "={";
        int from = raw.indexOf(start);
        if (from < 0) {
            return null;
        }
        from += start.length();
        int next = -1;
        for (String k : KEYS) {
            int i = raw.indexOf(";" + k + "={", from);
            if (i >= 0 && (next < 0 || i < next)) {
                next = i;
            }
        }
        // "resultStatus={9000};memo={x}": next is ";memo={", the last '}' before it follows 9000,
        // giving "9000".
        int end = next < 0 ? raw.lastIndexOf('}') : raw.lastIndexOf('}', next);
        // No closing brace between the key and the next one gives null.
        if (end < from) {
            return null;
        }
        return raw.substring(from, end);
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
