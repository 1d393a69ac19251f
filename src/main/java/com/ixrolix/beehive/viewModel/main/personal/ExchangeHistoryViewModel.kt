/*
 * Loads the user's exchange records when the view model is built and exposes them as an observable
 * list whose rows are bound to item_exchange_history. The init block sends one request through
 * XApiWithoutTemplate with the activity. On a successful reply each record is wrapped in an item
 * view model and appended; otherwise the activity shows the server's message.
 */
package com.ixrolix.beehive.viewModel.main.personal

import android.databinding.ObservableArrayList

import com.ixrolix.beehive.BR
import com.ixrolix.beehive.R
import com.ixrolix.beehive.base.net.Api
import com.ixrolix.beehive.base.net.base.XApiWithoutTemplate
import com.ixrolix.beehive.common.extension.isSuccess
import com.ixrolix.beehive.common.extension.showError
import com.ixrolix.beehive.entity.ExchangeHistory
import com.ixrolix.beehive.requestEntity.ExchangeHistoryRequest
import com.ixrolix.beehive.ui.main.personal.wallet.integral.ExchangeHistoryActivity

import me.tatarka.bindingcollectionadapter2.ItemBinding

/**
 * 兑换履历的viewModel
 */
class ExchangeHistoryViewModel(private val mActivity: ExchangeHistoryActivity) {
    // 6 is the generated binding variable id of the item view model
    val itemBinding = ItemBinding.of<ItemExchangeHistoryViewModel>(BR.itemViewModel, R.layout.item_exchange_history)
    /**
     * Only ever appended to, never cleared, because initHistory runs just once from init.
     */
    val items = ObservableArrayList<ItemExchangeHistoryViewModel>()

    init {
        // Runs during construction, so the request starts as soon as the activity creates this
        // model.
        initHistory()
    }

    private fun initHistory() {
        XApiWithoutTemplate<ExchangeHistory>(mActivity)
                .setRequest(Api.getInstance().service.exchangeHistory(ExchangeHistoryRequest("-1")))
                .onSuccess {
                    if (it.isSuccess()) {
                        it.records.forEach {
                            items.add(ItemExchangeHistoryViewModel(it))
                        }
                    } else {
                        // Falls back to a fixed message when errMsg is null.
                        mActivity.showError(it.errMsg ?: "未知错误")
                    }
                }
                .execute()
    }
}
