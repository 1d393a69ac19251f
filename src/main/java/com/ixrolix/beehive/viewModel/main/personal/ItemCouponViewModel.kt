/*
 * Turns one coupon into row text: its balance, its usage description and a validity period from
 * couponExpDate to overdueTime; the check mark shows only when isNeedCheck is true.
 */
package com.ixrolix.beehive.viewModel.main.personal

import android.databinding.ObservableBoolean
import android.databinding.ObservableField
import com.ixrolix.beehive.entity.CouponResponse
import java.text.SimpleDateFormat
import java.util.Date

class ItemCouponViewModel(val coupon: CouponResponse.Coupon, isNeedCheck : Boolean) {

    val balance = ObservableField("0")
    val desc = ObservableField("")
    val time = ObservableField("")
    val isShowCheck = ObservableBoolean(false)
    val checked = ObservableBoolean(false)

    init {
        isShowCheck.set(isNeedCheck)
        balance.set("${coupon.couponBalance}")
        desc.set(coupon.usageDesc)
        val sd = SimpleDateFormat("yyyy-MM-dd HH:mm")
        // A value printing as 10 digits is multiplied by 1000 because Date takes milliseconds, so
        // 1600000000 becomes 1600000000000; other lengths pass unchanged.
        val format = sd.format(Date(if ("${coupon.overdueTime}".length == 10) coupon.overdueTime * 1000 else coupon.overdueTime))
        time.set("有效期${sd.format(Date(if ("${coupon.couponExpDate}".length == 10) coupon.couponExpDate * 1000 else coupon.couponExpDate))}至$format")
    }
}
