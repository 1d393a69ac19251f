/*
 * Turns one balance detail record into bound text: its description as the title, its creation time
 * to the minute, and its amount followed by 元.
 */
package com.ixrolix.beehive.viewModel.main.personal

import android.databinding.ObservableField
import com.ixrolix.beehive.entity.BalanceDetail
import java.text.SimpleDateFormat
import java.util.Date

class ItemBalanceDetailViewModel(detail: BalanceDetail.Detail) {

    val title: ObservableField<String> = ObservableField()
    val time: ObservableField<String> = ObservableField()
    val balance: ObservableField<String> = ObservableField()
    val des: ObservableField<String> = ObservableField()

    init {
        title.set(detail.description)
        time.set(SimpleDateFormat("yyyy年MM月dd日 HH:mm").format(Date(detail.createTime)))
        balance.set("${detail.amount}元")
    }
}
