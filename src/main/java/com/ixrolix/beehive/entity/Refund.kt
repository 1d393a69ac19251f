package com.ixrolix.beehive.entity

/**
 *
 * 退款
 */
data class Refund(var msg:String):BaseOldEntity()
