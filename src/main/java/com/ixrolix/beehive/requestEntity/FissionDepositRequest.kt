/*
 * Request body that adds one integer type to the BaseRequest fields.
 */
package com.ixrolix.beehive.requestEntity

data class FissionDepositRequest(var type:Int):BaseRequest()
