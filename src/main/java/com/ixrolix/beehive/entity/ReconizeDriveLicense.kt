package com.ixrolix.beehive.entity

import com.google.gson.annotations.SerializedName

/**
 * 驾驶证识别的实体类
 */

class ReconizeDriveLicense {
    /**
     * cards : 识别出的证件列表
     * faces : []
     * error_message :
     * time_used : 46
     * request_id :
     */
    var error_message : String ?= null
    /**
     * Defaults of 0 and "" apply when the response omits these keys.
     */
    var time_used : Int = 0
    var request_id : String = ""
    /**
     * Cards and faces stay null when the key is absent, so callers must check before reading them.
     */
    var cards: List<CardsBean>? = null
    var faces: List<Any>? = null

    class CardsBean {
        /**
         * type : 0
         * version : 1
         * valid_from :
         * gender :
         * issued_by :
         * issue_date :
         * class : C1
         * license_number :
         * valid_for :
         * birthday :
         * address :
         * nationality :
         * side : front
         * name :
         * valid_date : 长期
         */
        var type :Int = 0
        var version = 0
        var valid_from = ""
        var issued_by = ""
        var address = ""
        var side = ""
        var issue_date = ""
        var valid_for = ""
        var nationality = ""
        var name = ""
        var gender = ""

        /**
         * Kotlin cannot use "class" as a property name, so this annotation maps the JSON key
         * "class" onto classX.
         */
        @SerializedName("class")
        var classX = ""
        var license_number = ""
        var birthday = ""
        var valid_date = ""
    }
}
