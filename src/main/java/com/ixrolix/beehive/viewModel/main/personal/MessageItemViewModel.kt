/*
 * Wraps one message for a list row: title, content and the given type are copied into observable
 * fields once at construction, and the creation time, read as epoch milliseconds, becomes a
 * date-time string.
 */
package com.ixrolix.beehive.viewModel.main.personal

import android.databinding.ObservableBoolean
import android.databinding.ObservableField
import android.databinding.ObservableInt

import com.ixrolix.beehive.entity.Message

import java.text.SimpleDateFormat
import java.util.Date

class MessageItemViewModel (message: Message.MessageBean, t: Int) {

    var title = ObservableField<String>()
    var content = ObservableField<String>()
    var isRead = ObservableBoolean(false)
    var type = ObservableInt(0)
    var time = ObservableField<String>()

    init {
        this.title.set(message.title)
        this.content.set(message.content)
        this.type.set(t)
        this.time.set(getTime(Date(message.createTime)))
    }

    private fun  getTime(date: Date): String {
        // Formats in the device's default time zone.
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        return format.format(date)
    }
}
