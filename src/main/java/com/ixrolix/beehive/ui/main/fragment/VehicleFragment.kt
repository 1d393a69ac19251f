/*
 * Shows a map page backed by VehicleViewModel and forwards the fragment lifecycle to the map view.
 * It stays registered with RxBus from onCreate to onDestroy. The parent page triggers data loads
 * through refresh and refreshNextUseTime, which both wait until initView has created the view
 * model. addStation draws a single pickup marker and centres the camera on it.
 */
package com.ixrolix.beehive.ui.main.fragment

import android.app.Activity
import android.os.Bundle
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.ImageView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.ixrolix.beehive.R
import com.ixrolix.beehive.base.fragment.DatabindingFragment
import com.ixrolix.beehive.databinding.FragmentVehicelBinding
import com.ixrolix.beehive.util.rxBus.RxBus
import com.ixrolix.beehive.viewModel.main.VehicleViewModel
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx

class VehicleFragment : DatabindingFragment<FragmentVehicelBinding>() {
    private var bundle: Bundle? = null
    override fun getLayoutId(): Int = R.layout.fragment_vehicel


    /**
     * Guards calls from FissionFragment that can arrive before initView has bound the view model.
     */
    private var hasInit = false
    override fun initView() {
        mViewBinding.viewModel = VehicleViewModel(activity as Activity, this)
        hasInit = true
        mViewBinding.map.map.uiSettings?.isZoomControlsEnabled = false
        // While a finger is down or moving on the map, the enclosing scroller is told not to
        // intercept, so drags pan the map instead of scrolling the page; lifting the finger
        // restores scrolling.
        mViewBinding.map.map.setOnMapTouchListener {
            when (it.action) {
                MotionEvent.ACTION_DOWN,
                MotionEvent.ACTION_MOVE -> mViewBinding.scroller.requestDisallowInterceptTouchEvent(true)
                MotionEvent.ACTION_UP -> mViewBinding.scroller.requestDisallowInterceptTouchEvent(false)
            }
        }
        refresh()
    }

    fun refresh() {
        if (hasInit) {
            mViewBinding?.viewModel?.initData()
        }
    }

    override fun onPause() {
        super.onPause()
        mViewBinding.map.onPause()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        needTitle = false
        super.onCreate(savedInstanceState)
        // Paired with unRegister in onDestroy, so bus events reach this fragment for its whole
        // lifetime.
        RxBus.get().register(this)
        bundle = savedInstanceState
        // The icon view is built once at 36dp square and reused; BitmapDescriptorFactory.fromView
        // renders it into the marker image in addStation.
        iconView = ImageView(activity)
        iconView.layoutParams = ViewGroup.LayoutParams(BottomNavigationViewEx.dp2px(activity, 36F), BottomNavigationViewEx.dp2px(activity, 36F))
    }

    override fun onDestroy() {
        super.onDestroy()
        RxBus.get().unRegister(this)
        mViewBinding.map.onDestroy()
    }

    /**
     * Removes everything already drawn on the map, adds one marker at the station, and then asks
     * the view model to move there at zoom level 20.
     */
    fun addStation(station: LatLng) {
        iconView.setImageResource(R.mipmap.pickup_location)
        mViewBinding.map.map.clear()
        mViewBinding.map.map.clear()
        mViewBinding.map.map.addMarker(MarkerOptions().position(station).icon(BitmapDescriptorFactory.fromView(iconView)))
        mViewBinding.viewModel?.moveAndZoom(station, 20F)
    }

    private lateinit var iconView: ImageView

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The map view receives the saved state in onCreate, as its lifecycle requires.
        mViewBinding.map.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        mViewBinding.map.onResume()
        // The next use time is reloaded on every resume, and also from FissionFragment whenever
        // the server reports a state 1 package.
        refreshNextUseTime()
    }

    fun refreshNextUseTime(){
        if(hasInit){
            mViewBinding.viewModel?.getNextUseTime()
        }
    }
}
