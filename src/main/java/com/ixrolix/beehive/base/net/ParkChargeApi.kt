package com.ixrolix.beehive.base.net

import com.ixrolix.beehive.entity.ParkChargeInfo

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Headers

/**
 * parkCharge rules api
 */

interface ParkChargeApi {

    /**
     * park charge info
     */
    @Headers("Content-Type:application/json")
    @GET("info.json")
    fun parkChargeInfo(): Observable<ParkChargeInfo>
}
