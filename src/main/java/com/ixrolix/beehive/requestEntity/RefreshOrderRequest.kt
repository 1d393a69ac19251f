package com.ixrolix.beehive.requestEntity

/**
 * 刷新订单状态请求实体
 */
data class RefreshOrderRequest(var orderId: Int) : BaseRequest()
