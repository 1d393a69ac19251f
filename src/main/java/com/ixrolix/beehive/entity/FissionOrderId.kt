package com.ixrolix.beehive.entity

/**
 * Description : 裂变用户订单id
 * Package com.ixrolix.beehive.entity
 */
data class FissionOrderId(var id: Int) : BaseOldEntity()
