/*
 * Models the refund-progress reply that Gson fills from a "records" array, extending
 * BaseOldEntity; each record carries its own nested list of timeline steps.
 */
package com.ixrolix.beehive.entity

import com.google.gson.annotations.SerializedName

/**
 * 退款进度 实体类
 */
data class RefundSchedule(@SerializedName("records")var records : List<Schedule>) : BaseOldEntity(){
    /**
     * One refund record; the JSON keys "timeline" (a string) and "timelines" (a list) map to
     * separate fields.
     */
    data class Schedule(
        @SerializedName("amount") var amount: Double,
        @SerializedName("createTime") var createTime: Long,
        @SerializedName("timeline") var timeline: String,
        @SerializedName("state") var state: Int,
        @SerializedName("id") var id: Long,
        @SerializedName("timelines") var timelines: List<Timeline>
        ) {
        data class Timeline(
            @SerializedName("state") var state: Int,
            @SerializedName("time") var time: Long,
            @SerializedName("description") var description: String
        )
    }
}
