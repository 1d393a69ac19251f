/*
 * Backs a message list that pages through public or private messages twenty at a time and binds
 * each row through MessageItemViewModel. Construction fetches the first public page. The tab,
 * refresh and load-more commands change type and page, clear the list where needed, then call
 * getData. getData appends rows when the response arrives. isRefreshing tracks the request in
 * flight for the pull-to-refresh view.
 */
package com.ixrolix.beehive.viewModel.main.personal

import io.reactivex.functions.Consumer
import io.reactivex.functions.Action
import android.databinding.ObservableArrayList
import android.databinding.ObservableBoolean
import android.databinding.ObservableList

import com.ixrolix.beehive.BR
import com.ixrolix.beehive.R
import com.ixrolix.beehive.base.mvvm.command.Command
import com.ixrolix.beehive.base.net.Api
import com.ixrolix.beehive.base.net.base.XApiWithoutTemplate
import com.ixrolix.beehive.common.extension.isSuccess
import com.ixrolix.beehive.common.extension.showError
import com.ixrolix.beehive.entity.Message
import com.ixrolix.beehive.requestEntity.MessageRequest
import com.ixrolix.beehive.ui.main.personal.MessageActivity

import me.tatarka.bindingcollectionadapter2.ItemBinding

/**
 * 消息列表
 */
class MessageViewModel(private val mActivity: MessageActivity) {

    val mItemViewModels: ObservableList<MessageItemViewModel> = ObservableArrayList()
    // 7 为条目布局的 BR 变量 id
    val mItemView = ItemBinding.of<MessageItemViewModel>(BR.viewModel, R.layout.item_message)
    val isRefreshing = ObservableBoolean(false)

    // 私有消息 0，共有消息 1
    private var type: Int = 1
    /**
     * Zero-based page index; getData sends page*20 as the offset.
     */
    private var page = 0

    /**
     * Runs getData with the initial type 1, so public messages load first.
     */
    init {
        getData()
    }

    /**
     * Switching tab restarts at page 0 and clears rows before fetching, so the two types never mix
     * in the list.
     */
    val publicMessageCommand = Command<Void>(Action {
        mActivity.binding.privateMessage.setTextColor(mActivity.resources.getColor(R.color.hint))
        mActivity.binding.message.setTextColor(mActivity.resources.getColor(R.color.textDark))
        type = 1
        page = 0
        mItemViewModels.clear()
        getData()
    })

    val privateMessageCommand = Command<Void>(Action {
        mActivity.binding.message.setTextColor(mActivity.resources.getColor(R.color.hint))
        mActivity.binding.privateMessage.setTextColor(mActivity.resources.getColor(R.color.textDark))
        type = 0
        page = 0
        mItemViewModels.clear()
        getData()
    })

    /**
     * Advances the page before fetching, e.g. going from page 1 to page 2 requests offset 40.
     */
    val loadMoreCommand = Command<Int>(Consumer {
        page += 1
        getData()
    })

    /**
     * Reloads from offset 0 for whichever type is current.
     */
    val onRefreshCommand = Command<Void>(Action {
        page = 0
        mItemViewModels.clear()
        getData()
    })

    private fun getData() {
        // Snapshot of the type this request was made for, compared with the live type when the
        // response arrives.
        val requestType = type
        XApiWithoutTemplate<Message>(mActivity).setRequest(Api.instance.service.getMessages(MessageRequest(type,20,page*20)))
                .showLoading(false)
                .onStart {
                    isRefreshing.set(true)
                }
                .onSuccess {
                    isRefreshing.set(false)
                    if (it.isSuccess()) {
                        // Rows are appended in server order; a response arriving after a tab
                        // switch is dropped.
                        if (requestType == type) {
                            for (item in it.messages) {
                                mItemViewModels.add(MessageItemViewModel(item, requestType))
                            }
                        }
                    } else {
                        // A response that is not successful shows its errMsg and adds no rows.
                        mActivity.showError(it.errMsg)
                    }
                }.onFailure {
                    isRefreshing.set(false)
                }.execute()
    }
}
