package com.ixrolix.beehive.entity

/**
 * Answer of rentCarTerminateAck.c: the finished order and a message.
 */
data class TerminateAck(var orderId: Int = 0, var message: String = "") : BaseOldEntity()
