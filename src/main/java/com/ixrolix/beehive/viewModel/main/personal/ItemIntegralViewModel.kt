/*
 * Backs one row of the integral exchange list. The constructor copies a Detail's name,
 * description, first exchange rule and point cost into observable fields for binding.
 * exchangeCommand first shows a confirmation dialog. Only the positive button sends an exchange
 * request keyed by the item's id. The reply then shows either a success dialog, after which the
 * host activity's view model reloads the list, or the reply's error message.
 */
package com.ixrolix.beehive.viewModel.main.personal

import android.databinding.ObservableField
import com.afollestad.materialdialogs.MaterialDialog
import com.ixrolix.beehive.base.mvvm.command.Command
import com.ixrolix.beehive.base.net.Api
import com.ixrolix.beehive.base.net.base.XApiWithoutTemplate
import com.ixrolix.beehive.common.extension.isSuccess
import com.ixrolix.beehive.common.extension.showError
import com.ixrolix.beehive.common.extension.showSuccess
import com.ixrolix.beehive.entity.ExchangeResult
import com.ixrolix.beehive.entity.Integral
import com.ixrolix.beehive.requestEntity.ExchangeRequest
import com.ixrolix.beehive.ui.main.personal.wallet.integral.IntegralActivity
import io.reactivex.functions.Action

class ItemIntegralViewModel(private val integral: Integral.Detail, private val mActivity: IntegralActivity) {

    val balance: ObservableField<String?> = ObservableField()
    val description: ObservableField<String?> = ObservableField()
    val type: ObservableField<String?> = ObservableField()
    val price: ObservableField<String> = ObservableField()


    /**
     * Nothing goes to the network until the user confirms; the negative button leads to no
     * request.
     */
    val exchangeCommand: Command<Void> = Command(Action {
        MaterialDialog.Builder(mActivity)
                .title("确认信息")
                .content("确定要花费${integral.point}兑换此商品吗?")
                .positiveText("兑换")
                .negativeText("取消")
                .onPositive { _, _ ->
                    XApiWithoutTemplate<ExchangeResult>(mActivity)
                            .setRequest(Api.getInstance().service.exchange(ExchangeRequest(integral.id)))
                            .onSuccess {
                                // A reply can arrive in onSuccess yet still report failure, so
                                // isSuccess decides between the success dialog and showing the
                                // reply's msg.
                                if (it.isSuccess()) {
                                    // Refresh the integral list once the success dialog is confirmed
                                    showSuccess(mActivity, "兑换成功") {
                                        mActivity.binding.viewModel?.getIntegral()
                                    }
                                } else {
                                    showError(mActivity, it.msg)
                                }
                            }
                            .execute()
                }
                .show()
    })

    init {
        this.apply {
            balance.set(integral.name)
            description.set(integral.description)
            // Requires exchangeRule to hold at least one entry, because only the first rule's 描述
            // is shown; an empty list throws while the row is being built.
            type.set(integral.exchangeRule[0].描述)
            price.set("${integral.point}积分兑换")
        }
    }
}
