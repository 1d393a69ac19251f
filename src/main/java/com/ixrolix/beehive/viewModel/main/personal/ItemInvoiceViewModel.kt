/*
 * Backs one selectable invoice row for a trip. Init formats stopTime as a date, weekday and clock
 * time, formats the fee, and starts an asynchronous reverse-geocode of the start coordinates with
 * this object as the listener. location starts as a placeholder and changes only when
 * onRegeocodeSearched gets a successful result. checked starts false and is left to the bound
 * view.
 */
package com.ixrolix.beehive.viewModel.main.personal

import android.databinding.ObservableBoolean
import android.databinding.ObservableField
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.ixrolix.beehive.base.activity.BaseActivity
import com.ixrolix.beehive.entity.Invoice
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class ItemInvoiceViewModel(val invoice: Invoice.InvoiceItem, mActivity: BaseActivity<*>
) : GeocodeSearch.OnGeocodeSearchListener {

    override fun onGeocodeSearched(result: GeocodeResult?, code: Int) {

    }

    /**
     * A failed search or a missing result leaves the placeholder in place.
     */
    override fun onRegeocodeSearched(result: RegeocodeResult?, code: Int) {
        if (code != AMapException.CODE_AMAP_SUCCESS || result?.getRegeocodeAddress() == null) return
        val regeocodeAddress = result.getRegeocodeAddress()
        val city = regeocodeAddress.city
        val district = regeocodeAddress.district
        val street = regeocodeAddress.streetNumber.street
        val number = regeocodeAddress.streetNumber.number
        // City, district, street and number are joined with no separators.
        location.set("${city}${district}${street}${number}")
    }

    val time: ObservableField<String?> = ObservableField()
    val location: ObservableField<String?> = ObservableField("正在获取位置")
    val fee: ObservableField<String?> = ObservableField()
    val checked = ObservableBoolean(false)

    private var geo: GeocodeSearch? = null


    init {
        this.apply {
            // stopTime is read as epoch milliseconds; both formatted parts and the weekday come
            // from this one Date.
            val date = Date(invoice.stopTime.toLong())

            val d = SimpleDateFormat("yyyy.MM.dd").format(date)
            val t = SimpleDateFormat("HH:mm").format(date)

            time.set("$d ${getWeekOfDate(date)} $t")

            // Resolve the trip's start point to a readable address
            geo = GeocodeSearch(mActivity)
            geo!!.setOnGeocodeSearchListener(this@ItemInvoiceViewModel)
            // Searches within 200 metres of the trip's start point in AMap coordinates;
            // LatLonPoint takes latitude first, then longitude.
            val regeocodeQuery = RegeocodeQuery(LatLonPoint(invoice.startLatitude.toDouble(), invoice.startLongitude.toDouble()), 200f, GeocodeSearch.AMAP)

            geo!!.getFromLocationAsyn(regeocodeQuery)
            fee.set("${invoice.fee}元")
        }
    }


    /**
     * DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 indexes weekDays
     * directly. For example, a Wednesday gives 4 - 1 = 3, which is "周三".
     */
    fun getWeekOfDate(dt: Date): String {
        val weekDays = arrayOf("周日", "周一", "周二", "周三", "周四", "周五", "周六")
        val cal = Calendar.getInstance()
        cal.time = dt
        var w = cal.get(Calendar.DAY_OF_WEEK) - 1
        if (w < 0)
            w = 0
        return weekDays[w]
    }

}
