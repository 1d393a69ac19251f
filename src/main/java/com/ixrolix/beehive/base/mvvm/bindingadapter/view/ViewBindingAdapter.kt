/*
 * Connects custom data-binding attributes to views. Each @JvmStatic function in this object is a
 * BindingAdapter, so generated binding code calls it whenever the bound expression changes. Simple
 * adapters pass values to SuperTextView or attach listeners that run Command objects. The map
 * adapters chain AMap camera animations and keep a carId-keyed marker registry in step with the
 * latest car list. The container adapters rebuild LinearLayout children on each call. The shared
 * state lives in the markers and currMapCars extension values, which cars() reads and rewrites.
 */
package com.ixrolix.beehive.base.mvvm.bindingadapter.view

import android.animation.ValueAnimator
import android.databinding.BindingAdapter
import android.graphics.drawable.Drawable
import android.support.constraint.ConstraintLayout
import android.support.v4.view.ViewPager
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.allen.library.SuperTextView
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.TextureMapView
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.bumptech.glide.Glide
import com.chenenyu.router.Router
import com.ixrolix.beehive.R
import com.ixrolix.beehive.base.mvvm.command.Command
import com.ixrolix.beehive.base.mvvm.command.ResponseCommand
import com.ixrolix.beehive.common.AnimateCameraWrapper
import com.ixrolix.beehive.common.CarImageLoader
import com.ixrolix.beehive.common.GlideImageLoader
import com.ixrolix.beehive.common.extension.ZINDEX_ENABLE
import com.ixrolix.beehive.common.extension.ZINDEX_DISABLE
import com.ixrolix.beehive.common.extension.addStationMarks
import com.ixrolix.beehive.common.extension.getAddedCars
import com.ixrolix.beehive.common.extension.getCarIcon
import com.ixrolix.beehive.common.extension.markers
import com.ixrolix.beehive.common.extension.getRemovedCars
import com.ixrolix.beehive.common.extension.currMapCars
import com.ixrolix.beehive.common.extension.showInfo
import com.ixrolix.beehive.common.extension.visible
import com.ixrolix.beehive.common.view.banner.Banner
import com.ixrolix.beehive.entity.Car
import com.ixrolix.beehive.entity.Package
import com.ixrolix.beehive.util.DensityUtil
import com.ixrolix.beehive.util.RxUtil
import com.ixrolix.beehive.util.rxBus.RxBus
import com.jakewharton.rxbinding2.view.RxView
import org.json.JSONArray
import android.app.Activity
import kotlin.jvm.JvmStatic

/**
 * desc  自定义View BindingAdapter库
 */
@Suppress("DEPRECATION")
object ViewBindingAdapter {
    /**
     * 为TextView添加leftIcon
     */
    @JvmStatic
    @BindingAdapter("sLeftIconRes")
    fun setLeftIcon(textView: SuperTextView, drawable: Drawable) {
        textView.setLeftIcon(drawable)
    }


    /**
     * 单击事件的封装
     */
    @JvmStatic
    @BindingAdapter(value = ["clickCommand"])
    fun clickCommand(view: View, clickCommand: Command<*>?) {
        // Each click passes through RxUtil.filtDoubleCLick(1) before reaching the command. With a
        // null command, clicks are still subscribed to but nothing runs.
        RxView.clicks(view)
                .compose(RxUtil.filtDoubleCLick(1))
                .subscribe { clickCommand?.execute() }
    }

    /**
     * 设置SuperText是否选中
     */
    @JvmStatic
    @BindingAdapter("superChecked")
    fun superChecked(view: SuperTextView, checked: Boolean) {
        view.setSwitchIsChecked(checked)
    }

    /**
     * 设置SuperText Left text
     */
    @JvmStatic
    @BindingAdapter("superLeftText")
    fun superLeftText(view: SuperTextView, msg: String) {
        view.setLeftString(msg)
    }


    /**
     * 设置SuperText Center text
     */
    @JvmStatic
    @BindingAdapter("superTextCenter")
    fun text(textView: SuperTextView, msg: String?) {
        textView.setCenterString(msg)
    }


    /**
     * 动画移动事件绑定 for TextureMapView
     */
    @JvmStatic
    @BindingAdapter(value = ["animateCameraTexture"])
    fun animateCameraTexture(map: TextureMapView, wrapper: AnimateCameraWrapper?) {
        // A null wrapper leaves the camera where it is.
        wrapper?.let {
            // A zoomLevel of 0 means "no zoom step". With a non-zero zoom, the camera zooms first
            // and then pans to latlng, and xPixel/yPixel are ignored. With zero, it pans to latlng
            // and then scrolls by the pixel offset.
            if (wrapper.zoomLevel != 0F)
                map.map.animateCamera(CameraUpdateFactory.zoomTo(wrapper.zoomLevel), object : AMap.CancelableCallback {
                    override fun onFinish() {
                        // The pan starts only in onFinish, so the two moves run one after the
                        // other instead of overriding each other.
                        map.map.animateCamera(CameraUpdateFactory.newLatLng(wrapper.latlng))
                    }

                    // If the zoom is cancelled, the follow-up pan is skipped and the camera stays
                    // where the cancel left it.
                    override fun onCancel() {
                    }
                })
            else
                map.map.animateCamera(CameraUpdateFactory.newLatLng(wrapper.latlng), object : AMap.CancelableCallback {
                    override fun onFinish() {
                        // The scroll is applied after the centre move, so the target point ends up
                        // offset from centre by xPixel and yPixel. For example, yPixel 200 leaves
                        // latlng 200px from the centre.
                        map.map.animateCamera(CameraUpdateFactory.scrollBy(wrapper.xPixel, wrapper.yPixel))
                    }

                    override fun onCancel() {
                    }
                })
        }

    }

    /**
     * 动画移动事件绑定 for Mapview
     */
    @JvmStatic
    @BindingAdapter(value = ["animateCamera"])
    fun animateCamera(map: MapView, wrapper: AnimateCameraWrapper?) {
        // Same two-step camera logic as animateCameraTexture, applied to a plain MapView. Changes
        // to one should be mirrored in the other.
        wrapper?.let {
            if (wrapper.zoomLevel != 0F)
                map.map.animateCamera(CameraUpdateFactory.zoomTo(wrapper.zoomLevel), object : AMap.CancelableCallback {
                    override fun onFinish() {
                        map.map.animateCamera(CameraUpdateFactory.newLatLng(wrapper.latlng))
                    }

                    override fun onCancel() {
                    }
                })
            else
                map.map.animateCamera(CameraUpdateFactory.newLatLng(wrapper.latlng), object : AMap.CancelableCallback {
                    override fun onFinish() {
                        map.map.animateCamera(CameraUpdateFactory.scrollBy(wrapper.xPixel, wrapper.yPixel))
                    }

                    override fun onCancel() {
                    }
                })
        }

    }


    /**
     * 汽车详情出现与关闭
     */
    @JvmStatic
    @BindingAdapter(value = ["carDetailState"])
    fun carDetailState(cardView: ConstraintLayout, isOpen: Boolean) {

        // The cast fails at runtime unless the parent gives this view margin-capable layout
        // params.
        val lp = cardView.layoutParams as ViewGroup.MarginLayoutParams
        // The open position is a bottom margin of 35dp. The closed position shifts the view down
        // by its full height plus that same 35dp. For example, at density 2 with lp.height 600px,
        // opened is 70 and closed is -670. This needs lp.height to be an exact pixel height.
        val opened = DensityUtil.dip2px(cardView.context, 35f)
        val closed = -lp.height - DensityUtil.dip2px(cardView.context, 35f)
        if (isOpen) {
            val anim = ValueAnimator.ofInt(closed, opened)
            anim.duration = 500
            anim.interpolator = DecelerateInterpolator(2f)
            // On every frame the margin is written back and layoutParams is reassigned. The
            // reassignment is what triggers a relayout. Mutating lp alone would not move the view.
            anim.addUpdateListener {
                val currentValue = it.animatedValue as Int
                lp.bottomMargin = currentValue
                cardView.layoutParams = lp
                // A value is posted on RxBus on every animation frame, not once at the end, so
                // subscribers get many events per animation.
                RxBus.get().send(65542)
            }
            anim.start()
        } else {
            // The closing animation runs the same range in reverse. It posts a different bus value
            // per frame so listeners can tell the directions apart.
            val anim = ValueAnimator.ofInt(opened, closed)
            anim.duration = 500
            anim.interpolator = DecelerateInterpolator(2f)
            anim.addUpdateListener {
                val currentValue = it.animatedValue as Int
                lp.bottomMargin = currentValue
                cardView.layoutParams = lp
                RxBus.get().send(65543)

            }
            anim.start()
        }

    }

    /**
     * Same slide-in and slide-out margin animation as carDetailState, applied to a ViewPager and
     * posting the same bus values.
     */
    @JvmStatic
    @BindingAdapter("carDetailStates")
    fun carDetailStates(view: ViewPager, isOpen: Boolean) {
        val lp = view.layoutParams as ViewGroup.MarginLayoutParams
        val opened = DensityUtil.dip2px(view.context, 35f)
        val closed = -lp.height - DensityUtil.dip2px(view.context, 35f)
        if (isOpen) {
            val anim = ValueAnimator.ofInt(closed, opened)
            anim.duration = 500
            anim.interpolator = DecelerateInterpolator(2f)
            anim.addUpdateListener {
                val currentValue = it.animatedValue as Int
                lp.bottomMargin = currentValue
                view.layoutParams = lp
                RxBus.get().send(65542)
            }
            anim.start()
        } else {
            val anim = ValueAnimator.ofInt(opened, closed)
            anim.duration = 500
            anim.interpolator = DecelerateInterpolator(2f)
            anim.addUpdateListener {
                val currentValue = it.animatedValue as Int
                lp.bottomMargin = currentValue
                view.layoutParams = lp
                RxBus.get().send(65543)

            }
            anim.start()
        }

    }

    /**
     * 添加车辆点位
     */
    @JvmStatic
    @BindingAdapter(value = ["cars"])
    fun cars(mapView: MapView, cars: List<Car.CarDetail>) {
        // Syncs map markers with the given list through the shared markers map, keyed by carId.
        val map = mapView.map
        // 增量更新车辆数据
        var addedCars = getAddedCars(cars)
        var removedCars = getRemovedCars(cars)
        // Markers for cars reported as removed are taken off the map and out of the registry. Ids
        // with no marker are skipped.
        for (car in removedCars) {
            markers[car.carId]?.let {
                it.remove()
                markers.remove(car.carId)
            }
        }

        // New markers carry the car as their object and start with the info window hidden. Enabled
        // cars (isEnable == 1) get ZINDEX_ENABLE so they draw above disabled ones.
        for (car in addedCars) {
            val newMarker = map.addMarker(MarkerOptions()
                    .position(LatLng(car.latitude, car.longitude))
                    .icon(getCarIcon(car)))
            newMarker.`object` = car
            newMarker.hideInfoWindow()
            if (car.isEnable == 1) {
                newMarker.zIndex = ZINDEX_ENABLE
            } else {
                newMarker.zIndex = ZINDEX_DISABLE
            }
            markers[car.carId] = newMarker
        }
        // Second pass over the full list. Any car still without a marker gets one, and existing
        // markers are moved and have their icon, z-index and object refreshed. A car already
        // handled above is therefore updated a second time here.
        for (car in cars) {
            val marker = markers[car.carId]
            if (marker == null) {
                val newMarker = map.addMarker(MarkerOptions()
                        .position(LatLng(car.latitude, car.longitude))
                        .icon(getCarIcon(car)))
                newMarker.`object` = car
                newMarker.hideInfoWindow()
                if (car.isEnable == 1) {
                    newMarker.zIndex = ZINDEX_ENABLE
                } else {
                    newMarker.zIndex = ZINDEX_DISABLE
                }
                markers[car.carId] = newMarker
            } else {
                marker.position = LatLng(car.latitude, car.longitude)
                marker.setIcon(getCarIcon(car))
                marker.hideInfoWindow()
                if (car.isEnable == 1) {
                    marker.zIndex = ZINDEX_ENABLE
                } else {
                    marker.zIndex = ZINDEX_DISABLE
                }
                marker.`object` = car
                markers[car.carId] = marker
            }
        }
        // currMapCars is replaced only after the markers match this list.
        currMapCars = cars
    }

    /**
     * 添加车辆站点
     */
    @JvmStatic
    @BindingAdapter(value = ["carClusters"])
    fun carClusters(mapView: MapView, carClusters: Map<Int, List<Car.CarDetail>>) {
        // Station marker drawing is handed entirely to the addStationMarks extension.
        addStationMarks(mapView, carClusters)
    }


    /**
     * 点击编辑页面请求焦点
     */
    @JvmStatic
    @BindingAdapter("requestFocus")
    fun requestFocusCommand(view: View, needRequestFocus: Boolean?) {
        if (needRequestFocus!!) {
            view.isFocusableInTouchMode = true
            view.requestFocus()
        } else {
            view.clearFocus()
        }
    }

    /**
     * 焦点页面切换感应
     */
    @JvmStatic
    @BindingAdapter("onFocusChangeCommand")
    fun onFocusChangeCommand(view: View, onFocusChangeCommand: Command<Boolean>?) {
        // Replaces any earlier focus listener on the view. A null command leaves a listener that
        // does nothing.
        view.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus -> onFocusChangeCommand?.execute(hasFocus) }
    }

    /**
     * 触摸监听
     */
    @JvmStatic
    @BindingAdapter("onTouchCommand")
    fun onTouchCommand(view: View, onTouchCommand: ResponseCommand<MotionEvent, Boolean>?) {
        // Without a command, the listener returns false, so the touch is not consumed and normal
        // view handling continues.
        view.setOnTouchListener { _, event ->
            var b = false
            onTouchCommand?.let {
                b = onTouchCommand.execute(event)!!
            }
            b

        }
    }

    @JvmStatic
    @BindingAdapter("bannerImg")
    fun setBannerImages(banner: Banner, imgs: List<String>) {
        // The loader and images must be set before start(), because start() is what renders the
        // banner.
        banner.setImageLoader(GlideImageLoader())
        banner.setImages(imgs)
        banner.start()
    }

    @JvmStatic
    @BindingAdapter("service")
    fun addService(container: LinearLayout, service: List<String>?) {
        // Existing children are cleared first, so rebinding does not stack duplicates. A null list
        // leaves the container empty.
        container.removeAllViews()
        service?.let {
            for (str in service) {
                val view = LayoutInflater.from(container.context).inflate(R.layout.item_service, null)
                val serverName = view.findViewById<TextView>(R.id.textView)
                serverName.text = str
                container.addView(view)
            }
        }
    }

    @JvmStatic
    @BindingAdapter("remarks")
    fun addRemarks(container: LinearLayout, remarks: String) {
        container.removeAllViews()

        // remarks must be a JSON array string. Each element becomes one SuperTextView row, so a
        // string like ["a","b"] produces two rows.
        var jsonArray = JSONArray(remarks)
        val length = jsonArray.length()
        for (i in 0 until length) {
            val view = LayoutInflater.from(container.context).inflate(R.layout.item_remark, null)
            val superTextView = view.findViewById<SuperTextView>(R.id.text)
            superTextView.setLeftString(jsonArray.getString(i))
            container.addView(view)
        }
    }

    @JvmStatic
    @BindingAdapter("packages")
    fun initPackages(container: LinearLayout, packages: List<Package.Detail>) {
        // One item_package row is built per package after clearing old rows. Each row gets an
        // image, brand, optional marker label, power tag, location and price lines.
        container.removeAllViews()
        for (pkg in packages) {
            val view = LayoutInflater.from(container.context).inflate(R.layout.item_package, null)
            Glide.with(container.context)
                    .load(pkg.carImg)
                    .into(view.findViewById<ImageView>(R.id.img))
            view.findViewById<TextView>(R.id.car_type).text = pkg.brand
            // The marker label is made visible only when the text is non-empty. Otherwise it keeps
            // its layout default.
            if (pkg.config.imgMarke.isNotEmpty()) {
                view.findViewById<TextView>(R.id.imgMarker).text = pkg.config.imgMarke
                view.findViewById<TextView>(R.id.imgMarker).visible()

            }
            // powerType 0 gives a white "新能源" tag on electronic_bg. A powerType of 1 shows the
            // gearbox type instead: 0 is manual and anything else is automatic. Other powerType
            // values leave the tag as inflated.
            when (pkg.powerType) {
                0 -> {
                    view.findViewById<TextView>(R.id.tag).setTextColor(container.context.resources.getColor(R.color.white))
                    view.findViewById<TextView>(R.id.tag).setBackgroundResource(R.drawable.electronic_bg)
                    view.findViewById<TextView>(R.id.tag).text = "新能源"
                }
                1 -> {
                    view.findViewById<TextView>(R.id.tag).setBackgroundResource(R.drawable.power_type_bg)
                    view.findViewById<TextView>(R.id.tag).text = if (pkg.gearboxType == 0) "手动档" else "自动档"
                }

            }


            // An empty city name hides the label with INVISIBLE, which keeps its space in the row.
            if (!TextUtils.isEmpty(pkg.cityName)) {
                view.findViewById<TextView>(R.id.tv_location_logo).text = pkg.cityName
            } else {
                view.findViewById<TextView>(R.id.tv_location_logo).visibility = View.INVISIBLE
            }
            var prePrice = ""
            var endPrice = ""
            // salesModel picks the two price lines. For example, model 1 with originalPrice 300,
            // discountPrice 199 and unit "天" gives "原价:300" and "¥199 /天". Model 2 shows monthly
            // pay and down payment. Model 3 shows final payment and down payment. Any other value
            // leaves both lines empty.
            when (pkg.salesModel) {
                1 -> {
                    prePrice = "原价:" + pkg.config.originalPrice
                    endPrice = "¥" + pkg.config.discountPrice + " /" + pkg.config.unit
                }
                2 -> {
                    prePrice = "月供:" + pkg.config.monthlyPay
                    endPrice = "首付" + pkg.config.firstPayment
                }
                3 -> {
                    prePrice = "尾款:" + pkg.config.endPayment
                    endPrice = "首付" + pkg.config.firstPayment
                }
            }
            view.findViewById<TextView>(R.id.original_price).text = prePrice
            view.findViewById<TextView>(R.id.price).text = endPrice
            // Only enabled packages (isEnable == 1) open the package_detail route with their
            // fields as extras. Others show a notice instead.
            view.setOnClickListener {
                if (pkg.isEnable == 1) {
                    Router.build("package_detail")
                            .with("packageId", pkg.id)
                            .with("imgs", pkg.showImgs)
                            .with("mName", pkg.brand)
                            .with("gearbox", pkg.gearboxType)
                            .with("mPowerType", pkg.powerType)
                            .with("services", pkg.services)
                            .with("mDescription", pkg.description)
                            .with("start", pkg.startDelayDays)
                            .with("end", pkg.endDelayDays)
                            .with("salesModel", pkg.salesModel)
                            .with("type", 1)
                            .with("cityCode", pkg.cityCode)
                            .go(container.context)
                } else {
                    // The container's context must be an Activity, or this cast fails when the row
                    // is clicked.
                    showInfo(container.context as Activity, "该车型即将上线,敬请期待")
                }

            }
            container.addView(view)
        }

    }

    @JvmStatic
    @BindingAdapter("bannerCarImg")
    fun setBannerCarImages(banner: Banner, imgs: List<String>) {
        banner.setImageLoader(CarImageLoader())
        banner.setImages(imgs)
        banner.start()
    }

    @JvmStatic
    @BindingAdapter("bannerClick")
    fun setBannerOnClick(banner: Banner, command: Command<Int>) {
        // Forwards the value given by the banner's click listener to the command. The command is
        // non-null here, so no null check is needed.
        banner.setOnBannerListener { command.execute(it) }
    }
}
