/*
 * Serializable base class that carries a result string and an error message.
 */
package com.ixrolix.beehive.entity

import android.text.TextUtils
import java.io.Serializable

open class BaseOldEntity : Serializable {
    var result: String = ""

    /**
     * Reads back a fixed fallback text whenever the stored message is empty.
     */
    var errMsg: String = ""
        get() = if (TextUtils.isEmpty(field)) "未知错误" else field
}
