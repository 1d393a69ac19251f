/*
 * Shows one package's details. Router.injectParams fills the routing parameters into the fields,
 * and initView copies them into observable fields that the data-bound layout reads, then hands
 * packageId to PackageDetailViewModel. The view model is reached through mViewBinding.viewModel,
 * and when it is null the viewModel?. calls in addStation and showSheet do nothing. A map view
 * inside a scrolling page shows pickup stations, and a bottom dialog with two wheels lets the user
 * pick a pickup date and hour, which is sent back to the view model. Each activity lifecycle
 * callback is forwarded to the map view.
 */
package com.ixrolix.beehive.ui.share

import android.annotation.SuppressLint
import android.databinding.ObservableField
import android.os.Bundle
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.aigestudio.wheelpicker.WheelPicker
import com.chenenyu.router.Router
import com.chenenyu.router.annotation.InjectParam
import com.chenenyu.router.annotation.Route
import com.ixrolix.beehive.R
import com.ixrolix.beehive.base.activity.BaseActivity
import com.ixrolix.beehive.common.extension.ICON_NORMAL_SIZE
import com.ixrolix.beehive.common.extension.showError
import com.ixrolix.beehive.databinding.ActivityPackageDetailBinding
import com.ixrolix.beehive.entity.Station
import com.ixrolix.beehive.util.DateUtils
import com.ixrolix.beehive.util.FitUtil
import com.ixrolix.beehive.util.StatusBarUtil
import com.ixrolix.beehive.viewModel.share.PackageDetailViewModel
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import me.shaohui.bottomdialog.BaseBottomDialog
import me.shaohui.bottomdialog.BottomDialog

@Route("package_detail")
class PackageDetailActivity : BaseActivity<ActivityPackageDetailBinding>() {
    /**
     * Filled by Router.injectParams in initView; -1 stays when the bundle has no packageId, and
     * initView treats that as a failure.
     */
    @InjectParam
    val packageId: Int = -1
    @InjectParam
    var imgs = arrayListOf<String>()
    @InjectParam
    var mName = ""
    @InjectParam //0:手动档 1:自动档
    var gearbox = 0
    @InjectParam //0:新能源 1:燃油
    var mPowerType = 0
    @InjectParam
    var services = arrayListOf<String>()
    @InjectParam
    var mDescription = ""
    /**
     * Day offsets from today that bound the date wheel in showSheet; the end offset is exclusive.
     */
    @InjectParam(key = "start")
    var startDay = 2
    @InjectParam(key = "end")
    var endDay = 5
    @InjectParam
    var type = 0
    @InjectParam
    var salesModel = 1
    @InjectParam
    var cityCode = ""

    /**
     * The layout reads these through mViewBinding.activity; initView sets each one once.
     */
    val name = ObservableField<String>()
    val gearBox = ObservableField<String>()
    val powerType = ObservableField<String>()
    val info = ObservableField<String>()
    val tags = ObservableField<ArrayList<String>>(arrayListOf())
    val images = ObservableField<ArrayList<String>>(arrayListOf())
    /**
     * Kept in a field so the confirm and cancel handlers inside the dialog's view listener can
     * dismiss the dialog they belong to.
     */
    private var dialog: BaseBottomDialog? = null

    override fun getLayoutId(): Int = R.layout.activity_package_detail
    override fun initView() {
        FitUtil.assistActivity(this)

        // Every check below reads injected values, so this must run first; before it, every field
        // holds its declared default.
        Router.injectParams(this)
        // The callback handed to showError calls exit.
        if (type == 0) showError("初始化类型失败") {
            exit()
        }
        // The view model is created only for a real package id; while it stays -1
        // mViewBinding.viewModel is not set here.
        if (packageId == -1)
            showError("初始化套餐失败") {
                exit()
            } else
            mViewBinding.viewModel = PackageDetailViewModel(this, packageId)
        name.set(mName)
        gearBox.set(if (gearbox == 0) "手动档" else "自动档")
        powerType.set(if (mPowerType == 0) "新能源" else "燃油")
        info.set(mDescription)
        mViewBinding.activity = this
        mViewBinding.banner.setPageMargin(0)
        // The injector stores null in these lists when the bundle lacks the key, because
        // reflection bypasses Kotlin's non-null type, so the safe call keeps null out of the
        // observables.
        services?.run { tags.set(this) }
        imgs?.run { images.set(this) }
        // Stops the packages list from scrolling on its own inside the outer scroller.
        mViewBinding.packages.isNestedScrollingEnabled = false
        mViewBinding.back.setOnClickListener {
            exit()
        }
        val uiSettings = mViewBinding.map.map.uiSettings
        uiSettings.isZoomControlsEnabled = false
        // While a finger is down or moving on the map, the outer scroller is told not to intercept
        // touches, so drags pan the map instead of the page; lifting the finger gives scrolling
        // back to the page.
        mViewBinding.map.map.setOnMapTouchListener {
            when (it.action) {
                MotionEvent.ACTION_DOWN,
                MotionEvent.ACTION_MOVE -> {
                    mViewBinding.scroller.requestDisallowInterceptTouchEvent(true)
                }
                MotionEvent.ACTION_UP -> {
                    mViewBinding.scroller.requestDisallowInterceptTouchEvent(false)
                }
            }
        }
    }

    /**
     * For each station, adds a marker with the pickup icon and updates the camera, the location
     * row and the view model's location, so with several stations the camera and text end on the
     * last one. The icon is an ImageView ICON_NORMAL_SIZE dp on each side, turned into a bitmap by
     * BitmapDescriptorFactory.fromView.
     */
    fun addStation(stations: ArrayList<Station.Data>) {
        stations.forEach {
            val icon = ImageView(this).apply {
                val params = ViewGroup.LayoutParams(BottomNavigationViewEx.dp2px(this@PackageDetailActivity, ICON_NORMAL_SIZE), BottomNavigationViewEx.dp2px(this@PackageDetailActivity, ICON_NORMAL_SIZE))
                layoutParams = params
                setImageResource(R.mipmap.pickup_location)
            }
            mViewBinding.map.map.addMarker(MarkerOptions().position(LatLng(it.latitude, it.longitude)).icon(BitmapDescriptorFactory.fromView(icon)))
            mViewBinding.viewModel?.moveAndZoom(LatLng(it.latitude, it.longitude), 20f)
            mViewBinding.location.setLeftString(it.addr)
            mViewBinding.viewModel?.updateLocation(it.addr)
        }
    }

    /**
     * Adds day days to d by writing an out-of-range day of month and letting the lenient Calendar
     * roll it over, so January 30 plus 3 gives February 2, and a negative day moves backwards. The
     * time of day of d is kept.
     */
    fun getDateAfter(d: Date, day: Int): Date {
        val now = Calendar.getInstance()
        now.time = d
        now.set(
                Calendar.DATE,
                now.get(Calendar.DATE) + day
        )
        return now.time
    }

    @SuppressLint("SimpleDateFormat")
    fun showSheet() {
        // Each call builds a new dialog and replaces the field. On confirm, the chosen date text
        // and hour text are joined and parsed with the pattern that matches both, so time wheel
        // items must have the same hour form as the default "10点". For example, the first date
        // plus "10点" becomes 10:00 on that day. Its epoch millis go to the view model, and the
        // joined text goes to the pick-time row.
        dialog = BottomDialog.create(supportFragmentManager)
                .setViewListener { v ->
                    var selectedTimeStamp = 0L
                    var selectedDateString = ""
                    var selectedTimeString = ""
                    val curDate = Date()
                    val dateWheel = v.findViewById<WheelPicker>(R.id.date)
                    val timeWheel = v.findViewById<WheelPicker>(R.id.time)
                    dateWheel.isCyclic = false
                    dateWheel.setSelectedItemTextColor(resources.getColor(R.color.textDark))
                    dateWheel.itemTextColor = resources.getColor(R.color.hint)
                    dateWheel.setItemTextSize(resources.getDimensionPixelSize(R.dimen.text_middle))
                    // Position 0 matches the initial selectedDateString taken from datas[0], so
                    // confirming without touching the wheel uses the first date.
                    dateWheel.selectedItemPosition = 0
                    val datas = arrayListOf<String>()
                    // Builds endDay - startDay dates, starting startDay days after today. With
                    // the defaults 2 and 5 that gives offsets 2, 3 and 4, so three entries. If endDay -
                    // startDay is zero or less the range is empty, and reading datas[0] below
                    // throws.
                    val dateList = (0 until endDay - startDay).map {
                        getDateAfter(curDate, it + startDay)
                    }
                    dateList.forEach {
                        val dateTime = SimpleDateFormat("yyyy年MM月dd日").format(it)
                        datas.add(dateTime)
                    }
                    dateWheel.data = datas
                    selectedDateString = datas[0]
                    selectedTimeString = "10点"
                    timeWheel.isCyclic = false
                    timeWheel.setSelectedItemTextColor(resources.getColor(R.color.textDark))
                    timeWheel.itemTextColor = resources.getColor(R.color.hint)
                    timeWheel.setItemTextSize(resources.getDimensionPixelSize(R.dimen.text_middle))
                    dateWheel.setOnItemSelectedListener { picker, data, position -> selectedDateString = datas[position] }
                    timeWheel.setOnItemSelectedListener { picker, data, position -> selectedTimeString = data as String }
                    v.findViewById<TextView>(R.id.confirm).setOnClickListener {
                        val date = DateUtils.string2Date(selectedDateString + selectedTimeString, "yyyy年MM月dd日HH点")
                        selectedTimeStamp = date.time
                        mViewBinding.viewModel?.updateTime(selectedTimeStamp)
                        mViewBinding.pickTime.setRightString(selectedDateString + selectedTimeString)
                        dialog?.dismiss()
                    }
                    v.findViewById<TextView>(R.id.cancel).setOnClickListener {
                        dialog?.dismiss()
                    }
                }
                .setLayoutRes(R.layout.dialog_time)
                .setDimAmount(0.5f)
                .show()
    }

    /**
     * Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes
     * weekDays from Sunday; a Wednesday gives 4 and returns index 3.
     */
    fun getWeekOfDate(dt: Date): String {
        val weekDays = arrayOf("周日", "周一", "周二", "周三", "周四", "周五", "周六")
        val cal = Calendar.getInstance()
        cal.time = dt
        var w = cal.get(Calendar.DAY_OF_WEEK) - 1
        if (w < 0) {
            w = 0
        }
        return weekDays[w]
    }

    /**
     * The base-class flags are set before super.onCreate. The map view's own onCreate runs after
     * it and receives the saved state, so the map can restore itself.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setNeedTitle(false)
        setNeedImmerse(false)
        setClipChildren(true)
        super.onCreate(savedInstanceState)
        mViewBinding.map.onCreate(savedInstanceState)
    }

    /**
     * The map view does not follow the activity lifecycle by itself, so resume, pause and destroy
     * are each passed on from the matching activity callback.
     */
    override fun onResume() {
        super.onResume()
        mViewBinding.map.onResume()
    }

    override fun onPause() {
        super.onPause()
        mViewBinding.map.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        mViewBinding.map.onDestroy()
    }

    override fun setStatusBar() {
        StatusBarUtil.setTransparent(this)
        setDarkStatusBar()
    }
}
