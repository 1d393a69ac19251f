/*
 * Unchecked exception carrying a numeric server error code; its message is "server error "
 * followed by that code.
 */
package com.ixrolix.beehive.base.net.exception;

public class ServerException extends RuntimeException {
    private final int code;

    public ServerException(int code) {
        super("server error " + code);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
