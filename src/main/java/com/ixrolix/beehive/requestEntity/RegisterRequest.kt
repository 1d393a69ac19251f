/*
 * Bundles five registration strings and, unlike the other requests here, does not extend
 * BaseRequest.
 */
package com.ixrolix.beehive.requestEntity

data class RegisterRequest(
    var deviceId: String,
    var inviteCode: String,
    var mobileNo: String,
    var password: String,
    var smsCode: String,
)
