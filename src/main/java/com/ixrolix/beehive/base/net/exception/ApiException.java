package com.ixrolix.beehive.base.net.exception;

/**
 * A failed api/v2 result: the server's message and code.
 */
public class ApiException extends RuntimeException {
    private final String msg;
    private final int code;

    public ApiException(String msg, int code) {
        super(msg);
        // msg repeats the text given to super, so getMsg and getMessage return the same value.
        this.msg = msg;
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public int getCode() {
        return code;
    }
}
