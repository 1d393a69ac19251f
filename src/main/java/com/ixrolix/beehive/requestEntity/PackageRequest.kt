/*
 * Wraps a rental car type id in a BaseRequest subclass.
 */
package com.ixrolix.beehive.requestEntity

data class PackageRequest(var rentalCarTypeId: Int) : BaseRequest()
