/*
 * Receives either a failed API result as an ApiException or a separate signal that data was
 * illegal.
 */
package com.ixrolix.beehive.base.net.listener;

import com.ixrolix.beehive.base.net.exception.ApiException;

public interface OnExceptionListener {
    void onException(ApiException e);

    void onDataIllegalException();
}
