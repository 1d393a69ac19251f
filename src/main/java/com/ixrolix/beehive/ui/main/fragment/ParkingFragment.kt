/*
 * Shows charging stations as markers on an AMap map, follows the user's location and slides up a
 * detail panel for the station the user picks. initView binds the map and view model, installs the
 * click listeners, requests permissions and turns on location, and onResume asks the view model to
 * load stations each time. parks() replaces every marker from a station list and keeps them by
 * station id in parkMark. Selection state lives in currMarker, currentParkingInfo, currentId and
 * detialViewShowed: selectParking fills it and releaseMark clears it, so both must stay in step.
 * MapView lifecycle calls are forwarded from the fragment's own callbacks.
 */
package com.ixrolix.beehive.ui.main.fragment

import android.Manifest
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.location.Location
import android.os.Bundle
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
import com.ixrolix.beehive.databinding.FragmentParkingBinding
import com.ixrolix.beehive.entity.ChargingStation
import com.ixrolix.beehive.ui.main.MainActivity
import com.ixrolix.beehive.util.DensityUtil
import com.ixrolix.beehive.util.RxUtil
import com.ixrolix.beehive.viewModel.main.ParkingViewModel
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx
import com.tbruyelle.rxpermissions2.RxPermissions

import java.text.DecimalFormat
import java.util.HashMap

class ParkingFragment : DatabindingFragment<FragmentParkingBinding>(), AMap.OnMyLocationChangeListener {
    private lateinit var mViewModel: ParkingViewModel
    private val myLocationStyle = MyLocationStyle()
    private lateinit var mMap: AMap
    /**
     * Becomes true after the first usable location fix, so the camera centers on the user only
     * once, not on every periodic update.
     */
    private var isFirstLocation = false
    /**
     * Kept from onCreate or onCreateView so initView can hand it to MapView.onCreate.
     */
    private var mSavedInstanceState: Bundle? = null
    override fun getLayoutId(): Int {
        return R.layout.fragment_parking
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initView() {
        // MapView needs onCreate before its map is read or the other lifecycle calls are
        // forwarded.
        mViewBinding.map.onCreate(mSavedInstanceState)
        val map = mViewBinding.map.map
        mMap = map
        val uiSettings = mMap.uiSettings
        uiSettings.isZoomControlsEnabled = false

       val activity=activity as MainActivity
        mViewModel = ParkingViewModel(activity, this)
        mViewBinding.viewModel = mViewModel
        setHandleMarkerClick()
        initPermission()
        initLocation()
        releaseMark()

    }

    /**
     * Marker currently shown as selected, or null when nothing is selected.
     */
    private var currMarker: Marker? = null

    private fun setHandleMarkerClick() {
        // Camera movements are not handled
        mMap.setOnCameraChangeListener(object : AMap.OnCameraChangeListener {
            override fun onCameraChange(position: CameraPosition?) {
            }

            override fun onCameraChangeFinish(position: CameraPosition?) {
            }
        })
        // Returning true marks the click as consumed, so the map's default marker handling does
        // not run.
        mMap.setOnMarkerClickListener { marker ->
            handleChargeSelected(marker)
            true
        }
        // Tapping empty map clears the selection and hides the panel.
        mMap.setOnMapClickListener {
            releaseMark()
        }
    }

    /**
     * The cast works only for markers made by parks(), which attaches a ChargingStation to each
     * one. Tapping the marker that is already selected does nothing, so the panel is not animated
     * again.
     */
    fun handleChargeSelected(marker: Marker) {
        val chargeInfo = marker.getObject() as ChargingStation
        if (currMarker != marker) {
            releaseMark()
            initCharges(chargeInfo)
            selectParking(marker, chargeInfo)
        }

    }

    /**
     * Tracks whether the panel is up, so show and hide run their animation only on a real change.
     */
    private var detialViewShowed = false
    var currentParkingInfo: ChargingStation? = null

    fun initCharges(charge: ChargingStation) {
        // When there is no image, the previous station's picture stays in ivPic.
        if (charge.img != null && !TextUtils.isEmpty(charge.img)) {
            Glide.with(this)
                    .load(charge.img)
                    .centerCrop()
                    .into(mViewBinding.ivPic)
        }
        mViewBinding.tvAddress.setText(charge.addr)
        // Type 0 and type 1 each get their own label. Any other value leaves the previous text.
        if (charge.type == 0) {
            mViewBinding.tvType.setText("内部")
        } else if (charge.type == 1) {
            mViewBinding.tvType.setText("公共")
        }
        // Straight-line distance in meters from myLatLng, grouped by thousands with no decimals;
        // for example 12345.6 becomes "12,346".
        val distanceText = DecimalFormat("###,###,###").format(AMapUtils.calculateLineDistance(myLatLng, LatLng(charge.latitude, charge.longitude)))
        mViewBinding.tvDistance.setText("距离您" + distanceText + "m")
        charge.price?.let { mViewBinding.tvCost.setText(it) }
        mViewBinding.openType.setText("开放时间 " + charge.openTime)
        // Replaces the click listener on every selection, so navigation always targets the station
        // shown last.
        mViewBinding.naviText.setOnClickListener {
            Router.build("navigation")
                    .with("startLatLng", mViewModel.myLocationLatLng)
                    .with("endLatLng", LatLng(charge.latitude, charge.longitude))
                    .go(activity)
        }

    }


    fun parkDetailShow() {
        if (detialViewShowed) {      //如果当前页面已经显示，不处理
            return
        }
        parkDetailWindows(mViewBinding.viewChargingDetail!!, true)
        detialViewShowed = true
    }

    fun parkDetailHide() {
        if (!detialViewShowed) {      //如果当前页面隐藏，不处理
            return
        }
        parkDetailWindows(mViewBinding.viewChargingDetail!!, false)
        detialViewShowed = false
    }

    /**
     * Slides the panel by animating its bottom margin. closeHeight puts the panel its full height
     * plus 25dp below the bottom edge, and openHeight leaves it 25dp above. For example, with a
     * 200px layout height and 25dp equal to 50px, the margin runs from -250 to 50 over 500 ms, or
     * back again when closing.
     */
    fun parkDetailWindows(view: View, isOpen: Boolean) {

        val lp = view.layoutParams as ViewGroup.MarginLayoutParams

        val openHeight = DensityUtil.dip2px(view.context, 25f)
        val closeHeight = -lp.height - DensityUtil.dip2px(view.context, 25f)
        if (isOpen) {
            val animator = ValueAnimator.ofInt(closeHeight, openHeight)
            animator.duration = 500
            animator.interpolator = DecelerateInterpolator(2F)
            animator.addUpdateListener { animation ->
                lp.bottomMargin = animation.animatedValue as Int
                view.layoutParams = lp
            }
            animator.start()

        } else {
            val animator = ValueAnimator.ofInt(openHeight, closeHeight)
            animator.duration = 500
            animator.interpolator = DecelerateInterpolator(2F)
            animator.addUpdateListener { animation ->
                lp.bottomMargin = animation.animatedValue as Int
                view.layoutParams = lp
            }
            animator.start()
        }
    }

    /**
     * Id of the selected station, or -1 when none is selected. releaseMark uses it to find the
     * marker again after parks() has rebuilt the markers.
     */
    var currentId: Int = -1;


    private fun selectParking(marker: Marker, park: ChargingStation) {
        currMarker = marker
        currentParkingInfo = park
        currentId = park.id
        val position = marker.getPosition()
        // Centers the camera on the chosen station at zoom 14 before the panel opens.
        mViewModel.moveAndZoom(position, 14f)
        marker.setIcon(getSeletedIcon())
        parkDetailShow()
    }

    /**
     * Restores the normal icon on both the held marker and the parkMark entry for currentId. When
     * parks() has replaced the markers since the selection, currMarker is a removed marker and
     * only the id lookup reaches the live one. Also safe before any markers exist, because
     * currentId starts at -1 and the panel starts hidden.
     */
    fun releaseMark() {
        //如果当前选中了点，就释放它
        //恢复点展示样式
        if (currMarker != null) {
            currMarker!!.setIcon(getNormalIcon())
        }//释放选择
        //如果位置信息中包含了当前点，也恢复点展示样式
        currMarker = null
        currentParkingInfo = null
        if (currentId != -1) {
            parkMark.get(currentId)?.setIcon(getNormalIcon())
        }
        currentId = -1

        parkDetailHide()
    }

    private fun initPermission() {
        val per = RxPermissions(activity as BaseActivity<*>)
        // requestEach emits once per permission, so each grant recenters the camera on the last
        // known position, if there is one.
        per.requestEach(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CHANGE_WIFI_STATE,
                Manifest.permission.CHANGE_WIFI_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION
        )
                .compose(RxUtil.io_main())
                .subscribe { permission ->
                    if (permission.granted) {
                        if (mViewModel.myLocationLatLng != null) {
                            mViewModel.moveAndZoom(LatLng(mViewModel.myLocationLatLng!!.latitude, mViewModel.myLocationLatLng!!.longitude), 14f)
                        }


                    }
                }
    }

    /**
     * Renders a 30dp ImageView into a bitmap descriptor to serve as the location marker.
     */
    private fun getMyLocationIcon(): BitmapDescriptor {
        val image = ImageView(activity)
        val llp = ViewGroup.LayoutParams(BottomNavigationViewEx.dp2px(activity, 30f), BottomNavigationViewEx.dp2px(activity, 30f))
        image.layoutParams = llp
        image.setImageResource(R.mipmap.my_location)
        return BitmapDescriptorFactory.fromView(image)
    }

    private fun initLocation() {
        // The interval set below only takes effect when the location type is a continuous mode.
        myLocationStyle.myLocationType(5)
        myLocationStyle.interval(5000)
        //设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
        myLocationStyle.myLocationIcon(getMyLocationIcon())
        //设置定位蓝点的Style
        myLocationStyle.strokeColor(0xff40a1bc.toInt())
        myLocationStyle.radiusFillColor(0x1E40A1BC)
        //设置圆形的填充颜色
        myLocationStyle.strokeWidth(1.0f)
        //设置圆形的边框粗细
        mMap.setMyLocationStyle(myLocationStyle)
        mMap.setOnMyLocationChangeListener(this)
        // Turning location on after the style and listener are set means the first fix already
        // uses them.
        mMap.isMyLocationEnabled = true
    }

    override fun onMyLocationChange(location: Location) {
        // A fix at exactly 0,0 is treated as no fix and ignored, so it neither overwrites the
        // stored position nor uses up the first-fix centering.
        if (location.latitude == 0.0 && location.longitude == 0.0) {
            return
        }
        mViewModel.myLocationLatLng = LatLng(location.latitude, location.longitude)
        if (!isFirstLocation) {
            if (mViewModel.myLocationLatLng != null)
                mViewModel.moveAndZoom(LatLng(mViewModel.myLocationLatLng!!.latitude, mViewModel.myLocationLatLng!!.longitude), 14f)
            isFirstLocation = true
        }
    }

    /**
     * setNeedTitle is called before the base class's onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setNeedTitle(false)
        super.onCreate(savedInstanceState)
        mSavedInstanceState = savedInstanceState
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mSavedInstanceState = savedInstanceState
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        mViewBinding.map.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        mViewBinding.map.onResume()
        isStop = false
        // Stations are reloaded every time the fragment resumes, not only on first display.
        mViewModel.loadParkInfo()
    }

    private var isStop = false
    override fun onStop() {
        super.onStop()
        isStop = true
    }

    override fun onPause() {
        super.onPause()
        mViewBinding.map.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mViewBinding.map.onSaveInstanceState(outState)
    }

    val parkMark: HashMap<Int, Marker> = HashMap()
    /**
     * Removes the old markers from the map, then adds one marker per station, carrying the station
     * object and stored by station id. A station that is still selected gets the selected icon
     * through getIcon. When ids repeat, the later station replaces the earlier one in parkMark.
     */
    fun parks(parks: List<ChargingStation>) {
        val mMap = mViewBinding.map.map
        for ((_, value) in parkMark) {
            value.remove()
        }
        for (park in parks) {
            val marker = mMap.addMarker(MarkerOptions()
                    .position(LatLng(park.latitude, park.longitude))
                    .icon(getIcon(park)))
            marker.setObject(park)
            marker.hideInfoWindow()
            parkMark.put(park.id, marker)
        }
    }

    /**
     * Gives the selected icon only when the station's id matches currentParkingInfo; otherwise, or
     * when nothing is selected, it gives the normal icon.
     */
    fun getIcon(park: ChargingStation): BitmapDescriptor {

        if (currentParkingInfo != null) {
            return if (currentParkingInfo != null && currentParkingInfo!!.id == park.id) {
                getSeletedIcon()
            } else {
                getNormalIcon()
            }
        }
        return getNormalIcon()

    }

    /**
     * Builds a new ImageView sized ICON_NORMAL_SIZE on the application's current activity and
     * turns it into a descriptor, so every call allocates a new bitmap.
     */
    fun getNormalIcon(): BitmapDescriptor {
        val context = MApplication.mApplication.curActivity
        val iconView = ImageView(context)
        val llp = ViewGroup.LayoutParams(BottomNavigationViewEx.dp2px(context, ICON_NORMAL_SIZE), BottomNavigationViewEx.dp2px(context, ICON_NORMAL_SIZE))
        iconView.layoutParams = llp
        iconView.setImageResource(R.mipmap.ic_park_normal)
        return BitmapDescriptorFactory.fromView(iconView)
    }

    /**
     * Same as getNormalIcon, except that it uses the selected artwork.
     */
    fun getSeletedIcon(): BitmapDescriptor {
        val context = MApplication.mApplication.curActivity
        val iconView = ImageView(context)
        val llp = ViewGroup.LayoutParams(BottomNavigationViewEx.dp2px(context, ICON_NORMAL_SIZE), BottomNavigationViewEx.dp2px(context, ICON_NORMAL_SIZE))
        iconView.layoutParams = llp
        iconView.setImageResource(R.mipmap.ic_park_selected)
        return BitmapDescriptorFactory.fromView(iconView)
    }

}
