/*
 * Identifies a user package and task, plus inherited user credentials.
 */
package com.ixrolix.beehive.requestEntity

data class AwareTaskRequest(var userPackageId:Long,var userTaskId:Int):BaseRequest()
