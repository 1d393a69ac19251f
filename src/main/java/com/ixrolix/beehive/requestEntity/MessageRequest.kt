/*
 * Request body that adds broadcast, limit and skip integers to the BaseRequest fields.
 */
package com.ixrolix.beehive.requestEntity

data class MessageRequest(var broadcast:Int,var limit:Int,var skip:Int):BaseRequest()
