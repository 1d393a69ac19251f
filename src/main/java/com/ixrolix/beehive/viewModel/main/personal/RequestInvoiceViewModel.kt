/*
 * Backs the invoice request form. Bound fields hold the title, tax ID and email, and titleType
 * records a company (1) or personal (2) title, which the two click commands switch. applyCommand
 * runs check, which tests the fields in order and stops at the first failure with an error
 * message. When all fields pass, a dialog shows the entered values. Confirming it sends a company
 * or personal apply request, and a successful reply shows a message and then exits the activity.
 */
package com.ixrolix.beehive.viewModel.main.personal

import io.reactivex.functions.Action
import android.databinding.ObservableField
import android.databinding.ObservableInt
import com.ixrolix.beehive.base.mvvm.command.Command
import com.ixrolix.beehive.base.net.Api
import com.ixrolix.beehive.base.net.base.XApiWithoutTemplate
import com.ixrolix.beehive.common.dialog.InvoiceDialog
import com.ixrolix.beehive.common.extension.isSuccess
import com.ixrolix.beehive.common.extension.showError
import com.ixrolix.beehive.common.extension.showSuccess
import com.ixrolix.beehive.entity.BaseOldEntity
import com.ixrolix.beehive.requestEntity.RequestInvoiceRequest
import com.ixrolix.beehive.requestEntity.RequestInvoiceTaxRequest
import com.ixrolix.beehive.ui.main.personal.wallet.invoice.RequestInvoiceActivity
import com.ixrolix.beehive.util.VerificationUtils

data class RequestInvoiceViewModel(private val mActivity: RequestInvoiceActivity) {
    val title = ObservableField<String>("")
    val taxId = ObservableField<String>("")
    val emailAddress = ObservableField<String>("")
    val totalBalance = ObservableField("${mActivity.totalBalance}元")
    /**
     * Starts at 1, so the form opens as a company invoice and asks for a tax ID until
     * personalClickCommand sets 2.
     */
    val titleType: ObservableInt = ObservableInt(1)

    init {
        totalBalance.set("${mActivity.totalBalance}元")

    }

    val companyClickCommand = Command<Void>(Action {
        titleType.set(1)
    })

    val personalClickCommand = Command<Void>(Action {
        titleType.set(2)
    })

    val applyCommand = Command<Void>(Action {
        check()
    })

    private fun check() {
        if (title.get()!!.isEmpty()) {
            mActivity.showError("请填写抬头")
            return
        }
        // the tax id is only required for company invoices
        if (titleType.get() == 1) {
            if (taxId.get()!!.isEmpty()) {
                mActivity.showError("请填写纳税人识别号")
                return
            }
        }
        if (emailAddress.get()!!.isEmpty()) {
            mActivity.showError("请填写电子邮箱")
            return
        }
        // The format check comes after the empty check, so a blank address gets the "fill in"
        // message rather than the format message.
        if (!VerificationUtils.matcherEmail(emailAddress.get()!!)) {
            mActivity.showError("请填写正确的电子邮箱")
            return
        }
        // The request is built inside the dialog's click callback, so it reads the fields and
        // titleType when the user confirms, not when the dialog opens.
        InvoiceDialog(mActivity, title.get()!!, taxId.get()!!, emailAddress.get()!!)
                .setOnClick {
                    XApiWithoutTemplate<BaseOldEntity>(mActivity)
                            .setRequest(if (titleType.get() == 1) {
                                // Company requests carry type 1 and the tax ID. Personal requests
                                // below carry type 2 and no tax ID. Both send the activity's order
                                // IDs and total balance.
                                Api.getInstance().service.companyInvoiceApply(RequestInvoiceTaxRequest(1, title.get()!!, mActivity.orderIds, emailAddress.get()!!, 2, "客运服务费", mActivity.totalBalance, taxId.get()!!))
                            } else {
                                Api.getInstance().service.personalInvoiceApply(RequestInvoiceRequest(2, title.get()!!, mActivity.orderIds, emailAddress.get()!!, 2, "客运服务费", mActivity.totalBalance))
                            })
                            .onSuccess {
                                // A reply can arrive yet fail isSuccess; then its errMsg is shown
                                // and the screen stays open.
                                if (it.isSuccess()) {
                                    mActivity.showSuccess("申请成功") {
                                        mActivity.exit()
                                    }
                                } else {
                                    mActivity.showError(it.errMsg)
                                }
                            }
                            .execute()
                }.show()
    }
}
