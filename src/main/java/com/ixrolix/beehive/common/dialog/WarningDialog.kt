package com.ixrolix.beehive.common.dialog

import android.app.Activity
import android.app.Dialog

/**
 * Reminder shown when a rental starts; the button runs the callback given to [setOnClick].
 */
class WarningDialog(activity: Activity) : Dialog(activity) {

    private var onClick: () -> Unit = {}

    /**
     * The callback runs after the dialog is dismissed. Without setOnClick, the button only closes
     * it.
     */
    init {
        buildContent("用车提醒", listOf("用车前请检查车辆外观, 如有损坏请及时联系客服。"), "我知道了") { onClick() }
    }

    fun setOnClick(onClick: () -> Unit): WarningDialog {
        this.onClick = onClick
        return this
    }
}
