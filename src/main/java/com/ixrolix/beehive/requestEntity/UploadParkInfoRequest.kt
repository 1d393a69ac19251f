package com.ixrolix.beehive.requestEntity

/**
 * Parking place of a returned car with up to three photos, each a Base64 JPEG.
 */
class UploadParkInfoRequest(
    var carId: String,
    var location: String,
    var floor: String,
    var parkNum: String,
    var photos: Array<String>
) : BaseRequest()
