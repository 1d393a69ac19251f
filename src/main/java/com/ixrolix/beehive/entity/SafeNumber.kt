package com.ixrolix.beehive.entity

import com.google.gson.annotations.SerializedName

/**
 * 向后台请求的帮助安全号码
 */
data class SafeNumber(@SerializedName("safeNumber") var safeNumber: String) : BaseOldEntity()
