package com.ixrolix.beehive.entity

/**
 * Answer of an integral exchange; msg is shown when the exchange fails.
 */
data class ExchangeResult(var msg: String = "") : BaseOldEntity()
