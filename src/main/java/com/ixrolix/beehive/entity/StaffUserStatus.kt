/*
 * Holds three integer status values for a staff user, without defaults.
 */
package com.ixrolix.beehive.entity

data class StaffUserStatus(
    var driverLicenseExpireDays: Int,
    var enterpriseAccountStatus: Int,
    var state: Int
)
