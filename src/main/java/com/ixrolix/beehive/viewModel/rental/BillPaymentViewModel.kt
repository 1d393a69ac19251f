/*
 * Drives the bill payment screen for two kinds of order, told apart by the activity's type (1
 * versus anything else). On creation it loads the wallet balance and then the order's fees. From
 * the total, the balance and any chosen coupon it works out how much the balance covers and how
 * much is left for WeChat Pay or Alipay; the fields below hold that shared state and the
 * observable strings show it. Every coupon or pay-method change ends in refreshBill, which forces
 * balance payment when nothing is left to pay. prePay sends the payment request, and unless the
 * balance covers everything, pay hands the server's answer to the chosen payment app.
 */
package com.ixrolix.beehive.viewModel.rental

import android.databinding.ObservableField
import android.text.TextUtils
import com.chenenyu.router.Router
import com.ixrolix.beehive.base.mvvm.command.Command
import com.ixrolix.beehive.base.net.Api
import com.ixrolix.beehive.base.net.base.XApi
import com.ixrolix.beehive.base.net.base.XApiWithoutTemplate
import com.ixrolix.beehive.common.extension.curOrderId
import com.ixrolix.beehive.common.extension.gone
import com.ixrolix.beehive.common.extension.isSuccess
import com.ixrolix.beehive.common.extension.showError
import com.ixrolix.beehive.common.extension.showSuccess
import com.ixrolix.beehive.common.extension.state
import com.ixrolix.beehive.common.extension.visible
import com.ixrolix.beehive.databinding.ActivityBillPaymentBinding
import com.ixrolix.beehive.entity.CouponResponse
import com.ixrolix.beehive.entity.EnterpriseWallet
import com.ixrolix.beehive.entity.FeeDetail
import com.ixrolix.beehive.entity.OrderDetail
import com.ixrolix.beehive.entity.PayResult
import com.ixrolix.beehive.entity.PrePay
import com.ixrolix.beehive.requestEntity.FissionOrderCouponRequest
import com.ixrolix.beehive.requestEntity.GoOrderCouponRequest
import com.ixrolix.beehive.requestEntity.PayFissionOrderRequest
import com.ixrolix.beehive.requestEntity.PayFissionOrderWithoutCouponRequest
import com.ixrolix.beehive.requestEntity.PayOrderRequest
import com.ixrolix.beehive.requestEntity.RefreshOrderRequest
import com.ixrolix.beehive.ui.rental.BillPaymentActivity
import com.ixrolix.beehive.util.AlipayHelper
import com.ixrolix.beehive.util.rxBus.RxBus
import com.ixrolix.beehive.util.rxBus.Subscribe
import com.ixrolix.beehive.viewModel.main.GoViewModel
import com.google.gson.GsonBuilder
import com.tencent.mm.opensdk.modelpay.PayReq
import io.reactivex.functions.Action
import java.math.BigDecimal

/**
 * The init block already reads mActivity.binding, so the activity's binding must exist before this
 * object is constructed.
 */
class BillPaymentViewModel(internal val mActivity: BillPaymentActivity) {
    val milestoneFee = ObservableField<String>()
    /**
     * Replaced by initBill with the balance amount actually spent.
     */
    val accountPay = ObservableField<String>("余额支付0.0元")
    val timeFee = ObservableField<String>()
    val totalFee = ObservableField<String>()
    val needFee = ObservableField<String>()
    val milestoneDetail = ObservableField<String>()
    val timeDetail = ObservableField<String>()
    val couponCount = ObservableField<String>("0张可用")
    val actualPayment = ObservableField<String>("¥0.0'")
    /**
     * Empty means no coupon is chosen. This decides which fission request prePay sends, and it is
     * passed to the coupon screen as the current selection.
     */
    private var couponId = ""
    private var accountBalance: Double = 0.0
    private var couponBalance: Double = 0.0
    /**
     * Set from the server fee for type-1 orders, or from the activity's totalFee otherwise.
     */
    internal var totalBill: Double = 0.0
    /**
     * Amount still owed after balance and coupon, floored at zero by initBill. It is sent as the
     * external payment amount, and zero switches the screen to balance payment.
     */
    private var maintainBill: Double = 0.0
    /**
     * Total minus coupon, floored at zero, with the balance not deducted; shown through needFee.
     */
    private var needBill: Double = 0.0

    private val binding: ActivityBillPaymentBinding
        get() = mActivity.binding

    enum class PAY_METHOD {
        BALANCE, WX, ALI
    }

    /**
     * Starts as WeChat; refreshBill switches it to BALANCE when maintainBill is zero and back to
     * WX when it is not.
     */
    val payMethod = ObservableField<PAY_METHOD>(PAY_METHOD.WX)
    val payCommand = Command<Void>(Action {
        prePay()
    })
    val selectCouponCommand = Command<Void>(Action {
        // Opens the coupon list with type 2 for type-1 orders and 3 otherwise, plus the package
        // and current coupon ids, using request code 10001.
        Router.build("coupon")
                .with("type", if (mActivity.type == 1) 2 else 3)
                .with("orderId", mActivity.orderId)
                .with("packageId", mActivity.packageId)
                .with("currentSelectCouponId", couponId)
                .requestCode(10001)
                .go(mActivity)
    })

    init {
        updateWallet()
        // The checkboxes are disabled, so the selection changes only through the row click
        // listeners below, which keep both boxes and payMethod in step.
        binding.wepay.checkBox.isEnabled = false
        binding.alipay.checkBox.isEnabled = false
        binding.wepay.setOnClickListener {
            setDefaultPayment()
        }
        binding.alipay.setOnClickListener {
            payMethod.set(PAY_METHOD.ALI)
            binding.wepay.checkBox.isChecked = false
            binding.alipay.checkBox.isChecked = true
            refreshBill()
        }
    }

    /**
     * An empty id clears the coupon and resets the pay method. Either way, calculateActualBill
     * then rebuilds maintainBill through initBill from the stored couponBalance, so the result
     * depends only on total, balance and coupon.
     */
    fun receiveCoupon(balance: Double, id: String) {
        couponId = id
        couponBalance = balance
        if (id.isNotEmpty()) {
            gone(binding.couponCount)
            binding.coupon.setRightString("-$balance")
            // BigDecimal built from the decimal strings avoids binary rounding, so 0.3 minus 0.1
            // gives 0.2 rather than 0.19999999999999998.
            maintainBill = BigDecimal("$maintainBill").subtract(BigDecimal("$balance")).toDouble()
            if (maintainBill < 0) {
                maintainBill = 0.0
            }
        } else {
            couponBalance = 0.0
            initBill()
            visible(binding.couponCount)
            binding.coupon.setRightString("")
            setDefaultPayment()
        }
        calculateActualBill()
        refreshBill()
    }

    private fun setDefaultPayment() {
        payMethod.set(PAY_METHOD.WX)
        binding.alipay.checkBox.isChecked = false
        binding.wepay.checkBox.isChecked = true
        refreshBill()
    }

    /**
     * The order is loaded only after the balance arrives, so the first initBill already subtracts
     * the real balance instead of the initial 0.0.
     */
    private fun updateWallet() {
        XApi<EnterpriseWallet>(mActivity)
                .setRequest(Api.instance.service.getBalance())
                .showLoading(true)
                .onSuccess {
                    accountBalance = it.balance
                    binding.accountBalance.setRightTopString("¥${it.balance}")
                    if (mActivity.type == 1) {
                        initOrder()
                    } else {
                        initFissionOrder()
                    }
                }
                .execute()
    }

    /**
     * Takes every figure from the activity with no request. needFee is later overwritten by
     * refreshBill with the ¥-prefixed needBill.
     */
    private fun initFissionOrder() {
        milestoneFee.set(mActivity.carName)
        timeFee.set(mActivity.detail)
        totalFee.set("${mActivity.totalFee}")
        needFee.set("${mActivity.totalFee}")
        totalBill = mActivity.totalFee
        calculateActualBill()
    }

    private fun initOrder() {
        XApiWithoutTemplate<OrderDetail>(mActivity)
                .setRequest(Api.instance.service.refreshOrder(
                        RefreshOrderRequest(mActivity.orderId)
                ))
                .onSuccess {
                    // Only this result code counts as success; any other shows the server message
                    // and closes the screen when the dialog is dismissed.
                    if (it.result == "10000") {
                        // feeDetails arrives as a JSON string inside the response and is parsed
                        // separately here.
                        val feeDetail = GsonBuilder().create().fromJson<FeeDetail>(it.feeDetails, FeeDetail::class.java)
                        milestoneFee.set("¥${feeDetail.mileageFee}")
                        timeFee.set("¥${feeDetail.timeFee}")
                        totalFee.set("¥${it.fee}")
                        milestoneDetail.set("${feeDetail.mileagePrice}元/公里")
                        timeDetail.set("${feeDetail.timePrice}元/分钟")
                        totalBill = it.fee
                        calculateActualBill()
                    } else {
                        showError(mActivity, it.errMsg) {
                            mActivity.exit()
                        }
                    }
                }
                .execute()
    }

    /**
     * Order matters: initBill must update maintainBill before initCoupon and refreshBill read it.
     */
    internal fun calculateActualBill() {
        initBill()
        // With a zero total there is nothing to discount, so the coupon row is disabled.
        binding.coupon.isEnabled = totalBill != 0.0
        binding.accountBalance.setRightBottomString("¥$maintainBill")
        initCoupon()
        refreshBill()
    }

    // Splits the total into the part covered by balance and coupon and the part still to be paid
    private fun initBill() {
        // Total 30, balance 10, coupon 5 gives maintainBill 15 and needBill 25. With balance 50
        // the difference is −25, so maintainBill becomes 0.
        maintainBill = BigDecimal("$totalBill").subtract(BigDecimal("$accountBalance"))
                .subtract(BigDecimal("$couponBalance"))
                .toDouble().let {
            if (it <= 0) 0.0 else it
        }
        needBill = BigDecimal("$totalBill").subtract(BigDecimal("$couponBalance"))
                .toDouble().let {
            if (it <= 0) 0.0 else it
        }
        // The balance shown as spent is 0 once the coupon covers the total. Otherwise it is the
        // balance, capped at the total minus the coupon. For total 30 and balance 10 it shows 10; for balance 50 it
        // shows 30.
        accountPay.set("余额支付${BigDecimal("$totalBill").subtract(BigDecimal("$couponBalance")).toDouble().let {
            if (it <= 0) 0.0 else if (accountBalance > it) it else accountBalance
        }}元 ")
    }

    /**
     * Fetches the coupon list only to show a count. The request type follows the activity type,
     * and the fission request carries orderId as its package id.
     */
    private fun initCoupon() {
        val requestBody = GoOrderCouponRequest()
        requestBody.orderId = mActivity.orderId
        val fissionRequestBody = FissionOrderCouponRequest()
        fissionRequestBody.userPackageId = mActivity.orderId
        XApiWithoutTemplate<CouponResponse>(mActivity)
                .setRequest(if (mActivity.type == 1)
                    Api.instance.service.getCoupon(
                            requestBody)
                else
                    Api.instance.service.getFissionCoupon(
                            fissionRequestBody
                    ))
                .showLoading(false)
                .onSuccess {
                    if (it.isSuccess()) {
                        // maintainBill is read when the response arrives. If nothing is left to
                        // pay, a no-coupon-needed message replaces the count.
                        couponCount.set(if (maintainBill != 0.0) "${it.coupons.size}张可用" else "无需优惠券")
                    } else {
                        couponCount.set("无可用优惠券")
                    }
                }
                .execute()
    }

    /**
     * Wallet rows are clickable only while an external payment is still due.
     */
    private fun refreshBill() {
        binding.wepay.isEnabled = maintainBill != 0.0
        binding.alipay.isEnabled = maintainBill != 0.0
        if (maintainBill == 0.0) {
            binding.alipay.checkBox.isChecked = false
            binding.wepay.checkBox.isChecked = false
            payMethod.set(PAY_METHOD.BALANCE)
        } else if (payMethod.get() == PAY_METHOD.BALANCE) {
            payMethod.set(PAY_METHOD.WX)
            binding.wepay.checkBox.isChecked = true
        }
        actualPayment.set("¥$maintainBill")
        needFee.set("¥$needBill")
        binding.accountBalance.setRightBottomString("¥$maintainBill")
    }

    /**
     * Sends the amounts last computed by initBill; the server returns what pay needs to start the
     * external payment.
     */
    private fun prePay() {
        // Payment type code expected by the server
        val type = when (payMethod.get()) {
            // Balance-only payment uses code 0 for type-1 orders and 6 for the other kind. The
            // else branch covers a null payMethod.
            PAY_METHOD.BALANCE -> if (mActivity.type == 1) 0 else 6
            PAY_METHOD.ALI -> 1
            PAY_METHOD.WX -> 2
            else -> 0
        }
        // Same formula as the accountPay text in initBill: total 30, coupon 5, balance 10 sends
        // 10; balance 40 sends 25; a coupon of 30 or more sends 0.
        val accountPay = BigDecimal("$totalBill").subtract(BigDecimal("$couponBalance")).toDouble().let {
            if (it <= 0) 0.0 else if (accountBalance > it) it else accountBalance
        }
        // Three request shapes: type-1 orders always send a coupon list (possibly empty), while
        // the other kind picks a with-coupon or without-coupon request by couponId.
        XApiWithoutTemplate<PrePay>(mActivity)
                .setRequest(if (mActivity.type == 1)
                    Api.instance.service.payBill(PayOrderRequest(
                            orderId = mActivity.orderId,
                            type = type,
                            accountPay = "$accountPay",
                            coupons = if (couponId.isNotEmpty()) arrayListOf(couponId) else arrayListOf(),
                            zhifubao = "$maintainBill"
                    )) else if (couponId.isEmpty()) Api.instance.service.payFissionWithoutCoupon(PayFissionOrderWithoutCouponRequest(
                        id = mActivity.orderId,
                        type = type,
                        accountPay = "$accountPay",
                        amount = "$maintainBill"

                ))
                else
                    Api.instance.service.payFission(PayFissionOrderRequest(
                            id = mActivity.orderId,
                            type = type,
                            accountPay = "$accountPay",
                            couponId = couponId,
                            amount = "$maintainBill"
                    ))
                )
                .setLoadingMessage("正在创建交易")
                .onSuccess {
                    if (it.isSuccess()) {
                        // The balance codes need no payment app, so the payment is reported
                        // complete here.
                        if (type == 0 || type == 6)
                            showSuccess(mActivity, "支付成功") {
                                if (mActivity.type == 1) {
                                    // For type-1 orders the shared order id and state are updated
                                    // and an RxBus event is posted before the screen closes.
                                    curOrderId = mActivity.orderId
                                    state.set(GoViewModel.STATE.WAIT_COMMENT)
                                    RxBus.get().send(65544)
                                    mActivity.exit()
                                } else {
                                    mActivity.exit()
                                }
                            }
                        else
                            pay(it)
                    } else {
                        showError(mActivity, "创建交易失败:${it.errMsg}")
                    }
                }
                .execute()
    }

    /**
     * Runs for RxBus events with this code; shows success and closes the screen once the dialog
     * ends.
     */
    @Subscribe(code = 65552)
    fun wxPaySuccess() {
        showSuccess(mActivity, "支付成功") {
            mActivity.exit()
        }
    }

    /**
     * Runs for RxBus events with this code; only shows an error and leaves the screen open for
     * another attempt.
     */
    @Subscribe(code = 65553)
    fun wxPayFailed() {
        showError(mActivity, "支付失败")
    }

    /**
     * Acts only for WX and ALI; for BALANCE or null it does nothing, though prePay never calls it
     * with a balance code.
     */
    internal fun pay(prePay: PrePay) {
        when (payMethod.get()) {
            PAY_METHOD.WX -> {
                if (!mActivity.msgApi.isWXAppInstalled) {
                    showError(mActivity, "请先安装微信客户端")
                } else {
                    val request = PayReq()
                    val wx_code: PrePay.WXCode
                    // The WeChat parameters come either as a ready object or as a JSON string in
                    // pay_code. If both are missing the payment stops with an error.
                    if (prePay.wx_code == null) {
                        if (TextUtils.isEmpty(prePay.pay_code)) {
                            showError(mActivity, "支付失败")
                            return
                        }
                        wx_code = GsonBuilder().create().fromJson(prePay.pay_code, PrePay.WXCode::class.java)
                    } else {
                        wx_code = prePay.wx_code
                    }
                    request.appId = "YOUR_WECHAT_APP_ID"
                    request.partnerId = wx_code.partnerid
                    request.prepayId = wx_code.prepayid
                    // This fixed package value is the one the WeChat pay SDK expects in a pay
                    // request.
                    request.packageValue = "Sign=WXPay"
                    request.nonceStr = wx_code.noncestr
                    request.timeStamp = wx_code.timestamp
                    request.sign = wx_code.sign
                    mActivity.msgApi.sendReq(request)
                }
            }
            PAY_METHOD.ALI -> {
                // Type-1 orders read the Alipay order string from zhifubao_code, the other kind
                // from pay_code. Success or failure is reported through the callback.
                val pay = if (mActivity.type == 1) prePay.zhifubao_code else prePay.pay_code
                AlipayHelper.getInstance(mActivity).pay(mActivity, pay, object : AlipayHelper.PayResultCallback() {
                    override fun onSuccess(result: PayResult) {
                        showSuccess(mActivity, "支付成功") {
                            mActivity.exit()
                        }
                    }

                    override fun onError() {
                        showError(mActivity, "支付失败")
                    }
                })
            }
            else -> {}
        }
    }
}
