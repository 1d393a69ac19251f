/*
 * Carries six license fields: name, driverNumber, a Long expireTime, and the image, image_back and
 * photo strings.
 */
package com.ixrolix.beehive.requestEntity

data class UploadLicenseRequest(var name:String,var driverNumber:String,var expireTime:Long,var image:String,var image_back:String,var photo:String): BaseRequest()
