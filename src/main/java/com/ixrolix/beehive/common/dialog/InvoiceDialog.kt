package com.ixrolix.beehive.common.dialog

import android.app.Activity
import android.app.Dialog

/**
 * Shows the invoice details for the user to confirm (the tax id only when there is one); the
 * button runs the callback given to [setOnClick].
 */
class InvoiceDialog(activity: Activity, title: String, taxId: String, email: String) : Dialog(activity) {

    private var onClick: () -> Unit = {}

    init {
        val lines = mutableListOf<CharSequence>("发票抬头: $title")
        // An empty tax id drops its line, giving two lines instead of three.
        if (taxId.isNotEmpty()) lines += "税号: $taxId"
        lines += "电子邮箱: $email"
        buildContent("确认开票信息", lines, "确认提交") { onClick() }
    }

    fun setOnClick(onClick: () -> Unit): InvoiceDialog {
        this.onClick = onClick
        return this
    }
}
