/*
 * Holds the username and gender strings and extends BaseRequest.
 */
package com.ixrolix.beehive.requestEntity

data class UpdatePersonalInforRequest(var username:String,var gender:String):BaseRequest()
