/*
 * Drives the wallet screen: construction fetches the enterprise wallet balance without a loading
 * indicator. Most commands navigate to a named route. The deposit command first asks the server
 * for the deposit state and picks the page from it.
 */
package com.ixrolix.beehive.viewModel.main.personal

import com.ixrolix.beehive.entity.Deposit
import com.ixrolix.beehive.entity.EnterpriseWallet
import android.databinding.ObservableField

import com.chenenyu.router.Router
import com.ixrolix.beehive.base.activity.BaseActivity
import com.ixrolix.beehive.base.mvvm.command.Command
import com.ixrolix.beehive.base.net.Api
import com.ixrolix.beehive.base.net.base.XApi
import com.ixrolix.beehive.base.net.base.XApiWithoutTemplate
import com.ixrolix.beehive.common.extension.isSuccess
import com.ixrolix.beehive.common.extension.showError
import com.ixrolix.beehive.requestEntity.BaseRequest

import io.reactivex.functions.Action

class WalletViewModel(private val mActivity: BaseActivity<*>) {
    val balance = ObservableField<String>()
    val shareBalance = ObservableField<String>()
    val taskBalance = ObservableField<String>()

    init {
        updateWalletInfo()
    }

    /**
     * Runs without a loading indicator and fills only balance from the response.
     */
    private fun updateWalletInfo() {
        XApi<EnterpriseWallet>(mActivity).setRequest(Api.instance.service.getBalance()).showLoading(false)
                .onSuccess {
                    balance.set("${it.balance}")
                }.execute()
    }

    val toShareBalanceCommand = Command<Void>(Action {
        Router.build("shareBalance").go(mActivity)
    })


    val toInvoiceCommand = Command<Void>(Action {
        Router.build("invoice ").go(mActivity)
    })

    val toTaskDetailCommand = Command<Void>(Action {
        Router.build("balanceDetail").with("type", 8).go(mActivity)
    })

    val toBalanceDetailCommand = Command<Void>(Action {
        Router.build("balanceDetail").with("type", -1).go(mActivity)
    })

    val toDepositCommand = Command<Void>(Action {
        fetchDeposit()
    })

    /**
     * Shows a loading message while the deposit state is fetched; a non-success status only shows
     * the error.
     */
    private fun fetchDeposit() {
        XApiWithoutTemplate<Deposit>(mActivity)
                .setLoadingMessage("正在获取押金状态")
                .setRequest(Api.instance.service.fetchDeposit(BaseRequest()))
                .onSuccess {
                    if (it.isSuccess()) {
                        // An empty refundingId means no refund is pending, so the page is chosen
                        // by amount. With defaultAmount 500, balance 500 opens deposit and balance
                        // 200 opens payDeposit. Balance 0 opens deposit only when isDepositFree,
                        // and payDeposit otherwise.
                        if (it.refundingId.isEmpty()) {
                            if (it.balance >= it.defaultAmount)
                                mActivity.go("deposit")
                            else if (it.balance > 0)
                                mActivity.go("payDeposit")
                            else if (it.isDepositFree)
                                mActivity.go("deposit")
                            else mActivity.go("payDeposit")
                        } else {
                            // A pending refund overrides the amount checks and opens its schedule,
                            // passing the id converted to Long.
                            Router.build("refundSchedule")
                                    .with("refundId", it.refundingId.toLong()).go(mActivity)
                        }
                    } else showError(mActivity, it.errMsg)
                }.execute()
    }

    val toCouponCommand = Command<Void>(Action {
        Router.build("coupon").with("type", 1)
                .requestCode(10001).go(mActivity)
    })

    val toIntegralCommand = Command<Void>(Action {
        Router.build("integral").go(mActivity)
    })
}
