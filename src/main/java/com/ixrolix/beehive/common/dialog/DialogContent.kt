package com.ixrolix.beehive.common.dialog

import android.app.Dialog
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Builds the body shared by the dialogs of this package, in code: an optional view on top, a
 * title, one text per line, an optional [body] view and one button that dismisses the dialog,
 * then runs [onButton].
 * Must be called before the dialog is shown.
 */
internal fun Dialog.buildContent(title: String, lines: List<CharSequence>, button: String,
                               top: View? = null, body: View? = null, onButton: () -> Unit) {
    // This is 20 dp in pixels, e.g. density 3 gives 60 px. Each line gets half of it as top space,
    // and the button gets all of it as top margin.
    val padding = (20 * context.resources.displayMetrics.density).toInt()
    val root = LinearLayout(context)
    root.orientation = LinearLayout.VERTICAL
    root.setPadding(padding, padding, padding, padding)
    root.setBackgroundColor(Color.WHITE)
    top?.let { root.addView(it) }
    val titleView = TextView(context)
    titleView.text = title
    titleView.textSize = 18f
    titleView.setTextColor(Color.BLACK)
    titleView.gravity = Gravity.CENTER
    root.addView(titleView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
    for (line in lines) {
        val lineView = TextView(context)
        lineView.text = line
        lineView.textSize = 14f
        lineView.setPadding(0, padding / 2, 0, 0)
        root.addView(lineView)
    }
    body?.let { root.addView(it) }
    val buttonView = Button(context)
    buttonView.text = button
    // dismiss runs before onButton, so the callback sees the dialog already closing.
    buttonView.setOnClickListener {
        dismiss()
        onButton()
    }
    val buttonParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
    buttonParams.topMargin = padding
    root.addView(buttonView, buttonParams)
    // requestWindowFeature must come before setContentView, and both before show().
    requestWindowFeature(Window.FEATURE_NO_TITLE)
    setContentView(root)
}
