/*
 * Screen for filling in an invoice request for the orders passed in. The router injects the total
 * balance and the order id list from the intent. If either one is missing, the screen shows an
 * error whose callback closes it.
 */
package com.ixrolix.beehive.ui.main.personal.wallet.invoice

import com.chenenyu.router.Router
import com.chenenyu.router.annotation.InjectParam
import com.chenenyu.router.annotation.Route
import com.ixrolix.beehive.R
import com.ixrolix.beehive.base.activity.BaseActivity
import com.ixrolix.beehive.common.extension.showError
import com.ixrolix.beehive.databinding.ActivityRequestInvoiceBinding
import com.ixrolix.beehive.viewModel.main.personal.RequestInvoiceViewModel

@Route("requestInvoice")
class RequestInvoiceActivity : BaseActivity<ActivityRequestInvoiceBinding>() {
    @InjectParam
    var totalBalance = 0.0

    @InjectParam
    var orderIds = arrayListOf<Int>()

    override fun getLayoutId(): Int = R.layout.activity_request_invoice

    override fun initView() {
        // This runs first, so the checks below read the injected values and not the defaults of
        // 0.0 and an empty list.
        Router.injectParams(this)
        title_.setTitle("发票详情")
        title_.addBackEvent {
            exit()
        }
        // the injector may set orderIds to null when the extra is missing
        if (orderIds == null || orderIds.isEmpty() || totalBalance == 0.0) {
            showError(this, "初始化行程失败") {
                exit()
            }
        }
        mViewBinding.viewModel = RequestInvoiceViewModel(this)
    }
}
