package com.ixrolix.beehive.requestEntity

/**
 * 支付订单 没优惠券
 */
data class PayFissionOrderWithoutCouponRequest(
        var id: Int,// 订单id
        var type: Int,// 支付类型:1[微信].2[支付宝]
        var accountPay: String,// 是否余额支付:1[不使用余额]2[使用余额]
        var amount: String// 充值金额

) : BaseRequest()
