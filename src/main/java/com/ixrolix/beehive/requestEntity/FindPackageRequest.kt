/*
 * Request body that adds a single integer id to the BaseRequest fields.
 */
package com.ixrolix.beehive.requestEntity

data class FindPackageRequest(var id:Int):BaseRequest()
