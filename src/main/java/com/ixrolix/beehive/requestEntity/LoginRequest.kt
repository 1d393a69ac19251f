/*
 * Not a data class and not a BaseRequest, holding a device id, password and staff id.
 */
package com.ixrolix.beehive.requestEntity

class LoginRequest(var deviceId:String,var password:String,var staffId:Int)
