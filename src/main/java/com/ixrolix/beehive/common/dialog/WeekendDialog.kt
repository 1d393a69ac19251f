package com.ixrolix.beehive.common.dialog

import android.app.Dialog
import android.content.Context

/**
 * Says why a car cannot be used ([message]); the button runs the callback given to [setOnClick].
 */
class WeekendDialog(context: Context, message: String) : Dialog(context) {

    private var onClick: () -> Unit = {}

    /**
     * The message fills the single line. The button closes the dialog before running the callback.
     */
    init {
        buildContent("车辆暂不可用", listOf(message), "联系客服") { onClick() }
    }

    fun setOnClick(onClick: () -> Unit): WeekendDialog {
        this.onClick = onClick
        return this
    }
}
