/*
 * Groups four integer status codes for a user, one of them a count of days until the driver
 * licence expires.
 */
package com.ixrolix.beehive.entity

data class UserStatus(
    var depositStatus: Int,
    var driverLicenseExpireDays: Int,
    var driverLicenseStatus: Int,
    var userAuditStatus: Int
)
