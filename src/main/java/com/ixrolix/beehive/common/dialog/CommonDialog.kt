/*
 * Builds a one-button notice dialog from an icon resource and texts, using the shared buildContent
 * layout.
 */
package com.ixrolix.beehive.common.dialog

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout

/**
 * An icon, a title, a text and a button that closes the dialog.
 */
class CommonDialog(activity: Activity, title: String, content: String, button: String, icon: Int) : Dialog(activity) {

    /**
     * The icon goes in buildContent's top slot, centred by its own layout params; the button only
     * dismisses, since the callback is empty.
     */
    init {
        val iconView = ImageView(activity)
        iconView.setImageResource(icon)
        val iconParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        iconParams.gravity = Gravity.CENTER_HORIZONTAL
        iconView.layoutParams = iconParams
        buildContent(title, listOf(content), button, iconView) {}
    }
}
