/*
 * Pairs an auth token with the user's profile details. Both classes implement Serializable, so the
 * whole object can go through Java serialization.
 */
package com.ixrolix.beehive.entity

import java.io.Serializable

data class User(
    var authToken: String,
    var userInfo: UserInfoBean
) : Serializable {
    /**
     * This class must also be Serializable: User holds it as a field, and serializing User would
     * otherwise throw NotSerializableException.
     */
    data class UserInfoBean(
        var driverLicAuthState: Int,
        var gender: String,
        var id: Int,
        var mobileAuthState: Int,
        var mobileNo: String,
        var username: String
    ):Serializable
}
