/*
 * Request naming a user package and task to complete, plus credentials.
 */
package com.ixrolix.beehive.requestEntity

data class CompleteShareTaskRequest(var userPackageId:Long,var taskId:Int):BaseRequest()
