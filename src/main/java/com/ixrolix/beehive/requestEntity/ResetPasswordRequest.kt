/*
 * Holds the four values a password reset needs; unlike the other requests, it does not extend
 * BaseRequest.
 */
package com.ixrolix.beehive.requestEntity

data class ResetPasswordRequest (var deviceId:String,var staffId:Int,var newPassword:String,var smsCode:String)
