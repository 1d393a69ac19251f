/*
 * Backs the share-balance withdrawal screen: construction fetches the balance, withdraw flag,
 * commission and description lines into observable fields and the activity. The withdraw command
 * shows a confirmation dialog with a fee computed from those values, and confirming calls
 * withDraw.
 */
package com.ixrolix.beehive.viewModel.main.personal

import com.ixrolix.beehive.entity.ShareBalanceEntity
import android.app.AlertDialog
import android.databinding.ObservableBoolean
import android.databinding.ObservableField

import com.ixrolix.beehive.R
import com.ixrolix.beehive.base.mvvm.command.Command
import com.ixrolix.beehive.base.net.Api
import com.ixrolix.beehive.base.net.base.XApi
import com.ixrolix.beehive.common.dialog.CommonDialog
import com.ixrolix.beehive.ui.main.personal.wallet.ShareBalanceActivity

import io.reactivex.functions.Action

import java.math.BigDecimal

class ShareBalanceViewModel(internal val mActivity: ShareBalanceActivity) {
    val canWithdraw = ObservableBoolean(false)
    val balance = ObservableField<String>()
    /**
     * Fee percentage used by the confirmation dialog; it starts at 3 and is replaced by the server
     * value once load succeeds, so a tap before that uses 3.
     */
    internal var commission = 3

    init {
        load()
    }

    /**
     * Fee is balance × commission / 100 at the balance's own scale, so balance "12.5" with
     * commission 3 gives 37.5 / 100 = 0.375, which rounds up to 0.4.
     */
    val requestWithdrawCommand = Command<Void>(Action {
        AlertDialog.Builder(mActivity).setTitle("温馨提示")
                .setMessage("提现金额:${balance.get()}\n" +
                        // rounding mode 2 (ceiling), keeping the scale of the product
                        "本次手续费:${BigDecimal("${balance.get()}").multiply(BigDecimal("$commission")).divide(BigDecimal("100"), 2)}" +
                        "\n\n确定要继续提现吗?")
                .setPositiveButton("提现") { _, _ -> withDraw() }
                .setNegativeButton("取消", null).create().show()
    })

    internal fun withDraw() {
        XApi<Boolean>(mActivity)
                .setRequest(Api.instance.service.withdraw())
                .onSuccess {
                    CommonDialog(mActivity, "申请提现成功", "系统会在2个工作日内完成转账, 请注意查收", "我知道了", R.mipmap.withdraw_success).show()
                    // After a successful request the local balance is cleared to zero and
                    // withdrawal is disabled, rather than being reloaded from the server.
                    balance.set("0.0")
                    canWithdraw.set(false)
                }
                .execute()
    }

    private fun load() {
        XApi<ShareBalanceEntity>(mActivity)
                .setRequest(Api.instance.service.fetchShareBalance())
                .onSuccess {
                    canWithdraw.set(it.canWithdraw)
                    balance.set("${it.shareBalance}")
                    commission = it.commission
                    for (it1 in it.withDrawDescription) {
                        mActivity.addInfoContent(it1)
                    }
                }
                .execute()
    }
}
