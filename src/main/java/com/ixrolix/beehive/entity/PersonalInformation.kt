package com.ixrolix.beehive.entity

data class PersonalInformation(
    var username: String = "",
    var mobileNo: String = "",
    var gender: Int = -1,//0-男 1-女 2-保密
    var driverlicenseCertification: Int,//0-未认证 1-已认证 2-未通过 3-已过期
    var deposit: Double = 0.0 //用户保证金
) : BaseOldEntity()
