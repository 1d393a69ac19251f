/*
 * Holds one response envelope with a payload of type T. The String fields start empty, so if they
 * are never set they read back as empty, not null; code and success start as 0 and false.
 */
package com.ixrolix.beehive.base.net.base;

/**
 * Envelope of the api/v2 endpoints: {code, success, msg, errMsg, result, data}.
 */
public class HttpResult<T> {
    private int code;
    private boolean success;
    private String msg = "";
    private String errMsg = "";
    private String result = "";
    private T data;

    public int getCode() {
        return code;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public String getResult() {
        return result;
    }

    public T getData() {
        return data;
    }
}
