package com.ixrolix.beehive.requestEntity

/**
 * Parking place of a returned car, without photos.
 */
data class UploadParkInfoNoPhotoRequest(
    var carId: String,
    var location: String,
    var floor: String,
    var parkNum: String
) : BaseRequest()
