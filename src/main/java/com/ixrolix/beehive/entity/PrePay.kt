/*
 * Carries the payment codes and URL returned when an order is created; WXCode groups the signed
 * prepay fields.
 */
package com.ixrolix.beehive.entity

/**
 * 创建订单获取Pre_payID对象
 */
data class PrePay(var zhifubao_code:String,var pay_code:String,var payurl:String,var wx_code:WXCode): BaseOldEntity() {
    /**
     * Every field defaults to an empty string rather than null.
     */
    open class  WXCode{
        var sign = ""                  //签名
        var timestamp = ""             //时间戳
        var partnerid = ""             //商家ID
        var noncestr = ""              //随机字符串
        var prepayid = ""               //预支付交易会话的ID
        var wxpackage = ""              //扩展字段
        var appid = ""
    }
}
