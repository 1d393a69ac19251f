package com.ixrolix.beehive.common.dialog

import android.app.Activity
import android.app.Dialog

/**
 * Tells the user a task reward of [amount] yuan went into the balance; the button runs the
 * callback given to [setOnClick].
 */
class AwareDialog(activity: Activity, amount: String) : Dialog(activity) {

    private var onClick: () -> Unit = {}

    /**
     * The amount is shown as given, so the caller formats it. The dialog is dismissed before the
     * callback runs.
     */
    init {
        buildContent("领取成功", listOf("奖励 $amount 元已存入您的余额"), "查看余额明细") { onClick() }
    }

    fun setOnClick(onClick: () -> Unit): AwareDialog {
        this.onClick = onClick
        return this
    }
}
