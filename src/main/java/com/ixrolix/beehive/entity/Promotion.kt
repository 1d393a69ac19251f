package com.ixrolix.beehive.entity

/**
 * 首页弹框的的优惠活动信息实体类
 */

data class Promotion(var promotions: ArrayList<Data>) : BaseOldEntity() {
    /**
     * Being an inner class, each Data instance needs an enclosing Promotion to be created.
     */
    inner class Data {
        var promotionName = "" //标题
        var promotionStartTime = 0L //优惠内容的开始日期，时间戳
        var promotionEndTime = 0L //优惠内容的截止日期，时间戳
        var tipsFlag = 0 //是否显示“规则”：0=否; 1=是（我的钱包模块才有这个值)
        var promotionContentType = ""  //优惠内容类型 [text: 文本, link: 超链接]
        var promotionContent = ""  //优惠内容
        var promotionTitleType = ""  //优惠内容标题类型，[C1_1_DISCTNT_ACTVY, youhui2, youhui3]
        var promotionTips = "" //副标题
        var promotionTitle = ""  //优惠内容标题
        var promotionTipsType = "" //副标题类型,[text: 文本, link: 超链接]
        var id = 0 //活动id
        /**
         * The status and sort values arrive from the server as plain Ints and are not checked here
         * against the listed codes.
         */
        var status = 0 // 状态  0 新增  1编辑  2 下线 3 删除
        var sort = 0  //排序
    }

}
