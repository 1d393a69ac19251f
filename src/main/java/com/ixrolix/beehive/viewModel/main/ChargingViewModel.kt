package com.ixrolix.beehive.viewModel.main

import android.databinding.ObservableField
import com.amap.api.maps.model.LatLng
import com.ixrolix.beehive.base.net.Api
import com.ixrolix.beehive.base.net.base.XApiWithoutTemplate
import com.ixrolix.beehive.common.AnimateCameraWrapper
import com.ixrolix.beehive.entity.ChargeStation
import com.ixrolix.beehive.requestEntity.ChargeRequest
import com.ixrolix.beehive.ui.main.MainActivity
import com.ixrolix.beehive.ui.main.fragment.ChargingFragment

/**
 * Charging tab: loads the charging stations and hands them to the fragment, which draws the
 * markers; mapStatus moves the map camera.
 */
class ChargingViewModel(private val mActivity: MainActivity, private val mFragment: ChargingFragment) {

    val mapStatus = ObservableField<AnimateCameraWrapper>()

    /** Last location fix of the map, set by the fragment. */
    var myLocationLatLng: LatLng? = null

    fun moveAndZoom(latLng: LatLng, zoomLevel: Float) {
        // A new wrapper on every call, so the field notifies its observer even when the target
        // repeats.
        mapStatus.set(AnimateCameraWrapper(latLng, zoomLevel, 0f, 0f))
    }

    /**
     * All stations of both types (type -1), at most 100, with no distance limit (empty scope).
     */
    fun loadChargeInfo() {
        XApiWithoutTemplate<ChargeStation>(mActivity)
                .setRequest(Api.instance.service.getChargingStations(ChargeRequest(100, -1, "")))
                .showLoading(false)
                .onSuccess {
                    // Any other result drops the stations without a message, and the fragment
                    // keeps what it has.
                    if (it.result == "10000") {
                        mFragment.charges(it.chargingStations)
                    }
                }
                .execute()
    }
}
