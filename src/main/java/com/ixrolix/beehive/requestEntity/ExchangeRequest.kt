/*
 * Request body that names a goods item by its integer id.
 */
package com.ixrolix.beehive.requestEntity

data class ExchangeRequest(var goodsId: Int):BaseRequest()
