package com.ixrolix.beehive.entity

/**
 * The enterprise account balance (data of api/v2/enterprise/account/getAccountInfo).
 */
data class EnterpriseWallet(var balance: Double = 0.0)
