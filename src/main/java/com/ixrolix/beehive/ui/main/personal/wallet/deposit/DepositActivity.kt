/*
 * Shows the user's deposit and lets them apply for a refund. On start, update() fetches the
 * deposit state. A positive balance is stored in balance and depositBalance, a free deposit marks
 * isCreditFree, and any other state exits. refundCommand opens an agreement dialog whose confirm
 * button requests a refund of the stored balance and closes the screen once the server accepts.
 * The observable fields reach the layout through viewModel.
 */
package com.ixrolix.beehive.ui.main.personal.wallet.deposit

import com.ixrolix.beehive.entity.Deposit
import com.ixrolix.beehive.entity.Refund
import android.databinding.ObservableBoolean
import android.databinding.ObservableField
import com.chenenyu.router.annotation.Route
import com.ixrolix.beehive.R
import com.ixrolix.beehive.base.activity.BaseActivity
import com.ixrolix.beehive.base.mvvm.command.Command
import com.ixrolix.beehive.base.net.Api
import com.ixrolix.beehive.base.net.base.XApiWithoutTemplate
import com.ixrolix.beehive.common.dialog.WebDialog
import com.ixrolix.beehive.common.extension.isSuccess
import com.ixrolix.beehive.common.extension.showError
import com.ixrolix.beehive.common.extension.showSuccess
import com.ixrolix.beehive.databinding.ActivityDepositBinding
import com.ixrolix.beehive.requestEntity.BaseRequest
import com.ixrolix.beehive.requestEntity.RefundRequest
import io.reactivex.functions.Action

@Route("deposit")
class DepositActivity : BaseActivity<ActivityDepositBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_deposit
    val depositBalance = ObservableField("0元")

    /**
     * A plain number used for the refund request, which stays 0.0 unless the fetch reports a
     * positive balance.
     */
    var balance = 0.0

    val isCreditFree = ObservableBoolean(false)

    override fun initView() {
        title.setTitle("押金")
        title.addBackEvent {
                    exit()
                }

        mViewBinding.viewModel = this
        update()
    }

    val refundCommand = Command<Void>(Action {
        val dialog = WebDialog(this, "http://static.rental.example/yaJinShuoMing.html", "押金协议", "申请退款")
        dialog.setOnClick {
            // Sends whatever balance the last fetch stored, so with a credit-free deposit this is
            // 0.0.
            XApiWithoutTemplate<Refund>(activity).setRequest(Api.instance.service.requestRefund(RefundRequest(balance)))
                    .setLoadingMessage("正在申请退款")
                    .onSuccess {
                        // A rejected request shows the server's errMsg and leaves the screen open,
                        // while an accepted one closes it after the message.
                        if (it.isSuccess()) {
                            showSuccess("申请成功,请等待审核") {
                                exit()
                            }
                        } else {
                            showError(it.errMsg)
                        }
                    }.execute()
        }
        dialog.show()
    })

    private fun update() {
        XApiWithoutTemplate<Deposit>(this).setLoadingMessage("正在获取押金状态")
                .setRequest(Api.instance.service.fetchDeposit(BaseRequest()))
                .onSuccess {
                    if (it.isSuccess()) {
                        // A positive balance wins over the credit-free flag; for example, a
                        // balance of 99.5 stores 99.5 and shows "99.5元".
                        if (it.balance > 0) {
                            balance = it.balance
                            depositBalance.set("${it.balance}元")
                        } else if (it.isDepositFree) {
                            isCreditFree.set(true)
                        } else {
                            // Neither a positive balance nor a free deposit is treated as an
                            // invalid state, and the screen closes after the error.
                            showError("押金状态异常,请重新进入") {
                                exit()
                            }
                        }

                    } else {
                        // A failed fetch leaves the default "0元" showing and keeps the screen
                        // open.
                        showError(it.errMsg)
                    }
                }.execute()
    }


}
