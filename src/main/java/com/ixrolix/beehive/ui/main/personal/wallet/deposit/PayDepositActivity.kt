package com.ixrolix.beehive.ui.main.personal.wallet.deposit

import com.chenenyu.router.Router
import com.chenenyu.router.annotation.InjectParam
import com.chenenyu.router.annotation.Route
import com.ixrolix.beehive.R
import com.ixrolix.beehive.base.activity.BaseActivity
import com.ixrolix.beehive.common.extension.WXID
import com.ixrolix.beehive.databinding.ActivityPayDepositBinding
import com.ixrolix.beehive.util.rxBus.RxBus
import com.ixrolix.beehive.viewModel.main.personal.PayDepositViewModel
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Pays the missing deposit with Alipay or WeChat (or opens the Zhima credit authorisation). The
 * deposit state is read again each time the screen comes to the front, e.g. after the credit
 * authorisation; the WeChat result arrives through RxBus 65552.
 */
@Route("payDeposit")
class PayDepositActivity : BaseActivity<ActivityPayDepositBinding>() {

    @InjectParam
    var isFromFission: Boolean = false

    lateinit var msgApi: IWXAPI

    private lateinit var viewModel: PayDepositViewModel

    override fun getLayoutId(): Int = R.layout.activity_pay_deposit

    override fun initView() {
        Router.injectParams(this)
        title.setTitle("缴纳押金")
        title.addBackEvent { exit() }
        msgApi = WXAPIFactory.createWXAPI(this, WXID)
        // Registers with WeChat before any payment request is sent through msgApi.
        msgApi.registerApp(WXID)
        viewModel = PayDepositViewModel(this)
        mViewBinding.viewModel = viewModel
        // Lets the view model receive the WeChat payment result; onDestroy unregisters it.
        RxBus.get().register(viewModel)
    }

    override fun onResume() {
        super.onResume()
        // Reloads the deposit state whenever the screen comes back to the front.
        viewModel.update()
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
