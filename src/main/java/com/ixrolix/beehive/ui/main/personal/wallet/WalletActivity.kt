/*
 * Wallet screen reached through the "wallet" route; it sets the title and back action, then binds
 * a WalletViewModel that supplies the layout's data, with no router params injected.
 */
package com.ixrolix.beehive.ui.main.personal.wallet

import com.chenenyu.router.annotation.Route
import com.ixrolix.beehive.R
import com.ixrolix.beehive.base.activity.BaseActivity
import com.ixrolix.beehive.databinding.ActivityWalletBinding
import com.ixrolix.beehive.viewModel.main.personal.WalletViewModel

@Route("wallet")
class WalletActivity : BaseActivity<ActivityWalletBinding>() {

    override fun getLayoutId() = R.layout.activity_wallet

    override fun initView() {
		title_2.setTitle(R.string.my_wallet)
        title_2.addBackEvent { exit() }
		mViewBinding.viewModel = WalletViewModel(activity)
    }


}
