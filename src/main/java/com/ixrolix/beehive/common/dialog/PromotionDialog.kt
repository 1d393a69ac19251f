package com.ixrolix.beehive.common.dialog

import android.app.Activity
import android.app.Dialog
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.ixrolix.beehive.entity.SplashPromotion

/**
 * The home-screen promotion: its picture (promotionTips, an image URL), its name and title, and a
 * button that closes the dialog. Without data it shows an empty promotion.
 */
class PromotionDialog(activity: Activity, data: SplashPromotion?) : Dialog(activity) {

    init {
        val picture = ImageView(activity)
        // The picture is a fixed 200 dp high, and FIT_CENTER keeps all of it inside.
        picture.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                (200 * activity.resources.displayMetrics.density).toInt())
        picture.scaleType = ImageView.ScaleType.FIT_CENTER
        Glide.with(activity).load(data?.promotionTips).into(picture)
        // With null data, the title and the text line become empty strings.
        buildContent(data?.promotionName ?: "", listOf(data?.promotionTitle ?: ""), "知道了", picture) {}
    }
}
