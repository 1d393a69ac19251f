/*
 * Shows a balance detail list reached through the "balanceDetail" route; the screen title follows
 * the injected type, and a BalanceDetailViewModel bound to the layout supplies the content.
 */
package com.ixrolix.beehive.ui.main.personal.wallet

import com.chenenyu.router.Router
import com.chenenyu.router.annotation.InjectParam
import com.chenenyu.router.annotation.Route
import com.ixrolix.beehive.R
import com.ixrolix.beehive.base.activity.BaseActivity
import com.ixrolix.beehive.databinding.ActivityBalanceDetailBinding
import com.ixrolix.beehive.viewModel.main.personal.BalanceDetailViewModel

@Route("balanceDetail")
class BalanceDetailActivity : BaseActivity<ActivityBalanceDetailBinding>() {
	@InjectParam
	var type = -1

	override fun getLayoutId() = R.layout.activity_balance_detail


	override fun initView() {
		// Runs before the title is chosen because it overwrites type from the launch extras; with
		// no "type" extra the default -1 stays and the title reads 余额明细.
		Router.injectParams(this)
		title_2.setTitle(when (type) {
			-1 -> "余额明细"
			2-> "分享收入"
			8-> "任务鼓励金"
			else -> "明细"
		})
		title_2.addBackEvent { exit() }
		mViewBinding.viewModel = BalanceDetailViewModel(this)
	}

}
