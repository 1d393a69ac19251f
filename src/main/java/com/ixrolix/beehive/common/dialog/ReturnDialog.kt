package com.ixrolix.beehive.common.dialog

import android.app.Activity
import android.app.Dialog

/**
 * Asks the user to confirm returning the car; the button runs the callback given to [setOnClick].
 */
class ReturnDialog(activity: Activity) : Dialog(activity) {

    private var onClick: () -> Unit = {}

    /**
     * The callback runs after the dialog is dismissed. Without setOnClick, the button only closes
     * it.
     */
    init {
        buildContent("确认还车", listOf("请确认车辆已停入还车区域, 车窗车门已关闭, 随身物品已带走。"), "确认还车") { onClick() }
    }

    fun setOnClick(onClick: () -> Unit): ReturnDialog {
        this.onClick = onClick
        return this
    }
}
