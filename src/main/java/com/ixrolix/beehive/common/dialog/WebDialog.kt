package com.ixrolix.beehive.common.dialog

import android.app.Activity
import android.app.Dialog
import android.webkit.WebView
import android.widget.LinearLayout

/**
 * A title over the web page at [url] and a button labelled [buttonText]; the button runs the
 * callback given to [setOnClick].
 */
class WebDialog(activity: Activity, url: String, title: String, buttonText: String) : Dialog(activity) {

    private var onClick: () -> Unit = {}

    init {
        val webView = WebView(activity)
        // The page gets a fixed 360 dp height so the button stays below it. Loading starts here,
        // before the dialog is shown.
        webView.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                (360 * activity.resources.displayMetrics.density).toInt())
        webView.loadUrl(url)
        buildContent(title, emptyList(), buttonText, body = webView) { onClick() }
    }

    fun setOnClick(onClick: () -> Unit): WebDialog {
        this.onClick = onClick
        return this
    }
}
