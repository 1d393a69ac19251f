/*
 * Shows a map of nearby cars around the user's location and lets the user pick a single car or a
 * cluster of cars, then browse the picked cars in a swipeable pager. initView wires everything up
 * in order: the map view, the view model, the geofence client and its fence download, the map
 * listeners, the permission request, the location style and the pager. Location fixes and finished
 * camera moves call fetchCar, which sends the visible radius and the camera centre to the view
 * model. A marker tap selects a car only in RELEASE state, and a map tap or releaseCar restores
 * the marker icon and clears the selection. The selection lives in currMarker, currCar and
 * currentCluster, mirrored in curCarId and curClusterId; the lifecycle overrides forward to the
 * map view.
 */
package com.ixrolix.beehive.ui.main.fragment

import com.ixrolix.beehive.entity.FenceList
import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.os.Bundle
import android.support.v4.view.ViewPager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.amap.api.fence.GeoFence
import com.amap.api.fence.GeoFenceClient
import com.amap.api.maps.AMap
import com.amap.api.maps.model.BitmapDescriptor
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.maps.model.Polygon
import com.ixrolix.beehive.BuildConfig
import com.ixrolix.beehive.R
import com.ixrolix.beehive.base.activity.BaseActivity
import com.ixrolix.beehive.base.application.MApplication
import com.ixrolix.beehive.base.fragment.DatabindingFragment
import com.ixrolix.beehive.base.net.Api
import com.ixrolix.beehive.base.net.base.XApiWithoutTemplate
import com.ixrolix.beehive.common.dialog.CommentDialog
import com.ixrolix.beehive.common.dialog.WeekendDialog
import com.ixrolix.beehive.common.extension.curCarId
import com.ixrolix.beehive.common.extension.curClusterId
import com.ixrolix.beehive.common.extension.curOrderId
import com.ixrolix.beehive.common.extension.getCarClusterIcon
import com.ixrolix.beehive.common.extension.getCarIcon
import com.ixrolix.beehive.common.extension.isSuccess
import com.ixrolix.beehive.common.extension.myLatLng
import com.ixrolix.beehive.common.extension.showCallDialog
import com.ixrolix.beehive.common.extension.state
import com.ixrolix.beehive.databinding.FragmentGoBinding
import com.ixrolix.beehive.entity.Car.CarDetail
import com.ixrolix.beehive.entity.GeoFenceUtil
import com.ixrolix.beehive.requestEntity.FenceRequest
import com.ixrolix.beehive.ui.main.MainActivity
import com.ixrolix.beehive.util.Cache
import com.ixrolix.beehive.util.DensityUtil
import com.ixrolix.beehive.util.RxUtil
import com.ixrolix.beehive.util.XLog
import com.ixrolix.beehive.util.rxBus.Subscribe
import com.ixrolix.beehive.util.view.CarDetailsPagerAdapter
import com.ixrolix.beehive.util.view.ShadowTransformer
import com.ixrolix.beehive.viewModel.main.GoViewModel
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import com.garlerix.compile.ui.EnvironmentSwitchActivity

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

import java.util.concurrent.TimeUnit

/**
 * Also acts as the map's location-change listener, registered on the map in initLocation.
 */
class GoFragment : DatabindingFragment<FragmentGoBinding>(),
        AMap.OnMyLocationChangeListener {

    override fun getLayoutId() = R.layout.fragment_go

    /**
     * Stored in both onCreate and onCreateView so initView can hand it to map.onCreate; null on a
     * fresh start.
     */
    private var mSavedInstanceState: Bundle? = null
    /**
     * Assigned in initView, so any method that touches it before initView has run throws.
     */
    private lateinit var mMap: AMap

    private lateinit var mViewModel: GoViewModel

    /**
     * currCar, currentCluster and currMarker together form the selection: currMarker is non-null
     * only while something is selected, and currentCluster is non-null only when the selection
     * came from a cluster marker.
     */
    var currCar: CarDetail? = null
    var currentCluster: Pair<Int, List<CarDetail>>? = null
    private var currMarker: Marker? = null

    /**
     * Present only while the camera zoom is 10 or below; removed and nulled when zooming in
     * further.
     */
    var polygon: Polygon? = null
    lateinit var geoFenceClient: GeoFenceClient
    var geoFence: GeoFence? = null
    /**
     * Refreshed on every camera move; fetchCar reads mMap.scalePerPixel directly instead of this
     * field.
     */
    private var scalePerPixel = 0.0f
    /**
     * Lets only the first valid location fix recentre the map.
     */
    private var isFirstLocation = false
    private val myLocationStyle = MyLocationStyle()
    private var mCarDetailAdapter: CarDetailsPagerAdapter? = null
    var fistTime = 0L
    /**
     * True between onStop and onResume, which keeps location fixes from triggering fetchCar.
     */
    private var isStop = false
    /**
     * Holds the delayed recentre timers from moveMyLocation; cleared in onDestroy so a pending
     * timer does not move a destroyed map.
     */
    private val mMoveDisposables = CompositeDisposable()

    @SuppressLint("ClickableViewAccessibility")
    override fun initView() {

        // The map view must receive onCreate before its map object is read on the next line.
        mViewBinding.map.onCreate(mSavedInstanceState)
        mMap = mViewBinding.map.map
        mMap.uiSettings.apply {
            isZoomControlsEnabled = false
        }

        // The cast requires the host activity to be MainActivity, or it throws ClassCastException.
        mViewModel = GoViewModel(activity as MainActivity, this)
        mViewBinding.viewModel = mViewModel

        // The client is set to report entering, leaving and staying inside a fence.
        geoFenceClient = GeoFenceClient(activity)
        geoFenceClient.apply {
            setActivateAction(GeoFenceClient.GEOFENCE_IN)
            setActivateAction(GeoFenceClient.GEOFENCE_OUT)
            setActivateAction(GeoFenceClient.GEOFENCE_STAYED)
        }
        getFenceList()
        setHandleMarkerClick()
        initPermission()
        initLocation()
        initCarDetail()
        mViewModel.initCarFetchSubject()

        // 测试环境跳转
        mViewBinding.btnMyLocation.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(v: View?): Boolean {
                // A long press opens the environment switcher in every flavour except "product";
                // returning true consumes the press either way.
                if (BuildConfig.FLAVOR != "product") {
                    EnvironmentSwitchActivity.launch(activity)
                }
                return true
            }
        })
    }


    /**
     * 处理点击选中车辆
     */
    private fun setHandleMarkerClick() {

        mMap.setOnCameraChangeListener(object :AMap.OnCameraChangeListener {
            override fun onCameraChangeFinish(cameraPosition: CameraPosition) {

                // Zoom 10 is the threshold: at zoom 8 the fence polygon is drawn once, if a fence
                // is known, and the location interval becomes 10000; at zoom 14 the polygon is
                // removed and the interval becomes 5000.
                if(cameraPosition.zoom <= 10.0f){
                    geoFence?.let {
                        if(polygon == null)
                            polygon = GeoFenceUtil.drawPolygon(it,activity, mMap)
                    } ?: run {
                        if (geoFenceClient.allGeoFence.size > 0){
                            geoFence = geoFenceClient.allGeoFence.first()
                        }else{
                            getFenceList()
                        }
                    }

                    myLocationStyle.interval(10000)
                }else{
                    if(polygon != null) polygon?.remove()
                    polygon = null

                    myLocationStyle.interval(5000)

                }

                // 重置定位sdk
                if (state.get() == GoViewModel.STATE.RENTING)
                    myLocationStyle.interval(8000)
                else
                    fetchCar()


                // The style object is handed to the map again so the interval chosen above takes
                // effect.
                mMap.setMyLocationStyle(myLocationStyle)

            }

            override fun onCameraChange(cameraPosition: CameraPosition) {
                scalePerPixel = mViewBinding.map.map.scalePerPixel
            }

        })


        // Returning true marks the tap as handled, so the map skips its own default marker
        // handling.
        mMap.setOnMarkerClickListener {
            handleCarSelected(it)
            true
        }

        mMap.setOnMapClickListener {
            // Tapping empty map clears any selection.
            releaseCar()
        }
    }

    /**
     * 领选用车
     */
    fun handleCarSelected(marker: Marker) {
        // Selecting is allowed only in RELEASE state.
        if (state.get() != GoViewModel.STATE.RELEASE)
            return


        // A marker's object is either a Pair of cluster id and its cars, or a single CarDetail.
        if (marker.`object` is Pair<*, *>) {
            val cluster = marker.`object` as Pair<Int, List<CarDetail>>

            // Tapping the already selected marker does nothing; a different marker first releases
            // the old one so its normal icon comes back.
            if (currMarker != marker) {
                releaseCar()
                selectCluster(marker, cluster, true)
                mViewModel.btnText.set("开始用车")

            }

        }

        if (marker.`object` is CarDetail) {
            val car = marker.`object` as CarDetail
            // Only cars with isEnable == 1 can be selected; for other cars a dialog shows
            // disableMsg, unless the state is RENTING or the car is the user's own, and its button
            // opens the call dialog.
            if (car.isEnable == 1) {
                // 已有选中车辆时,用来切换车辆

                if (currMarker != marker) {
                    releaseCar()
                    // 车辆可用
                    selectCar(marker, car, true)
                    mViewModel.btnText.set("开始用车")
                }
            } else if (state.get() != GoViewModel.STATE.RENTING && car.isMyCar != 1) {
                // 车辆不可用
                val disableMsg = car.disableMsg
                WeekendDialog(activity as Context, disableMsg).setOnClick {
                    activity?.let { showCallDialog(it) }
                }.show()
            }
        }

    }

    /**
     * The cluster's first car becomes the current car, so an empty car list would throw; the pager
     * receives every car in the cluster, and swiping changes the current car through
     * updateCurrentCar.
     */
    private fun selectCluster(marker: Marker, cluster: Pair<Int, List<CarDetail>>, isNeedOpenCarDetail: Boolean) {
        currMarker = marker
        val target = marker.position
        mViewModel.moveAndZoom(latLng = target, zoom = 16f)
        currCar = cluster.second[0]
        curCarId = cluster.second[0].carId
        curClusterId = cluster.first
        currentCluster = cluster
        marker.setIcon(getCarClusterIcon(cluster, true))
        updateCarDetail(cluster.second)
        mViewModel.setOpen(true)
    }

    /**
     * Same as selectCluster, but with a one-page pager.
     */
    private fun selectCar(marker: Marker, car: CarDetail, isNeedOpenCarDetail: Boolean) {
        currMarker = marker
        val target = marker.position
        mViewModel.moveAndZoom(latLng = target, zoom = 16f)
        currCar = car
        curCarId = car.carId
        marker.setIcon(getCarIcon(car))
        updateCarDetail(arrayListOf(car))
        mViewModel.setOpen(true)
    }

    private fun initCarDetail() {
        val mCarDetailAdapter = CarDetailsPagerAdapter(activity, arrayListOf())

        val mCardShadowTransformer = ShadowTransformer(mViewBinding.carDetailList, mCarDetailAdapter)

        with(mViewBinding.carDetailList) {
            adapter = mCarDetailAdapter
            setPageTransformer(false, mCardShadowTransformer)
            pageMargin = this@GoFragment.resources.getDimensionPixelSize(R.dimen.page_margin)
            // Keeps three pages on each side of the visible one alive.
            offscreenPageLimit = 3
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {

                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                override fun onPageSelected(position: Int) {
                    // Keeps currCar and curCarId in step with the visible page.
                    updateCurrentCar(position)
                }
            })

        }
    }

    private fun updateCarDetail(mData: List<CarDetail>) {
        // Each selection installs a new adapter built from mData instead of updating the old one.
        mCarDetailAdapter?.let { mCarDetailAdapter = null }
        mCarDetailAdapter = CarDetailsPagerAdapter(activity, mData)
        with(mViewBinding.carDetailList) {
            adapter = mCarDetailAdapter
        }
    }

    private fun updateCurrentCar(position: Int) {
        // The position indexes into the cluster's car list; with no cluster, currCar becomes null
        // and curCarId becomes "".
        currCar = currentCluster?.second?.get(position)
        curCarId = currentCluster?.second?.get(position)?.carId ?: ""
    }

    fun goCarDetail(car: CarDetail) {
        // Scrolls the pager to the given car's page within the cluster, and does nothing if the
        // car is not in the cluster; with no cluster, index is null and page 0 is shown.
        val index = currentCluster?.second?.indexOfFirst { it.carId == car.carId }
        index?.let { if (it == -1) return }
        mViewBinding.carDetailList.setCurrentItem(index ?: 0)

    }

    private fun commit() {
        // The state is set to RELEASE first because releaseCar only acts in that state.
        state.set(GoViewModel.STATE.RELEASE)
        releaseCar()
    }

    /**
     *  取消选中车辆并重置状态
     */
    @Subscribe(code = 65544)
    fun releaseCar() {
        // Outside RELEASE the call is ignored; with no selection, the button, panel and controller
        // are still reset and cars are refetched.
        if (state.get() == GoViewModel.STATE.RELEASE) {
            if (currMarker == null || currCar == null) {


            } else {
                curCarId = ""
                curClusterId = -1
                // Restores the unselected icon: the cluster icon with false for a cluster
                // selection, otherwise the single-car icon.
                if (currentCluster == null) {
                    currMarker?.setIcon(getCarIcon(currCar!!))
                } else {
                    currMarker?.setIcon(getCarClusterIcon(currentCluster!!, false))
                }
                currentCluster = null
                currCar = null
                currMarker = null
            }
            mViewModel.currentControllerId = ""
            mViewModel.btnText.set("立即用车")
            mViewModel.setOpen(false)
            mViewBinding.controlViewModel?.backCommand()
            mViewBinding.controlViewModel?.closeConnection()
            fetchCar()
        }

    }

    /**
     *  重置选中状态
     */
    private fun resetData() {
        // Clears the same selection fields as releaseCar but leaves marker icons unchanged and
        // fetches no cars; onDestroy calls it.
        if (state.get() == GoViewModel.STATE.RELEASE) {
            mViewModel.currentControllerId = ""
            mViewModel.btnText.set("立即用车")
            mViewModel.setOpen(false)
            mViewBinding.controlViewModel?.backCommand()
            mViewBinding.controlViewModel?.closeConnection()
            if (currMarker == null || currCar == null) {
            } else {
                curCarId = ""
                curClusterId = -1
                currentCluster = null
                currCar = null
                currMarker = null
            }
        }

    }


    private fun initPermission(){

        // requestEach emits one result per permission in the list, and each granted result
        // schedules its own moveMyLocation, so several grants cause several recentres.
        RxPermissions(activity as BaseActivity<*>)
            .requestEach(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CHANGE_WIFI_STATE,
                Manifest.permission.CHANGE_WIFI_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            .compose(RxUtil.io_main<Permission>())
            .subscribe(object : Consumer<Permission> {
                override fun accept(t: Permission) {
                    if( t.granted ) {
                        moveMyLocation()
                    }
                }
            })

    }




    /**
     * Renders a 30dp image view of the location icon into a bitmap for the location marker.
     */
    private fun getMyLocationIcon(): BitmapDescriptor = ImageView(activity).apply {
        layoutParams = ViewGroup.LayoutParams(
            BottomNavigationViewEx.dp2px(activity, 30f),
            BottomNavigationViewEx.dp2px(activity, 30f)
        )
        setImageResource(R.mipmap.my_location)
    }.let {BitmapDescriptorFactory.fromView(it)}

    private fun initLocation() {
        myLocationStyle.apply {
            myLocationType(5)// 设置定位蓝点的展示模式
            // 5000 is the starting interval; the camera listener later changes it according to
            // zoom and state.
            interval(5000)
            myLocationIcon(getMyLocationIcon())
            strokeColor(0xFF40A1BC.toInt());// 设置圆形的边框颜色
            radiusFillColor(0x1E40A1BC);// 设置圆形的填充颜色
            strokeWidth(1f)// 设置圆形的边框粗细
        }

        mMap.apply {
            setMyLocationStyle(this@GoFragment.myLocationStyle);//设置定位蓝点的Style
            setOnMyLocationChangeListener(this@GoFragment)
            // Turning location on starts the fixes that arrive in onMyLocationChange.
            isMyLocationEnabled = true
        }

    }

    override fun onMyLocationChange(location: Location) {

        // A fix is dropped only when both coordinates are exactly 0; for example latitude 30.6
        // with longitude 0.0 is kept.
        if (location.latitude != 0.0 || location.longitude != 0.0) {
            val latitude = location.latitude
            val longitude = location.longitude
            mViewModel.myLocationLatLng = LatLng(latitude, longitude)
            // Cars are fetched only while this fragment's activity is the app's current activity
            // and the fragment is not stopped.
            if(MApplication.mApplication.curActivity == activity && !isStop){
                fetchCar()
            }

            // moveMyLocation reads this shared value.
            myLatLng = LatLng(latitude, longitude)

            if (!isFirstLocation) {
                myLatLng?.let {
                    mViewModel.moveAndZoom(latLng = LatLng(it.latitude, it.longitude), zoom = 16f)
                }
                isFirstLocation = true
            }
        }
    }


    fun moveMyLocation() {
        // Waits one second and then recentres at zoom 16 on the latest fix; if there has been no
        // fix yet, nothing moves.
        mMoveDisposables.add(Observable.timer(1, TimeUnit.SECONDS)
            .compose(RxUtil.io_main<Long>())
            .subscribe(object : Consumer<Long> {
                override fun accept(t: Long?) {
                    myLatLng?.let {
                        mViewModel.moveAndZoom(latLng = LatLng(it.latitude, it.longitude), zoom = 16f)
                    }
                }
            }))
    }

    fun fetchCar() {
        // The radius is metres per pixel times the screen radius in pixels; for example 2.5 × 1000
        // = 2500 metres, sent as "2500.0" together with the camera centre.
        val screenRadiusPx = DensityUtil.getScreenR(activity)
        val radiusMetres = mMap.scalePerPixel * screenRadiusPx
        mViewModel.fetchCarInfo(Pair(radiusMetres.toString(), mMap.cameraPosition.target))
    }

    /**
     *  生命周期
     */

    override fun onCreate(savedInstanceState: Bundle?) {
        isNeedTitle = false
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

    /**
     * Pending timers are cleared and the selection reset before the map view is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        mMoveDisposables.clear()
        resetData()
        mViewBinding.map.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        mViewBinding.map.onResume()
        mViewModel.getAuthInfo()
        mViewModel.checkOrderStatus()

        // Lets location fixes fetch cars again.
        isStop = false
        // Returning in WAIT_COMMENT state (a trip just paid) opens the rating of that order, sets
        // the fragment back to RELEASE and clears any selection.
        if (state.get() == GoViewModel.STATE.WAIT_COMMENT) {
            CommentDialog(activity as MainActivity, curOrderId).show()
            commit()
        }

    }

    override fun onStop() {
        super.onStop()
        isStop = true;
    }

    override fun onPause() {
        super.onPause()
        mViewBinding.map.onPause()
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The map view saves its own state into the same bundle, which later comes back through
        // onCreate and onCreateView.
        mViewBinding.map.onSaveInstanceState(outState)
    }

    /**
     * Downloads fences for the cached city code, or a fixed default code when none is cached; only
     * the first returned fence is registered with the client, and geoFence becomes the client's
     * first fence, while a failed reply only logs errMsg.
     */
    private fun getFenceList(){
        XApiWithoutTemplate<FenceList>(activity as MainActivity)
            .showLoading(false)
            .setRequest(Api.instance.service.getFence(
                FenceRequest(Cache.get(activity).getAsString("city_code","028"))
            ))
            .onSuccess{
                if(it.isSuccess()){
                    if(it.fences.isNotEmpty()){
                        geoFenceClient.addGeoFence(
                            GeoFenceUtil.getDPoints(it.fences.getOrNull(0)?.fencePoints),
                            it.fences.getOrNull(0)?.fenId)
                        if (geoFenceClient.allGeoFence.size > 0)
                            geoFence = geoFenceClient.allGeoFence.first()
                    }
                }else{
                    XLog.e(it.errMsg)
                }
            }
            .execute()
    }

}
