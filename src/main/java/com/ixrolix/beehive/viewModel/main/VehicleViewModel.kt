/*
 * Backs the vehicle screen by turning the subscribed package held in the local cache into
 * observable fields for data binding. It also fires background requests for parking photos, the
 * last order, a safe number and sharing details, and each request fills more fields when it
 * returns. Commands bound to the view open other routes, dial the previous user, start a renewal
 * or open a photo browser. A renewal runs from renewCommand through renew to renewOrder, and each
 * step reads the cached package again. initData must run after the fragment's binding exists,
 * because it attaches the sharing switch listener through that binding.
 */
package com.ixrolix.beehive.viewModel.main

import com.ixrolix.beehive.entity.BaseOldEntity
import com.ixrolix.beehive.entity.FissionOrderId
import com.ixrolix.beehive.entity.LastOrder
import com.ixrolix.beehive.entity.ParkingInfo
import com.ixrolix.beehive.entity.SharingDetail
import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.databinding.ObservableBoolean
import android.databinding.ObservableField
import com.afollestad.materialdialogs.MaterialDialog
import com.amap.api.maps.model.LatLng
import com.chenenyu.router.Router
import com.ixrolix.beehive.base.EnviromentConfig
import com.ixrolix.beehive.base.mvvm.command.Command
import com.ixrolix.beehive.base.net.Api
import com.ixrolix.beehive.base.net.base.XApi
import com.ixrolix.beehive.base.net.base.XApiWithoutTemplate
import com.ixrolix.beehive.common.AnimateCameraWrapper
import com.ixrolix.beehive.common.extension.isSuccess
import com.ixrolix.beehive.common.extension.showError
import com.ixrolix.beehive.entity.Package
import com.ixrolix.beehive.entity.PackageDetail
import com.ixrolix.beehive.entity.SafeNumber
import com.ixrolix.beehive.entity.SubscribedPackage
import com.ixrolix.beehive.requestEntity.FindPackageRequest
import com.ixrolix.beehive.requestEntity.ParkInfoRequest
import com.ixrolix.beehive.requestEntity.RenewOrderRequest
import com.ixrolix.beehive.requestEntity.SafeNumberRequest
import com.ixrolix.beehive.requestEntity.ToggleShareRequest
import com.ixrolix.beehive.ui.main.fragment.VehicleFragment
import com.ixrolix.beehive.util.Cache
import com.ixrolix.beehive.util.DateUtils
import com.ixrolix.beehive.util.SystemUtils
import com.ixrolix.beehive.util.XLog
import com.maning.imagebrowserlibrary.MNImageBrowser
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.functions.Action
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date

/**
 * mActivity serves dialogs, routing, the cache and every request, while mFragment supplies the map
 * marker call and the bound image views.
 */
class VehicleViewModel(
    internal val mActivity: Activity,
    private val mFragment: VehicleFragment
) {

    val mapStatus = ObservableField<AnimateCameraWrapper>()
    val carImg = ObservableField<String>()
    val isNeedShowLastOrder = ObservableBoolean(true)
    val carLicensePlate = ObservableField<String>()
    val maintainDays = ObservableField<String>()
    val maintainFuel = ObservableField<String>()
    val carStatus = ObservableField<String>()
    val sharing = ObservableBoolean(false)
    val sharingHour = ObservableField<String>()
    val taskBalance = ObservableField<String>()
    val sharingHint = ObservableField<String>()

    val lastUserHead = ObservableField<String>()                            // 上次用车头像
    val lastUserName = ObservableField<String>()                            // 上次用车人名字
    val lastOrderTime = ObservableField<String>()                           // 上次用车时间
    val lastOrderParkImg1 = ObservableField<String>()                       // 上次停车照片1
    val lastOrderParkImg2 = ObservableField<String>()                       // 上次停车照片2
    val lastOrderParkImg3 = ObservableField<String>()                       // 上次停车照片3
    /**
     * Slots 0 to 2 match photo positions, so loadParkingInfo writes photo i into slot i.
     */
    private var parkImgs =
        arrayOf(lastOrderParkImg1, lastOrderParkImg2, lastOrderParkImg3)    // 上次停车照片

    /**
     * Empty until the request in callOwner returns, so callCommand shows and dials whatever the
     * field holds at tap time.
     */
    internal var lastPhone = ""                                             // 上次用车人安全号

    /**
     * Shown until initData or loadParkingInfo replaces it with a location name or the no-location
     * text.
     */
    val lastOrderAddress = ObservableField("正在获取位置")                      // 上次停车地点

    /**
     * Full URL list passed to the image browser; the three image commands open it at positions 0,
     * 1 and 2.
     */
    private val photos = ArrayList<String>()
    val nextOrderTime = ObservableField<String>()                           // 下次用车时间
    /**
     * Stays 0 until initData copies the cached package id, and setUseTimeCommand forwards it to
     * the "next" route.
     */
    var userPackageId: Long = 0                                             // 租车套餐id

    /**
     * 去做任务
     */
    val toTaskCommand = Command<Void>(Action {
        Router.build("task").go(mActivity)
    })

    /**
     * 设置下次用车时间
     */
    val setUseTimeCommand = Command<Void>(Action {
        Router.build("next").with("userPackageId", userPackageId).go(mActivity)
    })

    /**
     * 去任务余额明细查看
     */
    val toTaskBalanceCommand = Command<Void>(Action {
        Router.build("balanceDetail").with("type", 8).go(mActivity)
    })

    /**
     * 去分享余额明细查看
     */
    val toShareBalanceCommand = Command<Void>(Action {
        Router.build("balanceDetail").with("type", 2).go(mActivity)
    })

    /**
     * 拨打上次用车人电话
     */
    val callCommand = Command<Void>(Action {
        MaterialDialog.Builder(mActivity)
            .content(lastPhone)
            .positiveText("拨打")
            .negativeText("取消")
            .onPositive { dialog, _ ->
                dialog.dismiss()
                // The permission is requested only after the user confirms the dialog; if it is
                // denied, an error shows and no call is placed.
                RxPermissions(mActivity).request(Manifest.permission.CALL_PHONE).subscribe { aBoolean ->
                    if (aBoolean) {
                        SystemUtils.callPhone(mActivity, lastPhone)
                    } else {
                        showError(mActivity, "无法获得电话权限")
                    }
                }
            }.show()
    })

    /**
     * 续费
     */
    val renewCommand = Command<Void>(Action {
        // With no cached package the command ends here, and no request is sent.
        val myPkg = getSubscribedPackage() ?: return@Action
        // Falls back to "028" when the cache holds no city code.
        val myCityCode = Cache.get(mActivity).getAsString("city_code", "028")
        XApiWithoutTemplate<com.ixrolix.beehive.entity.Package>(mActivity)
            .setRequest(Api.getInstance().getService().getPackages(myCityCode))
            .setLoadingMessage("正在查询套餐")
            .onSuccess { pkg ->
                if (pkg.isSuccess) {
                    // Looks up the listed type whose id equals the subscribed package's
                    // rentalCarTypeId; only the first match is renewed.
                    val pkgs = pkg.types.filter { it.id == myPkg.rentalCarTypeId }
                    if (pkgs.isEmpty()) showError(mActivity, "无法续费该套餐,可能是套餐已下架")
                    else renew(pkgs[0])
                } else showError(mActivity, pkg.errMsg)
            }.execute()
    })

    /**
     * 续费套餐
     */
    internal fun renew(pkg: Package.Detail) {
        // salesModel 1 opens the package detail page with the listing's fields. Every other model
        // looks up the package detail and creates a renewal order directly.
        if (pkg.salesModel == 1) {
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
                .with("type", 2)
                .with("cityCode", pkg.cityCode)
                .go(mActivity)
        } else {
            // Reads the cache again, and the !! throws if the subscribed package has been removed
            // since renewCommand ran.
            XApiWithoutTemplate<PackageDetail>(mActivity)
                .setRequest(
                    Api.getInstance().getService().findPackageDetail(
                        FindPackageRequest(getSubscribedPackage()!!.rentalPackageId.toInt())
                    )
                )
                .onSuccess {
                    if (it.isSuccess) {
                        if (!it.list.isEmpty())
                            // The first detail entry supplies both the id for the order request
                            // and the pricing used to build the payment page.
                            renewOrder(it.list[0].id, it.list[0])
                        else showError(mActivity, "无法续费该套餐,可能是套餐已下架")
                    } else
                        showError(mActivity, it.errMsg)
                }.execute()
        }
    }

    /**
     * 创建套餐续费订单
     */
    private fun renewOrder(id: Int, pkg: PackageDetail.Detail) {
        XApiWithoutTemplate<FissionOrderId>(mActivity)
            .setRequest(Api.getInstance().getService().renewOrder(RenewOrderRequest(
                    id,
                    getSubscribedPackage()!!.id.toInt()
                ))
            )
            .setLoadingMessage("正在创建交易")
            .onSuccess {
                if (it.isSuccess) {
                    // Label for the payment page: the package name for model 1, fixed text for
                    // models 2 and 3, and a generic label otherwise.
                    val packageType = when (pkg.salesModel) {
                        1 -> pkg.name
                        2 -> "以租代购套餐续费"
                        3 -> "先租后买套餐续费"
                        else -> "套餐"
                    }

                    // For example, salesModel 2 with monthlyPay 1999 gives "以租代购套餐续费,月付:¥1999".
                    val detail = packageType + "," + when (pkg.salesModel) {
                        1 -> pkg.balance
                        2 -> "月付:¥" + pkg.config.monthlyPay
                        3 -> "月付:¥" + pkg.config.monthlyPay
                        else -> "Fission订单"
                    }

                    val fee = when (pkg.salesModel) {
                        1 -> pkg.balance
                        2 -> pkg.config.monthlyPay.toDouble()
                        3 -> pkg.config.monthlyPay.toDouble()
                        else -> 0.0
                    }

                    Router.build("billPayment")
                        .with("orderId", it.id)
                        .with("type", 2)
                        .with("carName", pkg.name)
                        .with("pkgName", packageType)
                        .with("detail", detail)
                        .with("totalFee", fee).go(mActivity)
                } else if (it.result == "10008") {
                    // A result code of "10008" opens the deposit page instead of showing the error
                    // message.
                    Router.build("payDeposit").go(mActivity)
                } else showError(mActivity, it.errMsg)
            }.execute()
    }

    /**
     * 初始化数据
     */
    fun initData() {

        // 已订阅的套餐
        getSubscribedPackage()?.let {

            userPackageId = it.id

            // A nextUseTime of 0 or less clears the text instead of formatting it.
            if (it.nextUseTime > 0) {
                nextOrderTime.set(DateUtils.formatDate(it.nextUseTime, "MM-dd HH:mm"))
            } else {
                nextOrderTime.set("")
            }

            carImg.set(it.carImg)                                                                   // 车辆图片
            carLicensePlate.set(it.licenseNum)                                                      // 车牌号
            maintainDays.set("" + DateUtils.formatBeforeDate(it.expireTime, it.currentTime))        // 续费信息
            // powerPercent is scaled by 100 and rounded half up to a whole number, so 0.456
            // becomes 45.6 and then 46.
            maintainFuel.set("" + it.powerPercent.toBigDecimal().multiply(100.toBigDecimal()).setScale(0, BigDecimal.ROUND_HALF_UP).toInt())
            carStatus.set(if (it.isFree == 1) "空闲中" else "使用中")                                    // 车辆状态
            sharing.set(it.isShare == 1)                                                            // 车辆共享

            // loadParkingInfo may overwrite this value later with the parking record's name.
            lastOrderAddress.set(if (it.locationName.isEmpty()) "暂无位置信息" else it.locationName)    // 停车定位
            // LatLng takes latitude first, so location[1] supplies the latitude and location[0]
            // the longitude.
            mFragment.addStation(LatLng(it.location[1].toDouble(), it.location[0].toDouble()))        // 停车定位

            loadParkingInfo(it.vinNum)                                                              // 加载停车信息

            getLastOrder(it.vinNum)                                                                 // 获取上一次停车

            // The listener captures this package's id, and each initData call replaces the
            // listener.
            mFragment.binding!!.sharingSwitch.setSwitchCheckedChangeListener { _, isChecked ->
                switchShareState(isChecked, it.id)                                                  // 修改分享状态
            }
        }

        // 获取分享详情
        getSharingDetail()

        updateWalletInfo()
    }

    /**
     *  切换分享状态
     */
    internal fun switchShareState(isShare: Boolean, id: Long) {
        XApiWithoutTemplate<BaseOldEntity>(mActivity)
            .setRequest(
                Api.getInstance().getService().toggleShareState(
                    ToggleShareRequest(id, if (isShare) 1 else 0)
                )
            ).showLoading(false)
            .onSuccess {
                if (!it.isSuccess) {
                    showError(mActivity, it.errMsg)
                    // On a failed response the switch state is put back to its previous value. On
                    // success nothing changes, because the switch already shows the new state.
                    sharing.set(!isShare)
                }
            }.execute()
    }

    /**
     * 获取分享详情
     */
    private fun getSharingDetail() {
        XApi<SharingDetail>(mActivity)
            .setRequest(Api.getInstance().getService().getSharingDetail()).showLoading(false)
            .onSuccess {
                // The shared hours go in as text, and the coupon description becomes the hint
                // under the switch.
                sharingHour.set("" + it.sharedHours)
                sharingHint.set(it.couponDesp)
            }.execute()
    }

    private fun updateWalletInfo() {}

    /**
     * 获取上次用车
     */
    @SuppressLint("SimpleDateFormat")
    private fun getLastOrder(vinNum: String) {
        XLog.d("lastOrder:" + vinNum)
        XApiWithoutTemplate<LastOrder>(mActivity)
            .setRequest(
                Api.getInstance().getService().getLastOrder(
                    ParkInfoRequest(vinNum)
                )
            ).showLoading(false)
            .onSuccess {
                if (it.isSuccess) {
                    // The last-order block shows only when the lookup succeeds and is hidden
                    // otherwise.
                    isNeedShowLastOrder.set(true)
                    lastUserName.set(it.userName)                                                    // 昵称
                    // Starts a separate request, so lastPhone is filled only after this callback
                    // and after that request returns.
                    callOwner(it.mobileNo)                                                           // 电话号码
                    // The avatar URL is built from the configured base URL with the mobile number
                    // as a query parameter.
                    lastUserHead.set(EnviromentConfig.getBaseUrl() + "userImage/getIma.c?mobileNo=" + it.mobileNo)           // 头像
                    // Date reads stopTime as epoch milliseconds, and the pattern formats it in the
                    // device's default time zone.
                    val date = Date(it.stopTime)
                    val format = SimpleDateFormat("MM月dd日 HH:mm")
                    lastOrderTime.set(format.format(date))                         // 上次停车时间
                } else isNeedShowLastOrder.set(false)
            }.execute()
    }

    /**
     * 获取安全号
     */
    private fun callOwner(mobileNo: String) {
        XApiWithoutTemplate<SafeNumber>(mActivity)
            .setRequest(Api.getInstance().getService().getSafeNumber(SafeNumberRequest(mobileNo)))
            .onSuccess {
                // Replaces any earlier number with whatever the response holds.
                lastPhone = it.safeNumber
            }.execute()
    }

    /**
     * 加载停车点照片信息
     */
    private fun loadParkingInfo(vinNum: String) {
        XApiWithoutTemplate<ParkingInfo>(mActivity)
            .setRequest(Api.getInstance().getService().getParkingInfo(ParkInfoRequest(vinNum)))
            .showLoading(false)
            .onSuccess {
                if (it.isSuccess) {
                    it.photos?.let { photos ->
                        this@VehicleViewModel.photos.clear()
                        // The backing list is replaced, not appended to, so the image browser
                        // always gets the latest set.
                        this@VehicleViewModel.photos.addAll(photos)
                        for (index in photos.indices) {
                            // Each photo goes to the slot with the same index; slots past the
                            // photo count keep their earlier values.
                            parkImgs[index].set(photos[index])
                        }
                    }
                    // The parking record's name takes precedence over the location name set from
                    // the cache in initData.
                    lastOrderAddress.set(if (it.name.isEmpty()) "暂无位置信息" else it.name)         // 停车定位
                }
            }.execute()
    }

    /**
     * 获取订阅的套餐
     */
    internal fun getSubscribedPackage() = Cache.get(mActivity).getAsObject("subscribed_package") as SubscribedPackage.Package?

    fun getNextUseTime() {
        // Reads the cache on every call, so it picks up a next-use time stored after initData. The
        // !! throws when no package is cached.
        if (getSubscribedPackage()?.nextUseTime!! > 0) {
            nextOrderTime.set(DateUtils.formatDate(getSubscribedPackage()?.nextUseTime, "MM-dd HH:mm"))
        } else {
            nextOrderTime.set("")
        }
    }

    /**
     * 移动地图镜头并缩放
     */
    fun moveAndZoom(latLng: LatLng, zoomLevel: Float) {
        // A new wrapper object is set each time, so observers are notified even when the target
        // and zoom repeat.
        mapStatus.set(AnimateCameraWrapper(latLng, zoomLevel, 0f, 0f))
    }

    /**
     * 车辆照片预览1
     */
    val img1ClickCommand = Command<Void>(Action {
        // Opens the browser at index 0 over the full photo list, animating from the first bound
        // image view.
        MNImageBrowser.showImageBrowser(mActivity, mFragment.binding?.img1, 0, photos)
    })

    /**
     * 车辆照片预览2
     */
    val img2ClickCommand = Command<Void>(Action {
        MNImageBrowser.showImageBrowser(mActivity, mFragment.binding?.img2, 1, photos)
    })

    /**
     * 车辆照片预览3
     */
    val img3ClickCommand = Command<Void>(Action {
        MNImageBrowser.showImageBrowser(mActivity, mFragment.binding?.img3, 2, photos)
    })
}
