package com.ixrolix.beehive.entity

import java.io.Serializable

/**
 * The logged-in staff session, cached whole under "staff_user_cache"; staffInfo is replaced when
 * the info is fetched again.
 */
data class StaffUser(
    var authToken: String,
    var staffInfo: StaffInfoBean
) : Serializable {
    /**
     * Must stay Serializable too, or caching StaffUser whole fails with NotSerializableException.
     */
    data class StaffInfoBean(
        var id: Int,
        var mobileNo: String,
        var name: String?,
        var gender: String?
    ) : Serializable
}
