/*
 * Pairs a list of order items with a Config that holds max and min values; each item has a fee, an
 * order id, and start and stop coordinates and times.
 */
package com.ixrolix.beehive.entity

/**
 * Description : 开发票信息
 * Package com.ixrolix.beehive.entity
 */
data class Invoice(var orders: List<InvoiceItem>, var config: Config) : BaseOldEntity() {
    /**
     * This class and Config are open, so they can be subclassed.
     */
    open class InvoiceItem {
        var fee = 0.0
        var orderId = 0
        var startLatitude = 0.0
        var startLongitude = 0.0
        var startTime = 0L
        var stopLatitude = 0.0
        var stopLongitude = 0.0
        var stopTime = 0L
    }

    open class Config {
        var max = 0.0
        var min = 0.0
    }
}
