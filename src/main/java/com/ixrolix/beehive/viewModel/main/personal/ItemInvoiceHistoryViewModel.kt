/*
 * Backs one row of the invoice history list. Init copies the record's time and state into
 * observable fields and builds the detail text from its count, so a count of 30 gives "30元 电子发票".
 * clickCommand opens the "invoiceDetail" route through Router and passes the whole History under
 * the key "invoice".
 */
package com.ixrolix.beehive.viewModel.main.personal

import android.databinding.ObservableField
import com.chenenyu.router.Router
import com.ixrolix.beehive.base.activity.BaseActivity
import com.ixrolix.beehive.base.mvvm.command.Command
import com.ixrolix.beehive.entity.InvoiceHistory
import io.reactivex.functions.Action

class ItemInvoiceHistoryViewModel(private val invoice: InvoiceHistory.History,
                                  val mActivity: BaseActivity<*>) {

    val date = ObservableField<String?>()
    val detail = ObservableField<String?>()
    val status = ObservableField<String?>()

    val clickCommand = Command<Void>(Action {
        Router.build("invoiceDetail")
                .with("invoice", invoice)
                .go(mActivity)
    })

    init {
        this.apply {
            date.set(invoice.time)
            detail.set("${invoice.count}元 电子发票")
            status.set(invoice.state)
        }

    }
}
