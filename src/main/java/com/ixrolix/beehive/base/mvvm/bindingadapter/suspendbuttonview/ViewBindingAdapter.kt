/*
 * Binding adapters that let layout XML drive a SuspendButtonLayout: its main close image, its
 * click handling through a Command, and whether it is shown.
 */
package com.ixrolix.beehive.base.mvvm.bindingadapter.suspendbuttonview

import android.databinding.BindingAdapter
import android.graphics.drawable.Drawable
import android.view.View

import com.ixrolix.beehive.base.mvvm.command.Command
import com.ixrolix.beehive.util.view.SuspendButtonLayout

object ViewBindingAdapter {

    @BindingAdapter("buttonIconChange")
    @JvmStatic
    fun buttonIconChange(view: SuspendButtonLayout, drawable: Drawable) {
        view.setMainCloseImageResource(drawable)
    }

    @BindingAdapter("clickButtonCommand")
    @JvmStatic
    fun clickButtonCommand(view: SuspendButtonLayout, clickCommand: Command<*>?) {
        // The listener calls the no-argument execute(), so only a Command built with an Action
        // reacts; a null command still installs a listener that does nothing.
        view.setButtonOnClickListener(object : SuspendButtonLayout.OnButtonClickListener {
            override fun onClickListener() {
                if (clickCommand != null) {
                    clickCommand.execute()
                }
            }
        })
    }

    @BindingAdapter("isShowButton")
    @JvmStatic
    fun isShowButton(view: SuspendButtonLayout, visible: Int) {
        // INVISIBLE and GONE both take the hide path.
        if (visible == View.VISIBLE) {
            view.showSuspendButton()
        } else {
            view.hideSuspendButton()
        }
    }
}
