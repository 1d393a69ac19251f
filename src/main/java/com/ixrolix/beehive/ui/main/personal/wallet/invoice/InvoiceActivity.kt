/*
 * Lists the orders that can be invoiced. A right-side title action opens the invoice history
 * route, and the order list is requested again on each resume.
 */
package com.ixrolix.beehive.ui.main.personal.wallet.invoice

import com.chenenyu.router.annotation.Route
import com.ixrolix.beehive.R
import com.ixrolix.beehive.base.activity.BaseActivity
import com.ixrolix.beehive.databinding.ActivityInvoiceBinding
import com.ixrolix.beehive.viewModel.main.personal.InvoiceViewModel

/**
 * 该页面只负责显示可以发票的订单
 */
@Route("invoice ")
class InvoiceActivity : BaseActivity<ActivityInvoiceBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_invoice

    override fun initView() {
        title_.setTitle("开发票")
        title_.addBackEvent {
            exit()
        }
        title_.setRightText("开票历史")
        title_.addRightEvent {
            go("invoiceHistory")
        }
        mViewBinding.viewModel = InvoiceViewModel(this)
    }

    override fun onResume() {
        super.onResume()
        // Running this in onResume and not only in initView means the list is fetched again when
        // the user returns from another screen. The safe call skips the request when no view model
        // is bound.
        mViewBinding.viewModel?.getInvoiceOrders()
    }
}
