/*
 * Request carrying an alias, plus inherited user credentials.
 */
package com.ixrolix.beehive.requestEntity

data class BindAliasRequest(var alias:String):BaseRequest()
