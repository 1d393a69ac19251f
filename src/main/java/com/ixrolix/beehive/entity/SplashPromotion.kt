/*
 * Mutable promotion record in which every constructor field has a default, so it can be built with
 * no arguments; generated equality and copy cover only these fields, not anything inherited from
 * BaseOldEntity.
 */
package com.ixrolix.beehive.entity

data class SplashPromotion(
    var id: Int = 0,
    var promotionName: String = "",
    var promotionTips: String = "",
    var promotionTipsType: String = "",
    var promotionTitle: String = "",
    var promotionTitleType: String = "",
    var promotionContent: String = "",
    var promotionContentType: String = "",
    var promotionStartTime: Long = 0L,
    var promotionEndTime: Long = 0L,
    var tipsFlag: Int = 0,
    var sort: Int = 0,
    var status: Int = 0
) : BaseOldEntity()
