package com.ixrolix.beehive.requestEntity

/**
 * 支付订单 有优惠券
 */
data class PayFissionOrderRequest(
        var id: Int,// 订单id
        var type: Int,// 支付类型:1[微信].2[支付宝]
        var accountPay: String,// 是否余额支付:1[不使用余额]2[使用余额]
        var couponId: String,// 优惠券id
        var amount: String// 充值金额

) : BaseRequest()
