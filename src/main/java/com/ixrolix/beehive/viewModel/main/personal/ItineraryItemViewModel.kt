/*
 * Turns one itinerary order into observable display text and resolves its start and stop
 * coordinates to readable addresses. The constructor fills the date, times, duration, distance and
 * pay fields, then fires the first reverse-geocoding request, for the start point. Each reply
 * comes back through onRegeocodeSearched. A flag decides whether the reply is for the start point
 * or the stop point, so the stop request is sent only after the start reply arrives.
 */
package com.ixrolix.beehive.viewModel.main.personal

import android.databinding.ObservableDouble
import android.databinding.ObservableField
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.ixrolix.beehive.R
import com.ixrolix.beehive.base.activity.BaseActivity
import com.ixrolix.beehive.entity.Itinerary
import com.ixrolix.beehive.util.DateUtils
import java.text.DecimalFormat

class ItineraryItemViewModel(
        private val order: Itinerary.ItineraryOrder,
        mActivity: BaseActivity<*>
) : GeocodeSearch.OnGeocodeSearchListener {

    val date = ObservableField<String>()
    val startTime = ObservableField<String>()
    val endTime = ObservableField<String>()
    /**
     * Both addresses keep this placeholder until a successful reply arrives; a failed lookup
     * leaves it showing.
     */
    val startAddress = ObservableField<String>("正在获取位置")
    val endAddress = ObservableField<String>("正在获取位置")
    val actualPay = ObservableField<String>()
    val totalTime = ObservableField<String>()
    val totalDistance = ObservableField<String>()
    val accountPay = ObservableDouble(0.0)
    val couponPay = ObservableDouble(0.0)

    private var geo: GeocodeSearch? = null

    /**
     * Stays false until the first reverse-geocoding reply arrives; it is the only thing that tells
     * the start-point reply from the stop-point reply.
     */
    private var isStartAddressFormated = false

    init {
        accountPay.set(order.accountPayFee)
        couponPay.set(order.couponPayFee)
        geo = GeocodeSearch(mActivity)
        geo!!.setOnGeocodeSearchListener(this)
        // 200f is the search radius around the point; only the start point is queried here, and
        // the stop point waits for the first callback.
        var query = RegeocodeQuery(LatLonPoint(order.startLatitude, order.startLongitude), 200f, GeocodeSearch.AMAP)
        geo!!.getFromLocationAsyn(query)
        date.set(DateUtils.formatDate(order.startTime))
        startTime.set(DateUtils.formatDataTime(order.startTime))
        endTime.set(DateUtils.formatDataTime(order.stopTime))
        totalTime.set("使用时间 ${DateUtils.getBetween(order.startTime, order.stopTime)}")
        // At most two decimals and no trailing zeros: 3.456 gives "3.46", 3.0 gives "3".
        totalDistance.set(String.format(mActivity.getString(R.string.itinerary_distance), DecimalFormat("###.##").format(order.miles)))
        actualPay.set("${order.payFee}")
    }

    override fun onGeocodeSearched(result: GeocodeResult?, code: Int) {

    }

    override fun onRegeocodeSearched(result: RegeocodeResult?, code: Int) {
        // The first reply is treated as the start point whatever its code, and the stop query is
        // still sent after a failed start lookup.
        if (!isStartAddressFormated) {
            isStartAddressFormated = true
            var address = result?.regeocodeAddress
            if (code == AMapException.CODE_AMAP_SUCCESS && address != null) {
                startAddress.set("${address.city}${address.district}${address.streetNumber.street}${address.streetNumber.number}")
            }

            var query = RegeocodeQuery(LatLonPoint(order.stopLatitude, order.stopLongitude), 200f, GeocodeSearch.AMAP)
            geo!!.getFromLocationAsyn(query)
        } else {
            var address = result?.regeocodeAddress
            if (code == AMapException.CODE_AMAP_SUCCESS && address != null) {
                endAddress.set("${address.city}${address.district}${address.streetNumber.street}${address.streetNumber.number}")
            }
        }
    }
}
