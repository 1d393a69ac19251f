package com.ixrolix.beehive.requestEntity

/**
 * 支付订单
 */
data class PayOrderRequest(
        var orderId: Int,// 订单id
        var type: Int,// 支付类型:1[微信].2[支付宝]
        var accountPay: String,// 是否余额支付:1[不使用余额]2[使用余额]
        var coupons: ArrayList<String>, // 优惠券id[不使用优惠券]
        var zhifubao: String

) : BaseRequest()
