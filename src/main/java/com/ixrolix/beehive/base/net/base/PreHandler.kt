/*
 * Used as a map step that unwraps HttpResult<T> into its data. If the code is not 200 or the
 * success flag is false, it picks an error message and reports it to the listener as an
 * ApiException. A null listener lets failures pass silently.
 */
package com.ixrolix.beehive.base.net.base

import com.ixrolix.beehive.base.net.exception.ApiException
import com.ixrolix.beehive.base.net.listener.OnExceptionListener

import io.reactivex.functions.Function

class PreHandler<T>(private val listener: OnExceptionListener?) : Function<HttpResult<T>, T> {

    override fun apply(httpResult: HttpResult<T>): T {
        var code = 0
        var errMsg = "unknown"

        try {
            // If reading the code throws, code stays 0, so the result is then also treated as a
            // failure.
            code = httpResult.code
        } catch (e: Exception) {
            if (listener != null) {
                listener.onDataIllegalException()
            }
        }

        //  请求失败
        if (code != 200 || !httpResult.isSuccess) {
            // msg takes priority over errMsg, and when both are empty the message stays "unknown".
            if (httpResult.msg.isNotEmpty()) {
                errMsg = httpResult.msg
            } else if (httpResult.errMsg.isNotEmpty()) {
                errMsg = httpResult.errMsg
            }

            //  以异常形式对用户进行提示
            listener?.onException(ApiException(errMsg, code))
        }

        // The data is returned even after a failure whenever the listener does not throw.
        return httpResult.data
    }
}
