package com.ixrolix.beehive.viewModel.main

import android.databinding.ObservableField
import android.support.v4.app.FragmentActivity
import com.amap.api.maps.model.LatLng
import com.ixrolix.beehive.base.net.Api
import com.ixrolix.beehive.base.net.base.XApiWithoutTemplate
import com.ixrolix.beehive.common.AnimateCameraWrapper
import com.ixrolix.beehive.common.extension.isSuccess
import com.ixrolix.beehive.entity.ChargingStation
import com.ixrolix.beehive.entity.Station
import com.ixrolix.beehive.requestEntity.CarRequest
import com.ixrolix.beehive.ui.main.fragment.ParkingFragment

/**
 * Parking tab: loads the parking lots around the user (rent/parks.c) and hands them to the
 * fragment in the station shape its markers and detail panel use; mapStatus moves the map camera.
 */
class ParkingViewModel(private val mActivity: FragmentActivity?, private val mFragment: ParkingFragment) {

    /**
     * Each set moves the map camera to the wrapped position and zoom.
     */
    val mapStatus = ObservableField<AnimateCameraWrapper>()

    /**
     * Last location fix of the map, set by the fragment. A load asked for before the first fix
     * runs when that fix arrives.
     */
    var myLocationLatLng: LatLng? = null
        set(value) {
            // Only the first fix (from null to a value) runs a pending load. Later fixes just
            // update the position, so the list is not reloaded on every move.
            val first = field == null
            field = value
            if (first && value != null && loadPending) {
                loadParkInfo()
            }
        }

    private var loadPending = false

    fun moveAndZoom(latLng: LatLng, zoomLevel: Float) {
        mapStatus.set(AnimateCameraWrapper(latLng, zoomLevel, 0f, 0f))
    }

    fun loadParkInfo() {
        // With no activity the request is dropped without being marked pending, so a later fix
        // does not run it.
        val activity = mActivity ?: return
        val location = myLocationLatLng
        if (location == null) {
            loadPending = true
            return
        }
        // Cleared before the request, so a first fix arriving afterwards does not load a second
        // time.
        loadPending = false
        XApiWithoutTemplate<Station>(activity)
                .setRequest(Api.instance.service.getStations(
                        CarRequest("${location.latitude}", "${location.longitude}", "")))
                .showLoading(false)
                .onSuccess {
                    if (it.isSuccess()) {
                        mFragment.parks(it.parks.map { park -> toStation(park) })
                    }
                }
                .execute()
    }

    /**
     * Parks carry no charger counts, prices or hours, so those fields are 0 or empty. desp serves
     * as both name and detail.
     */
    private fun toStation(park: Station.Data) = ChargingStation(
            addr = park.addr,
            cityCode = "${park.cityCode}",
            code = park.code,
            detail = park.desp,
            enterpriseId = 0,
            fastNum = 0,
            id = park.id,
            latitude = park.latitude,
            longitude = park.longitude,
            lowNum = 0,
            name = park.desp,
            openTime = "",
            parkingFee = "",
            price = "",
            state = park.state,
            type = park.type,
            img = ""
    )
}
