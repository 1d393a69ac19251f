/*
 * Mutable deposit record with balance, state code, refund id, description texts and a deposit-free
 * flag. Every parameter has a default, so Kotlin also generates a no-argument constructor.
 */
package com.ixrolix.beehive.entity

data class Deposit(var balance: Double = 0.0,
                   var state: Int = 0,
                   var refundingId: String = "",
                   var rechargeDesp: String = "",
                   var zmxyAuthUrl: String = "",
                   var defaultAmount: Double = 0.0,
                   var isDepositFree: Boolean = false,
                   var depositFreeDesp: String = "",
                   var zmxyDesp:String = "") : BaseOldEntity()
