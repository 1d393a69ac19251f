/*
 * Shows charging stations as markers on an AMap map, tracks the user's position, and lets the user
 * pick a station to see a sliding detail panel with a navigate action. initView sets up the map,
 * view model, click listeners, permissions and location layer, and onResume asks the view model to
 * load stations each time the screen returns. charges() redraws every station marker from a list,
 * and getIcon keeps the selected one highlighted. Selection lives in currMarker, currentChargeInfo
 * and currentId: selectParking sets all three and releaseMark clears them. The MapView needs its
 * lifecycle calls passed on by this fragment's onCreate, onResume, onPause, onSaveInstanceState
 * and onDestroy.
 */
package com.ixrolix.beehive.ui.main.fragment

import android.Manifest
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.location.Location
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView

import com.amap.api.maps.AMap
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.BitmapDescriptor
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.bumptech.glide.Glide
import com.chenenyu.router.Router
import com.ixrolix.beehive.R
import com.ixrolix.beehive.base.activity.BaseActivity
import com.ixrolix.beehive.base.application.MApplication
import com.ixrolix.beehive.base.fragment.DatabindingFragment
import com.ixrolix.beehive.common.extension.ICON_NORMAL_SIZE
import com.ixrolix.beehive.common.extension.myLatLng
import com.ixrolix.beehive.databinding.FragmentChargingBinding
import com.ixrolix.beehive.entity.ChargingStation
import com.ixrolix.beehive.ui.main.MainActivity
import com.ixrolix.beehive.util.DensityUtil
import com.ixrolix.beehive.util.RxUtil
import com.ixrolix.beehive.viewModel.main.ChargingViewModel
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx
import com.tbruyelle.rxpermissions2.RxPermissions

import java.text.DecimalFormat

class ChargingFragment : DatabindingFragment<FragmentChargingBinding>(), AMap.OnMyLocationChangeListener
{
    private lateinit var mMap: AMap
    // Kept so initView can pass the state to the MapView's onCreate. Both onCreate and
    // onCreateView write it, and the later call wins.
    private var mSavedInstanceState: Bundle? = null

    private lateinit var mViewModel: ChargingViewModel
    private val myLocationStyle = MyLocationStyle()
    // Set after the first fix that is not (0, 0), so only that first fix recenters the camera.
    private var isFirstLocation = false
    private var isStop = false

    private var currMarker: Marker? = null
    var currentChargeInfo: ChargingStation? = null
    private var detialViewShowed: Boolean = false
    // A value of -1 means nothing is selected. Any other value is a station id used to look up its
    // marker in chargeMark.
    var currentId = -1
    // Keyed by station id. charges() overwrites entries rather than clearing the map, so a
    // repeated id keeps only the last marker.
    val chargeMark : HashMap<Int, Marker> = HashMap()

    override fun getLayoutId(): Int
    {
        return R.layout.fragment_charging
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initView()
    {
        // The MapView must get onCreate before its map is read on the next line.
        mViewBinding.map.onCreate(mSavedInstanceState)
        mMap = mViewBinding.map.map

        val uiSettings = mMap.uiSettings
        uiSettings.isZoomControlsEnabled = false

        // initView requires the host activity to be a MainActivity, or this cast throws.
        mViewModel = ChargingViewModel(activity as MainActivity, this)
        mViewBinding.viewModel = mViewModel

        setHandleMarkerClick()
        initPermission()
        initLocation()
        // Runs with nothing selected and detialViewShowed false, so it only sets no icons and
        // parkDetailHide returns without animating.
        releaseMark()
    }

    private fun setHandleMarkerClick()
    {
        mMap.setOnCameraChangeListener(object : AMap.OnCameraChangeListener {
            override fun onCameraChange(position: CameraPosition?) {
            }

            override fun onCameraChangeFinish(position: CameraPosition?) {
            }
        })

        // Returning true marks the click as handled by this code.
        mMap.setOnMarkerClickListener {

            handleChargeSelected(it)
            true
        }

        mMap.setOnMapClickListener {

            releaseMark()
        }
    }

    fun handleChargeSelected(marker: Marker)
    {
        // Works because charges() stores a ChargingStation as every station marker's object. A
        // marker carrying anything else would make this cast throw.
        val chargeInfo = marker.`object` as ChargingStation
        // Tapping the marker that is already selected does nothing, so the panel stays open.
        if (currMarker != marker)
        {
            releaseMark()
            initCharges(chargeInfo)
            selectParking(marker, chargeInfo)
        }
    }

    fun initCharges(charge: ChargingStation)
    {
        // A null or empty image URL skips the load, and ivPic keeps the previous station's
        // picture.
        if (!TextUtils.isEmpty(charge.img))
        {
            Glide.with(this).load(charge.img).centerCrop().into(mViewBinding.ivPic)
        }

        mViewBinding.tvAddress.text = charge.addr

        // Type 0 shows "internal" and 1 shows "public". Any other value leaves the earlier text
        // unchanged.
        if(charge.type == 0)
        {
            mViewBinding.tvType.text = "内部"
        }
        else if (charge.type == 1)
        {
            mViewBinding.tvType.text = "公共"
        }

        // Straight-line metres from myLatLng, formatted with thousands grouping and no decimals.
        // For example, 12345.6 is shown as "12,346".
        mViewBinding.tvDistance.text = "距离您" + DecimalFormat("###,###,###").format(AMapUtils.calculateLineDistance(
                myLatLng,
                LatLng(
                        charge.latitude,
                        charge.longitude
                )
        )) + "m"

        // A null price leaves the previous station's cost text in place.
        charge.price?.let{
            mViewBinding.tvCost.text = it
        }

        mViewBinding.openType.text = "开放时间 " + charge.openTime
        mViewBinding.chargingQuick.text = "快充 " + charge.fastNum + " "
        mViewBinding.chargingSlowly.text = "慢充 " + charge.lowNum

        // The listener is replaced on every selection. Its closure holds charge, so the route
        // always ends at the station shown in the panel.
        mViewBinding.naviText.setOnClickListener(object : View.OnClickListener {
            override fun onClick(it: View?) {
                Router.build("navigation")
                        .with("startLatLng", mViewModel.myLocationLatLng)
                        .with("endLatLng", LatLng(charge.latitude, charge.longitude))
                        .go(activity)
            }

        })
    }

    fun parkDetailShow()
    {
        // The flag makes repeated calls no-ops, so the slide-in animation does not restart while
        // the panel is already open.
        if (detialViewShowed)
        {
            return
        }

        // Requires the layout to contain viewChargingDetail, or the !! throws.
        val view : ConstraintLayout = mViewBinding.viewChargingDetail!!
        parkDetailWindows(view, true)
        detialViewShowed = true
    }

    fun parkDetailHide()
    {
        if (!detialViewShowed)
        {
            return
        }

        val view : ConstraintLayout = mViewBinding.viewChargingDetail!!
        parkDetailWindows(view, false)
        detialViewShowed = false
    }

    fun parkDetailWindows(view: View, isOpen: Boolean)
    {
        // Animates the panel's bottom margin, so its parent must give it MarginLayoutParams.
        val lp: ViewGroup.MarginLayoutParams = view.layoutParams as ViewGroup.MarginLayoutParams

        val opened = DensityUtil.dip2px(view.context, 25f)
        // Hides the panel fully below the bottom edge. For example, with a height of 300px and
        // 25dp equal to 50px, closed is -350 and opened is 50. This needs a fixed pixel height,
        // because MATCH_PARENT and WRAP_CONTENT are negative constants.
        val closed = -lp.height - DensityUtil.dip2px(view.context, 25f)

        if(isOpen)
        {
            val anim = ValueAnimator.ofInt(closed, opened)
            anim.duration = 500
            anim.interpolator = DecelerateInterpolator(2f)
            anim.addUpdateListener { animation ->
                lp.bottomMargin = animation.animatedValue as Int
                // Assigning layoutParams again is what makes the view lay out with the new margin
                // on each frame.
                view.layoutParams = lp
            }
            anim.start()
        }
        else
        {
            val anim = ValueAnimator.ofInt(opened, closed)
            anim.duration = 500
            anim.interpolator = DecelerateInterpolator(2f)
            anim.addUpdateListener { animation ->
                lp.bottomMargin = animation.animatedValue as Int
                view.layoutParams = lp
            }
            anim.start()
        }
    }

    private fun selectParking(marker: Marker, charge: ChargingStation)
    {
        currMarker = marker
        currentChargeInfo = charge
        currentId = charge.id
        // Centres on the station at zoom level 14.
        mViewModel.moveAndZoom(marker.position, 14f)
        marker.setIcon(getSeletedIcon())

        parkDetailShow()
    }

    fun releaseMark()
    {
        // Resets the held marker to the normal icon.
        currMarker?.setIcon(getNormalIcon())
        currMarker = null
        currentChargeInfo = null
        if (currentId != -1)
        {
            // The id lookup also resets a marker that charges() redrew while it was selected. That
            // new marker got the selected icon through getIcon, while currMarker still points at
            // the removed one.
            var marker = chargeMark[currentId]
            marker?.setIcon(getNormalIcon())
        }
        currentId = -1

        parkDetailHide()
    }

    private fun initPermission()
    {
        // Needs a BaseActivity host. requestEach emits one result per listed permission.
        val per = RxPermissions(activity as BaseActivity<*>)

        per.requestEach(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CHANGE_WIFI_STATE,
                Manifest.permission.CHANGE_WIFI_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION
        ).compose(RxUtil.io_main())
                .subscribe {

                    // Every granted result recentres the map, but only once a location has already
                    // been stored.
                    if (it.granted && mViewModel.myLocationLatLng != null)
                    {
                        mViewModel.moveAndZoom(LatLng(mViewModel.myLocationLatLng!!.latitude, mViewModel.myLocationLatLng!!.longitude), 14f)
                    }
                }
    }

    // Renders a 30dp ImageView into a bitmap to use as the location dot.
    private fun getMyLocationIcon(): BitmapDescriptor
    {
        val image = ImageView(activity)
        val lp = ViewGroup.LayoutParams(BottomNavigationViewEx.dp2px(activity, 30f),BottomNavigationViewEx.dp2px(activity, 30f))
        image.layoutParams = lp
        image.setImageResource(R.mipmap.my_location)
        return BitmapDescriptorFactory.fromView(image)
    }

    private fun initLocation()
    {
        myLocationStyle.myLocationType(5)
        // A location update interval of 5000 ms.
        myLocationStyle.interval(5000)

        myLocationStyle.myLocationIcon(getMyLocationIcon())
        // The ARGB literal is larger than Int.MAX_VALUE, so Kotlin reads it as a Long and toInt()
        // is needed. The fill colour on the next line fits in an Int as written.
        myLocationStyle.strokeColor(0xff40a1bc.toInt())
        myLocationStyle.radiusFillColor(0x1e40a1bc)
        myLocationStyle.strokeWidth(1f)

        mMap.myLocationStyle = myLocationStyle
        // The listener is registered before the location layer is enabled, so no fix can arrive
        // unhandled.
        mMap.setOnMyLocationChangeListener(this)
        mMap.isMyLocationEnabled = true
    }

    override fun onMyLocationChange(location: Location)
    {
        // A fix at exactly (0, 0) is treated as no fix and ignored.
        if(location.latitude == 0.0 && location.longitude ==0.0)
        {
            return
        }

        mViewModel.myLocationLatLng = LatLng(location.latitude, location.longitude)

        // Only the first valid fix moves the camera. Later fixes just update the stored position
        // used for distance and navigation.
        if (!isFirstLocation)
        {
            if (mViewModel.myLocationLatLng != null)
            {
                mViewModel.moveAndZoom(LatLng(mViewModel.myLocationLatLng!!.latitude, mViewModel.myLocationLatLng!!.longitude), 14f)
            }
            isFirstLocation = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        setNeedTitle(false)
        super.onCreate(savedInstanceState)
        mSavedInstanceState = savedInstanceState
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        mSavedInstanceState = savedInstanceState
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy()
    {
        super.onDestroy()
        // The MapView is destroyed together with the fragment.
        mViewBinding.map.onDestroy()
    }

    override fun onResume()
    {
        super.onResume()
        mViewBinding.map.onResume()

        isStop = false

        // Stations are reloaded on every resume, not only the first time the screen opens.
        mViewModel.loadChargeInfo()
    }

    override fun onStop()
    {
        super.onStop()
        isStop = true
    }

    override fun onPause()
    {
        super.onPause()
        mViewBinding.map.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle)
    {
        super.onSaveInstanceState(outState)
        mViewBinding.map.onSaveInstanceState(outState)
    }

    fun charges(charges : List<ChargingStation>)
    {
        val amap = mViewBinding.map.map

        // Every old marker is taken off the map before the new list is drawn.
        for ((key, value) in chargeMark)
        {
            value.remove()
        }

        // For an empty list, 0..-1 is an empty range, so the call only removes markers.
        for (i in 0..charges.size - 1)
        {
            val markerOption = MarkerOptions()
                    .position(LatLng(charges[i].latitude, charges[i].longitude))
                    .icon(getIcon(charges[i]))

            val marker = amap.addMarker(markerOption)
            // The stored station is what handleChargeSelected reads back when the marker is
            // tapped.
            marker.`object` = charges[i]
            marker.hideInfoWindow()
            chargeMark[charges[i].id] = marker
        }
    }

    fun getIcon(charge: ChargingStation) : BitmapDescriptor
    {
        // Lets a redraw keep the selected station highlighted, because the match is by id rather
        // than by marker.
        if (currentChargeInfo != null && currentChargeInfo?.id == charge.id)
        {
            return getSeletedIcon()
        }
        return getNormalIcon()
    }

    fun getNormalIcon(): BitmapDescriptor
    {
        // Builds a new bitmap on every call, using the application's current activity as the
        // context instead of this fragment's.
        val iconView = ImageView(MApplication.getMApplication().curActivity)
        val lp = ViewGroup.LayoutParams(
                BottomNavigationViewEx.dp2px(MApplication.getMApplication().curActivity, ICON_NORMAL_SIZE),
                BottomNavigationViewEx.dp2px(MApplication.getMApplication().curActivity, ICON_NORMAL_SIZE)
        )
        iconView.layoutParams = lp
        iconView.setImageResource(R.mipmap.ic_charging_normal)
        return BitmapDescriptorFactory.fromView(iconView)
    }

    fun getSeletedIcon(): BitmapDescriptor
    {
        // Same size as the normal icon, so only the image changes when a marker is selected.
        val iconView = ImageView(MApplication.getMApplication().curActivity)
        val lp = ViewGroup.LayoutParams(
                BottomNavigationViewEx.dp2px(MApplication.getMApplication().curActivity, ICON_NORMAL_SIZE),
                BottomNavigationViewEx.dp2px(MApplication.getMApplication().curActivity, ICON_NORMAL_SIZE)
        )
        iconView.layoutParams = lp
        iconView.setImageResource(R.mipmap.ic_charging_selected)
        return BitmapDescriptorFactory.fromView(iconView)
    }
}
