package com.ixrolix.beehive.entity

import com.google.gson.annotations.SerializedName

/**
 * 确认租车 返回数据
 */
data class RentalAck(
        @SerializedName("startTime") var startTime: Long = 0, @SerializedName("authCode") var authCode: String = "",
        @SerializedName("carId") var carId: String = "", @SerializedName("ifBlueTeeth") var ifBlueTeeth: Int = 0,
        @SerializedName("orderId") var orderId: Int = 0, @SerializedName("message") var message: String = "",
        @SerializedName("bluetoothName") var bluetoothName: String = ""
) : BaseOldEntity()
