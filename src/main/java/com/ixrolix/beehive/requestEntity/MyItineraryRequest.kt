/*
 * Request body that adds a Long startId to the BaseRequest fields.
 */
package com.ixrolix.beehive.requestEntity

data class MyItineraryRequest(var startId:Long):BaseRequest()
