/*
 * Request body that adds a type string to the BaseRequest fields.
 */
package com.ixrolix.beehive.requestEntity

data class ExchangeHistoryRequest(var type:String) :BaseRequest()
