package com.ixrolix.beehive.viewModel.main

import android.databinding.ObservableField
import com.afollestad.materialdialogs.MaterialDialog
import com.chenenyu.router.Router
import com.ixrolix.beehive.base.mvvm.command.Command
import com.ixrolix.beehive.entity.Promotion
import com.ixrolix.beehive.ui.main.personal.PromotionActivity
import io.reactivex.functions.Action
import java.text.SimpleDateFormat
import java.util.Date

/**
 * One row of the promotion list (item_promotion): title, subtitle and period; a tap opens the
 * content, a web page for "link" content and a dialog for text.
 */
class ItemPromotionViewModel(private val promotion: Promotion.Data, private val mActivity: PromotionActivity) {

    val title = ObservableField<String>(promotion.promotionTitle)
    /** The subtitle when it is text; a "link" subtitle (an address) is not shown. */
    val tips = ObservableField<String>(if (promotion.promotionTipsType == "link") "" else promotion.promotionTips)
    val time = ObservableField<String>()

    val clickCommand = Command<Void>(Action {
        // For "link", promotionContent is the page address. Any other type shows it as dialog
        // text.
        if (promotion.promotionContentType == "link") {
            Router.build("webBrowser")
                    .with("url", promotion.promotionContent)
                    .with("title", promotion.promotionName)
                    .go(mActivity)
        } else {
            MaterialDialog.Builder(mActivity)
                    .title(promotion.promotionName)
                    .content(promotion.promotionContent)
                    .positiveText("知道了")
                    .show()
        }
    })

    init {
        // No locale or time zone given, so dates follow the device's defaults.
        val format = SimpleDateFormat("yyyy.MM.dd")
        // Start and end are epoch milliseconds, e.g. "2019.03.01 - 2019.03.31".
        time.set("${format.format(Date(promotion.promotionStartTime))} - ${format.format(Date(promotion.promotionEndTime))}")
    }
}
