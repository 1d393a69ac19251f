package com.ixrolix.beehive.base.mvvm.bindingadapter.recyclerview

import android.databinding.BindingAdapter
import android.support.v7.widget.RecyclerView
import com.ixrolix.beehive.base.mvvm.command.Command
import kotlin.jvm.JvmStatic

object ViewBindingAdapter {

    /**
     * Runs the command with the current item count when a downward scroll reaches the end of the list.
     */
    @JvmStatic
    @BindingAdapter("onLoadMoreCommand")
    fun onLoadMoreCommand(recyclerView: RecyclerView, onLoadMoreCommand: Command<Int>?) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                // dy > 0 ignores upward scrolls and the dy 0 call after layout;
                // canScrollVertically(1) false means the bottom is reached.
                if (dy > 0 && !rv.canScrollVertically(1)) {
                    // A missing adapter counts as 0 items.
                    onLoadMoreCommand?.execute(rv.adapter?.itemCount ?: 0)
                }
            }
        })
    }
}
