/*
 * Backs the user's itinerary list with cursor paging. Each request sends the id of the last order
 * shown, starting from 0, and a non-empty page appends rows and moves that cursor forward. Refresh
 * and construction reset the list and cursor through loadFirstPage, while load-more goes through
 * loadNextPage. isRefreshing serves as the in-flight guard that every load checks before sending.
 */
package com.ixrolix.beehive.viewModel.main.personal

import io.reactivex.functions.Action
import android.databinding.ObservableArrayList
import android.databinding.ObservableBoolean
import android.databinding.ObservableField
import android.databinding.ObservableList

import com.ixrolix.beehive.BR
import com.ixrolix.beehive.R
import com.ixrolix.beehive.base.activity.BaseActivity
import com.ixrolix.beehive.base.mvvm.command.Command
import com.ixrolix.beehive.base.net.Api
import com.ixrolix.beehive.base.net.base.XApiWithoutTemplate
import com.ixrolix.beehive.common.extension.showError
import com.ixrolix.beehive.common.extension.showInfo
import com.ixrolix.beehive.entity.Itinerary
import com.ixrolix.beehive.requestEntity.MyItineraryRequest

import io.reactivex.functions.Consumer

import me.tatarka.bindingcollectionadapter2.ItemBinding

class MyItineraryViewModel(private val mActivity: BaseActivity<*>) {

    val mItemViewModels: ObservableList<ItineraryItemViewModel> = ObservableArrayList()
    // 6 为条目布局的 BR 变量 id
    val itemView: ItemBinding<ItineraryItemViewModel> = ItemBinding.of(BR.itemViewModel, R.layout.item_itinerary)
    var isRefreshing = ObservableField(false)
    /**
     * Cursor for the next request; 0 asks for the first page.
     */
    private var currLastItineraryId = 0L
    private var hasMore = true
    /**
     * Lets the end-of-list notice show at most once per first-page load.
     */
    private var isFirstShowNoMore = true

    val onRefreshCommand = Command<Void>(Action {
        loadFirstPage()
    })

    val onLoadMoreCommand = Command<Int>(Consumer {
        loadNextPage()
    })

    init {
        loadFirstPage()
    }

    /**
     * 加载第一页
     */
    private fun loadFirstPage() {
        // Resets paging state before loading, so rows and cursor start fresh.
        mItemViewModels.clear()
        currLastItineraryId = 0L
        hasMore = true
        isFirstShowNoMore = true
        loadData()
    }

    /**
     * 加载下一页
     */
    private fun loadNextPage() {
        // Ignored while a request is in flight, so scrolling during a load does not queue another
        // page.
        if (isRefreshing.get()!!)
            return
        if (hasMore) {
            loadData()
        } else {
            //已全部加载完毕
            if (isFirstShowNoMore && currLastItineraryId != 0L) {
                mActivity.showInfo("没有更多了")
                isFirstShowNoMore = false
            }
        }
    }

    val isNoMore = ObservableBoolean(false)
    /**
     * 加载数据
     */
    private fun loadData() {
        if (isRefreshing.get()!!) {
            return
        }
        // Set before sending, so a second call returns at the check above until a callback clears
        // it.
        isRefreshing.set(true)
        mActivity.checkAndLogin()
        XApiWithoutTemplate<Itinerary>(mActivity)
                .setRequest(Api.instance.service.fetchItinerarys(MyItineraryRequest(currLastItineraryId)))
                .onSuccess {
                    isRefreshing.set(false)
                    // Only result code 10000 is handled as success; any other code shows errMsg.
                    if (it.result == "10000") {
                        // An empty page sets isNoMore but never hasMore; the next page starts
                        // after the last order shown.
                        if(it.orders.isEmpty()) {
                            isNoMore.set(true)
                        }else{
                            it.orders.forEach {
                                mItemViewModels.add(ItineraryItemViewModel(it,mActivity))
                            }
                            // E.g. a page ending in orderId 57 makes the next request send 57.
                            currLastItineraryId = it.orders.last().orderId.toLong()
                        }
                    }else {
                        mActivity.showError(it.errMsg)
                    }
                }
                .onFailure {
                    isRefreshing.set(false)
                }
                .showLoading(false)
                .execute()
    }



}
