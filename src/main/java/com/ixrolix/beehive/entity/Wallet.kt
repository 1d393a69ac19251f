/*
 * Holds a balance, a state code and several revenue totals as Doubles, and inherits any members
 * BaseOldEntity declares.
 */
package com.ixrolix.beehive.entity

data class Wallet(
    var balance: Double,
    var state: Int,
    var shareRevenue: Double,
    var monthShareRevenue: Double,
    var monthRevenue: Double,
    var taskRevenue: Double,
    var todayTaskRevenue: Double
) : BaseOldEntity()
