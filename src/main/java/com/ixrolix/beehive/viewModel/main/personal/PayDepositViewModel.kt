/*
 * Drives the deposit payment screen. update() fetches the deposit status, fills the bound
 * description fields and computes the amount still owed. The prepay command sends that amount with
 * the chosen payment type to create a transaction, and pay() hands the returned pay_code to either
 * the Alipay helper or the WeChat SDK. paymentType is state shared by the two option click
 * listeners, prePay and pay, so the option must be chosen before the command fires. A successful
 * payment shows a message and then closes the activity, either from the Alipay callback or from
 * the bus handler wxPaySuccess.
 */
package com.ixrolix.beehive.viewModel.main.personal

import android.databinding.ObservableBoolean
import android.databinding.ObservableField
import com.chenenyu.router.Router
import com.ixrolix.beehive.base.mvvm.command.Command
import com.ixrolix.beehive.base.net.Api
import com.ixrolix.beehive.base.net.base.XApiWithoutTemplate
import com.ixrolix.beehive.common.extension.isSuccess
import com.ixrolix.beehive.common.extension.showError
import com.ixrolix.beehive.common.extension.showSuccess
import com.ixrolix.beehive.databinding.ActivityPayDepositBinding
import com.ixrolix.beehive.entity.Deposit
import com.ixrolix.beehive.entity.PayResult
import com.ixrolix.beehive.entity.PrePay
import com.ixrolix.beehive.requestEntity.BaseRequest
import com.ixrolix.beehive.requestEntity.RechargeRequest
import com.ixrolix.beehive.ui.main.personal.wallet.deposit.PayDepositActivity
import com.ixrolix.beehive.util.AlipayHelper
import com.ixrolix.beehive.util.rxBus.Subscribe
import com.google.gson.GsonBuilder
import com.tencent.mm.opensdk.modelpay.PayReq
import io.reactivex.functions.Action
import java.math.BigDecimal

class PayDepositViewModel(private val mActivity: PayDepositActivity) {

    /**
     * Starts from the activity's isFromFission flag; later it is only ever switched to true, by
     * update when a balance already exists.
     */
    val isHidden = ObservableBoolean(mActivity.isFromFission)
    /**
     * Stays true unless a deposit response arrives with an empty auth URL.
     */
    val isEnable = ObservableBoolean(true)
    val payBalance = ObservableField("0.0")

    val creditDescription = ObservableField("")
    val rechargeDescription = ObservableField("'")

    /**
     * pay() treats 1 as Alipay and 2 as WeChat; the default of 1 matches the Alipay box checked in
     * init.
     */
    private var paymentType = 1

    val prePayCommand = Command<Void>(Action {
        prePay()
    })

    /**
     * Stays empty until update stores a non-empty URL; while empty, the auth command shows an
     * error instead of navigating.
     */
    var antCertificateUrl = ""

    init {
        // The boxes cannot be toggled on their own, so the option views' listeners below always
        // set both boxes and paymentType together.
        mActivity.binding.wepay.checkBox.isEnabled = false
        mActivity.binding.alipay.checkBox.isEnabled = false
        mActivity.binding.alipay.setCbChecked(true)
        mActivity.binding.wepay.setOnClickListener {
            paymentType = 2
            mActivity.binding.alipay.checkBox.isChecked = false
            mActivity.binding.wepay.checkBox.isChecked = true

        }
        mActivity.binding.alipay.setOnClickListener {
            paymentType = 1
            mActivity.binding.wepay.checkBox.isChecked = false
            mActivity.binding.alipay.checkBox.isChecked = true

        }
    }

    val antCertificateAuthCommand = Command<Void>(Action {
        if (antCertificateUrl.isNotEmpty()) {
            Router.build("antCertificated")
                .with("url", antCertificateUrl)
                .go(mActivity)
        } else {
            showError(mActivity, "无法获取芝麻认证接口")
        }
    })


    fun update() {
        XApiWithoutTemplate<Deposit>(mActivity)
            .setLoadingMessage("正在获取押金状态")
            .setRequest(Api.getInstance().service.fetchDeposit(BaseRequest()))
            .onSuccess {
                if (it.isSuccess) {
                    rechargeDescription.set(it.rechargeDesp)
                    creditDescription.set(it.zmxyDesp)
                    // Works on BigDecimals built from strings to avoid binary rounding; for
                    // example, defaultAmount 299.0 and balance 99.5 give "199.5".
                    payBalance.set("" + BigDecimal("" + it.defaultAmount).subtract(BigDecimal("" + it.balance)))
                    // An empty URL sets isEnable to false; otherwise the URL is kept for
                    // antCertificateAuthCommand.
                    if (it.zmxyAuthUrl.isEmpty()) {
                        isEnable.set(false)
                    } else {
                        antCertificateUrl = it.zmxyAuthUrl
                    }
                    if (it.balance > 0) {
                        isHidden.set(true)
                    }
                } else {
                    showError(mActivity, it.errMsg)
                }
            }
            .execute()
    }



    private fun prePay() {
        XApiWithoutTemplate<PrePay>(mActivity)
            .setRequest(Api.getInstance().service.rechargeDeposit(RechargeRequest(payBalance.get()!!.toDouble(), paymentType)))
            .setLoadingMessage("正在创建交易")
            .onSuccess {
                if (it.isSuccess) {
                    pay(it)
                } else {
                    showError(mActivity, it.errMsg)
                }
            }
            .execute()
    }


    /**
     * Bus handler for the WeChat path; the Alipay path shows the same message from its own
     * callback instead.
     */
    @Subscribe(code = 65552)   //支付成功
    fun wxPaySuccess() {
        showSuccess(mActivity, "支付成功") { mActivity.exit() }
    }

    private fun pay(prePay: PrePay) {
        // A paymentType other than 1 or 2 matches no branch, so nothing happens.
        when (paymentType) {
            1 -> {
                AlipayHelper.getInstance(mActivity).
                    pay(mActivity, prePay.pay_code, object : AlipayHelper.PayResultCallback() {
                        override fun onSuccess(result: PayResult) {
                            showSuccess(mActivity, "支付成功") { mActivity.exit() }
                        }

                        override fun onError() {
                            showError(mActivity, "支付失败")
                        }
                    })
            }
            2 -> if (mActivity.msgApi.isWXAppInstalled) {
                val payReq = PayReq().apply {
                    val gson = GsonBuilder().create()
                    // For WeChat, pay_code holds a JSON object whose fields are copied into the
                    // SDK request; "Sign=WXPay" is the fixed package value the WeChat pay SDK
                    // expects.
                    val code = gson.fromJson(prePay.pay_code, PrePay.WXCode::class.java)
                    appId = "YOUR_WECHAT_APP_ID"
                    partnerId = code.partnerid
                    prepayId = code.prepayid
                    packageValue = "Sign=WXPay"
                    nonceStr = code.noncestr
                    timeStamp = code.timestamp
                    sign = code.sign
                }
                // This only hands the request to the WeChat app; nothing here waits for the
                // result.
                mActivity.msgApi.sendReq(payReq)
            } else {
                showError(mActivity, "请先安装微信客户端")
            }
        }
    }

}
