package com.ixrolix.beehive.ui.rental

import android.app.Activity
import android.content.Intent

import com.chenenyu.router.Router
import com.chenenyu.router.annotation.InjectParam
import com.chenenyu.router.annotation.Route
import com.ixrolix.beehive.R
import com.ixrolix.beehive.base.activity.BaseActivity
import com.ixrolix.beehive.common.extension.WXID
import com.ixrolix.beehive.databinding.ActivityBillPaymentBinding
import com.ixrolix.beehive.util.rxBus.RxBus
import com.ixrolix.beehive.viewModel.rental.BillPaymentViewModel
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Pays a finished rental (type 1: the fees come from the order) or a package order (type 2: the
 * amounts come from the extras). The WeChat result arrives through RxBus 65552/65553, the chosen
 * coupon through request code 10001.
 */
@Route("billPayment")
class BillPaymentActivity : BaseActivity<ActivityBillPaymentBinding>() {

    @InjectParam
    var orderId: Int = 0
    /**
     * 1 pays a finished rental and 2 a package order; 1 is used when the extra is missing.
     */
    @InjectParam
    var type: Int = 1
    @InjectParam
    var carName: String = ""
    @InjectParam
    var pkgName: String = ""
    @InjectParam
    var packageId: Int = 0
    @InjectParam
    var detail: String = ""
    @InjectParam
    var totalFee: Double = 0.0

    lateinit var msgApi: IWXAPI

    private lateinit var viewModel: BillPaymentViewModel

    override fun getLayoutId(): Int = R.layout.activity_bill_payment

    override fun initView() {
        Router.injectParams(this)
        title.setTitle("订单支付")
        title.addBackEvent { exit() }
        msgApi = WXAPIFactory.createWXAPI(this, WXID)
        // Registers with WeChat before a payment request is sent through msgApi.
        msgApi.registerApp(WXID)
        viewModel = BillPaymentViewModel(this)
        mViewBinding.viewModel = viewModel
        // Lets the view model receive the WeChat payment result; onDestroy unregisters it.
        RxBus.get().register(viewModel)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a coupon picked on the 10001 screen counts. Backing out of that screen keeps the
        // current coupon.
        if (requestCode == 10001 && resultCode == Activity.RESULT_OK && data != null) {
            // "balance" is a Double for a chosen coupon and the Int 0 when the coupon was cleared.
            val balance = (data.extras?.get("balance") as? Number)?.toDouble() ?: 0.0
            // A missing coupon id is passed on as an empty string.
            viewModel.receiveCoupon(balance, data.getStringExtra("id") ?: "")
        }
    }

    override fun onDestroy() {
        // If the activity ends before initView assigns viewModel, there is nothing to unregister,
        // and reading the lateinit would throw.
        if (this::viewModel.isInitialized) {
            RxBus.get().unRegister(viewModel)
        }
        super.onDestroy()
    }
}
