/*
 * Wraps a list of messages, each carrying create time, status, type, title and content.
 */
package com.ixrolix.beehive.entity

data class Message(
    var messages: List<MessageBean>
) : BaseOldEntity() {


    open class MessageBean {
        var createTime: Long = 0
        var status: Int = 0
        var type = ""
        var title = ""
        var content = ""
    }
}
