/*
 * Binding adapter that connects a SwipeRefreshLayout's pull-to-refresh gesture to a Command from
 * the view model.
 */
package com.ixrolix.beehive.base.mvvm.bindingadapter.swiperefresh

import android.databinding.BindingAdapter
import android.support.v4.widget.SwipeRefreshLayout

import com.ixrolix.beehive.base.mvvm.command.Command

object ViewBindingAdapter {

    @BindingAdapter("onRefreshCommand")
    @JvmStatic
    fun onRefreshCommand(swipeRefreshLayout: SwipeRefreshLayout, command: Command<Void>?) {
        swipeRefreshLayout.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // Uses the no-argument execute(), so the command must wrap an Action; when it is
                // null the listener is still set but does nothing.
                if (command != null) {
                    command.execute()
                }
            }
        })
    }
}
