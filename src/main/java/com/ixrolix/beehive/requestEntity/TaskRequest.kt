/*
 * Holds one userPackageId as a Long and extends BaseRequest.
 */
package com.ixrolix.beehive.requestEntity

data class TaskRequest(var userPackageId:Long) : BaseRequest()
