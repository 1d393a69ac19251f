/*
 * Shows the points exchange history screen for the integralExchangeHistory route. It sets the
 * title bar text and the back action, then binds a view model to the layout.
 */
package com.ixrolix.beehive.ui.main.personal.wallet.integral

import com.chenenyu.router.annotation.Route
import com.ixrolix.beehive.R
import com.ixrolix.beehive.base.activity.BaseActivity
import com.ixrolix.beehive.databinding.ActivityExchangeHistoryBinding
import com.ixrolix.beehive.viewModel.main.personal.ExchangeHistoryViewModel

@Route("integralExchangeHistory")
class ExchangeHistoryActivity : BaseActivity<ActivityExchangeHistoryBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_exchange_history

    override fun initView() {
        title_.setTitle("兑换历史")
        title_.addBackEvent {
            exit()
        }
        // The layout's binding expressions read from this view model, so they only get data once
        // it is assigned here.
        mViewBinding.viewModel = ExchangeHistoryViewModel(this)
    }


}
