/*
 * Shows one exchange history record: the get面额 and get描述 values of its first exchange rule, both
 * joined with 元 as content, and the creation time to the minute.
 */
package com.ixrolix.beehive.viewModel.main.personal

import android.databinding.ObservableField
import com.ixrolix.beehive.entity.ExchangeHistory
import java.text.SimpleDateFormat
import java.util.Date

class ItemExchangeHistoryViewModel(private val history: ExchangeHistory.History) {

    val balance = ObservableField<String>()
    val description = ObservableField<String>()
    val content: ObservableField<String> = ObservableField()
    val time: ObservableField<String> = ObservableField()

    init {
        // exchangeRule must hold at least one element, or this index throws.
        balance.set(history.exchangeRule[0].get面额())
        description.set(history.exchangeRule[0].get描述())
        content.set("${history.exchangeRule[0].get面额()}元${history.exchangeRule[0].get描述()}")
        time.set(SimpleDateFormat("yyyy年MM月dd日 HH:mm").format(Date(history.createTime)))
    }

}
