/*
 * Fetches the invoice history once at construction and exposes each invoice as a row view model in
 * an observable list bound to item_invoice_history. The request goes through XApiWithoutTemplate
 * with a default BaseRequest. A successful reply replaces the list contents. A failed one is
 * reported through the activity's showError with the server's errMsg, without fallback text or a
 * callback.
 */
package com.ixrolix.beehive.viewModel.main.personal

import com.ixrolix.beehive.BR
import com.ixrolix.beehive.entity.InvoiceHistory
import android.databinding.ObservableArrayList

import com.ixrolix.beehive.R
import com.ixrolix.beehive.base.net.Api
import com.ixrolix.beehive.base.net.base.XApiWithoutTemplate
import com.ixrolix.beehive.common.extension.isSuccess
import com.ixrolix.beehive.common.extension.showError
import com.ixrolix.beehive.requestEntity.BaseRequest
import com.ixrolix.beehive.ui.main.personal.wallet.invoice.InvoiceHistoryActivity

import me.tatarka.bindingcollectionadapter2.ItemBinding

/**
 * 开票履历viewModel
 */
class InvoiceHistoryViewModel(private val mActivity: InvoiceHistoryActivity) {
    // 6 is the generated binding variable id of the item view model
    val itemBinding = ItemBinding.of<ItemInvoiceHistoryViewModel>(BR.itemViewModel, R.layout.item_invoice_history)
    val items = ObservableArrayList<ItemInvoiceHistoryViewModel>()

    init {
        getHistory()
    }

    private fun getHistory() {
        XApiWithoutTemplate<InvoiceHistory>(mActivity)
                .setRequest(Api.getInstance().service.getInvoiceHistory(BaseRequest()))
                .onSuccess {
                    if (it.isSuccess()) {
                        // Clearing first means the list holds only the invoices from the latest
                        // reply.
                        items.clear()
                        it.invoices.forEach {
                            // Each row also receives the activity.
                            items.add(ItemInvoiceHistoryViewModel(it, mActivity))
                        }
                    } else {
                        mActivity.showError(it.errMsg)
                    }
                }
                .execute()
    }

}
