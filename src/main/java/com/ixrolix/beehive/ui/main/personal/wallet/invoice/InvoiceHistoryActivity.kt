/*
 * Shows the invoice history screen for the invoiceHistory route. It sets the title text and back
 * action, then binds a view model to the layout.
 */
package com.ixrolix.beehive.ui.main.personal.wallet.invoice

import com.chenenyu.router.annotation.Route
import com.ixrolix.beehive.R
import com.ixrolix.beehive.base.activity.BaseActivity
import com.ixrolix.beehive.databinding.ActivityInvoiceHistoryBinding
import com.ixrolix.beehive.viewModel.main.personal.InvoiceHistoryViewModel

@Route("invoiceHistory")
class InvoiceHistoryActivity : BaseActivity<ActivityInvoiceHistoryBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_invoice_history

    override fun initView() {
        title_.setTitle("开票历史")
        title_.addBackEvent {
            exit()
        }
        // The layout's bound data comes from this view model, so it must be assigned for the list
        // to appear.
        mViewBinding.viewModel = InvoiceHistoryViewModel(this)
    }
}
