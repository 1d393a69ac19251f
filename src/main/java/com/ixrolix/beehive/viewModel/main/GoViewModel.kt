/*
 * Drives the map screen of a car-sharing app: it finds nearby cars, starts a rental and keeps the
 * running order's display up to date until the car is returned. Nearby searches arrive through a
 * debounced subject and end as either single cars or station clusters. A rental is a request
 * followed by an acknowledgement that is polled until the server settles. `checkOrderStatus` and
 * `rentalAck` set the shared `state` to RENTING, bind the car controller and start the per-second
 * timer and per-minute order refresh. Returning the car is a confirm, request and acknowledgement
 * chain that ends on the bill screen.
 */
package com.ixrolix.beehive.viewModel.main

import com.ixrolix.beehive.entity.BaseOldEntity
import com.ixrolix.beehive.entity.OrderDetail
import com.ixrolix.beehive.entity.ParkingInfo
import com.ixrolix.beehive.entity.RentalAck
import com.ixrolix.beehive.entity.SafeNumber
import com.ixrolix.beehive.entity.StaffUserStatus
import com.ixrolix.beehive.entity.TerminateAck
import android.Manifest
import android.databinding.ObservableBoolean
import android.databinding.ObservableField
import android.support.design.widget.BottomSheetBehavior
import android.text.TextUtils

import com.afollestad.materialdialogs.MaterialDialog
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.chenenyu.router.Router
import com.ixrolix.beehive.base.activity.BaseActivity
import com.ixrolix.beehive.base.mvvm.command.Command
import com.ixrolix.beehive.base.net.Api
import com.ixrolix.beehive.base.net.base.XApi
import com.ixrolix.beehive.base.net.base.XApiWithoutTemplate
import com.ixrolix.beehive.common.AnimateCameraWrapper
import com.ixrolix.beehive.common.dialog.ReturnDialog
import com.ixrolix.beehive.common.dialog.WarningDialog
import com.ixrolix.beehive.common.extension.curCarId
import com.ixrolix.beehive.common.extension.curOrderId
import com.ixrolix.beehive.common.extension.getConfig
import com.ixrolix.beehive.common.extension.isSuccess
import com.ixrolix.beehive.common.extension.markers
import com.ixrolix.beehive.common.extension.myLatLng
import com.ixrolix.beehive.common.extension.showCallDialog
import com.ixrolix.beehive.common.extension.showError
import com.ixrolix.beehive.common.extension.showSuccess
import com.ixrolix.beehive.common.extension.state
import com.ixrolix.beehive.entity.Car
import com.ixrolix.beehive.entity.UseCarTips
import com.ixrolix.beehive.entity.UserStatus
import com.ixrolix.beehive.requestEntity.BaseRequest
import com.ixrolix.beehive.requestEntity.CarRequest
import com.ixrolix.beehive.requestEntity.ParkInfoRequest
import com.ixrolix.beehive.requestEntity.RefreshOrderRequest
import com.ixrolix.beehive.requestEntity.ReqTerminateRequest
import com.ixrolix.beehive.requestEntity.RequestRentalRequest
import com.ixrolix.beehive.requestEntity.SafeNumberRequest
import com.ixrolix.beehive.ui.main.fragment.GoFragment
import com.ixrolix.beehive.util.AlertUtil
import com.ixrolix.beehive.util.Cache
import com.ixrolix.beehive.util.RxUtil
import com.ixrolix.beehive.util.SystemUtils
import com.ixrolix.beehive.viewModel.rental.CarControlViewModel

import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject

import java.math.BigDecimal
import java.text.DecimalFormat
import java.util.concurrent.TimeUnit

/**
 * Needs the fragment for its selected car, bottom sheet binding and marker callbacks, so it lives
 * only as long as that fragment.
 */
class GoViewModel(val mActivity: BaseActivity<*>, private val mFragment: GoFragment) {
    /**
     * Rental phase held in the shared `state` field; `fetchCar` and `getCarInfo` branch on whether
     * it is RENTING.
     */
    enum class STATE {
        RENTING,
        RELEASE,
        WAIT_COMMENT
    }

    val mapStatus: ObservableField<AnimateCameraWrapper> = ObservableField()  //地图状态
    /**
     * Car id of the active rental, kept next to the shared `curCarId`. `confirmTerminate` sends
     * this one, while `requestToTerminate` and `terminateAck` send `curCarId`.
     */
    var currentRentCarId = ""
    /**
     * Cars drawn as single markers; `getCarCluster` fills it with unclustered cars and
     * `getCarInfo` with just the rented car.
     */
    val cars: ObservableField<List<Car.CarDetail>> = ObservableField(mutableListOf())
    /**
     * Station clusters keyed by park id, cleared while a single rented car is shown.
     */
    val carClusters: ObservableField<Map<Int, List<Car.CarDetail>>> = ObservableField(hashMapOf())
    /**
     * Text rebuilt every second by `startTimer` from `rentSeconds` and `currentOrderDistance`.
     */
    val currentRentalTime: ObservableField<String> = ObservableField("已租用0分 0公里")
    val btnText: ObservableField<String> = ObservableField("立即用车")
    var btnAuthText: ObservableField<String> = ObservableField("")
    var tvAuthText: ObservableField<String> = ObservableField("")
    var userStatusVisible: ObservableBoolean = ObservableBoolean(false)
    var buttonStatusVisible: ObservableBoolean = ObservableBoolean(false)
    var userStatus: ObservableField<UserStatus> = ObservableField()


    /**
     * Kilometres driven in the current order, computed in `refreshOrder` as end minus start
     * mileage.
     */
    var currentOrderDistance: Double = 0.0
    /**
     * Elapsed rental seconds. It is reset to 0 when a rental starts, overwritten from the order
     * start time by `refreshOrder` and incremented by `startTimer`.
     */
    private var rentSeconds: Int = 0
    val currentRentalCost: ObservableField<String> = ObservableField("费用 0.0 元")
    val orderUseCarTips: ObservableField<String> = ObservableField("")
    val isShowUseCarTips: ObservableBoolean = ObservableBoolean(false)

    //停车图片
    val parkImg1 = ObservableField<String>()
    val parkImg2 = ObservableField<String>()
    val parkImg3 = ObservableField<String>()
    val location = ObservableField<String>()
    /**
     * Full list of parking photo URLs; only the first three are also mirrored into the image
     * fields.
     */
    val photos = arrayListOf<String>()

    /**
     * The three image fields filled by index in `loadParkingInfo`.
     */
    private var parkImgs = arrayOf(parkImg1, parkImg2, parkImg3)

    /**
     * The single running per-minute order refresh, replaced on each `startRefreshOrder`.
     */
    private var refreshTaskDisposable: Disposable? = null
    private var timerDisposable: Disposable? = null
    /**
     * Order id sent by `refreshOrder`; it stays 0 until a rental is acknowledged or found by
     * `checkOrderStatus`.
     */
    private var currentOrderId: Int = 0

    /**
     * Car id the current `CarControlViewModel` was built for, so the controller is rebuilt only
     * when the car changes.
     */
    var currentControllerId = ""
    /**
     * True when the server asked to show a use-car reminder; `getCarInfo` combines it with
     * `isMyCar` to decide visibility.
     */
    var hasTips = false

    /**
     * Rented car position from `getCarInfo`, passed to the return screen by `confirmTerminate`.
     */
    var currentCarLatitude: Double = 0.0
    var currentCarLongitude: Double = 0.0
    var currentOrderLatitude = 0.0
    var currentOrderLongitude = 0.0

    /**
     * Default used when the config has no limit; the constructor overwrites it from
     * `RENT_DISTANCE_LIMIT` when present.
     */
    var minRentDistance: Int = 1000
    /**
     * Owner phone number taken from the last use-car tips, dialled through `connectOwner`; blank
     * means no call.
     */
    private var ownerMobileNo = ""

    var myLocationLatLng: LatLng? = null

    /**
     * Whether the car detail panel is open; `goCommand` only rents the fragment's selected car
     * when this is true.
     */
    val isOpen = ObservableBoolean(false)

    /**
     * Map-move events of search scope and map centre, acted on only after `initCarFetchSubject`
     * subscribes.
     */
    var fetchCarSubject: PublishSubject<Pair<String,LatLng>> = PublishSubject.create()

    init {
        getConfig(mActivity)?.let {
            it.configs?.let {
                minRentDistance = it.RENT_DISTANCE_LIMIT
            }
        }
    }

    /**
     * Routes the auth button by audit status. Statuses 0 and 3 open license authentication, status
     * 1 with `driverLicenseStatus` 2 opens the status page, and 2 and 4 do nothing. Status 1 with
     * any other license status, a null user or an unlisted status falls through to the deposit
     * check. That check opens payment when the deposit status is 0 or 2.
     */
    val authCommand: Command<Void> = Command(Action {
        when (userStatus.get()?.userAuditStatus) {
            0 -> {
                mActivity.go("licenseAuthentication")
                return@Action
            }
            1 -> {
                userStatus.get()?.let {
                    if (it.driverLicenseStatus == 2) {
                        Router.build("authenticationStatus").with("status", 1).go(mActivity)
                        return@Action
                    }
                }
            }
            3 -> {
                mActivity.go("licenseAuthentication")
                return@Action
            }
            2 -> {
                return@Action
            }
            4 -> {
                return@Action
            }
        }
        userStatus.get()?.let {
            if (it.depositStatus == 0) {
                mActivity.go("payDeposit")
            } else if (it.depositStatus == 2) {
                mActivity.go("payDeposit")
            }
        }

    })

    /**
     * Calls the owner saved by `initNextTime` through `callOwner`, which dials a server-issued
     * safe number instead of the raw one.
     */
    val connectOwner: Command<Void> = Command(Action {
        if (!ownerMobileNo.isBlank()) {
            callOwner(ownerMobileNo)
        }
    })

    /**
     * Only fetches staff status when logged in; otherwise the user status block is hidden.
     */
    fun getAuthInfo() {
        if (mActivity.checkLogin()) {
            XApi<StaffUserStatus>(mActivity)
                    .setRequest(Api.instance.service.getStaffUserStatus())
                    .showLoading(false)
                    .onSuccess {

                    }
                    .execute()
        } else {
            userStatusVisible.set(false)
        }
    }

    /**
     * Asks the server to confirm the car can be returned. On success it opens the return screen
     * with the rented car's id and last known coordinates from `getCarInfo`.
     */
    internal fun confirmTerminate() {
        XApiWithoutTemplate<BaseOldEntity>(mActivity)
                .setRequest(Api.instance.service.confirmTerminate(ReqTerminateRequest(currentRentCarId)))
                .setLoadingMessage("正在确认车辆状态")
                .onSuccess {
                    if (isSuccess(it)) {
                        Router.build("RETURN").with("carId", currentRentCarId).with("carLatitude", currentCarLatitude).with("carLongtitude", currentCarLongitude).go(mActivity)
                    } else {
                        showError(mActivity, it.errMsg)
                    }
                }
                .execute()
    }

    /**
     * Station cars shown together are keyed as "station" plus park id in the shared `markers` map,
     * others by car id. For example, park 12 gives "station12". A missing marker shows an error
     * instead of selecting anything.
     */
    internal fun selectCar(car: Car.CarDetail) {
        val markerId = if (car.parkId != -1 && car.showTogether == 1) "station" + car.parkId else car.carId
        val value: Marker? = markers[markerId]
        value?.apply {
            mFragment.handleCarSelected(this)
            // Tapping a station marker only highlights it, so the detail view is opened here
            // explicitly.
            if (car.parkId != -1 && car.showTogether == 1) {    //如果是车站来一个回调
                mFragment.goCarDetail(car)
            }
        } ?: showError(mActivity, "获取车辆错误,请重试")
    }

    /**
     * Does nothing until a location has been stored in `myLocationLatLng`. Zoom 16 centres closely
     * on the user.
     */
    val toMyLocationCommand: Command<Void> = Command(Action {
        myLocationLatLng?.apply {
            moveAndZoom(this, 16f)
        }
    })
    val callCommand: Command<Void> = Command(Action {
        showCallDialog(mActivity)
    })
    /**
     * Requires login first. With no open panel or selected car it searches near the user with
     * scope "1000" and selects the first car whose `isEnable` is 1. If `myLocationLatLng` is null,
     * Kotlin sends the coordinates as the text "null".
     */
    val goCommand: Command<Void> = Command(Action {

        if (mActivity.checkAndLogin()) {
            if (isOpen.get() && mFragment.currCar != null) {    //如果选中了车，则直接请求用车
                    val distance = AMapUtils.calculateLineDistance(myLatLng, LatLng(mFragment.currCar!!.latitude, mFragment.currCar!!.longitude))
                    if (distance <= 999999999) {//阈值极大，实际上不限制距离
                        requestRental(mFragment.currCar!!.carId)
                    } else {
                        MaterialDialog.Builder(mActivity)
                                .title("距离车辆过远")
                                .content("是否开始导航")
                                .positiveText("导航")
                                .negativeText("取消")
                                .onPositive { dialog, which ->
                                    dialog.dismiss()
                                    Router.build("navigation").with("startLatLng", myLatLng).with("endLatLng", LatLng(mFragment.currCar!!.latitude, mFragment.currCar!!.longitude)).go(mActivity)
                                }
                                .show()
                    }
            } else {
                XApiWithoutTemplate<Car>(mActivity)
                        .setRequest(Api.instance.service.enterpriseFetchCar(CarRequest(myLocationLatLng?.latitude.toString(), myLocationLatLng?.longitude.toString(), "1000")))
                        .setLoadingMessage("正在查找附近车辆")
                        .showLoading(true)
                        .onSuccess {
                            it.cars.firstOrNull { it.isEnable == 1 }?.apply {
                                selectCar(this)
                            } ?: showError(mActivity, "附近无可用车辆")
                        }
                        .execute()
            }
        }
    })

    /**
     * Requires a selected car in the fragment, since `currCar!!` throws when there is none.
     */
    val naviCommand: Command<Void> = Command(Action {
        Router.build("navigation").with("startLatLng", myLatLng).with("endLatLng", LatLng(mFragment.currCar!!.latitude, mFragment.currCar!!.longitude)).go(mActivity)
    })

    /**
     * Confirming the return dialog starts the chain `confirmTerminate` followed by the return
     * screen.
     */
    val returnCommand: Command<Void> = Command(Action {
        val dialog = ReturnDialog(mActivity)
        dialog.setOnClick {
            confirmTerminate()
        }
        dialog.show()
    })

    /**
     * 请求用车
     */
    internal fun requestRental(carId: String) {
        doRequest(carId)
    }

    /**
     * Step one of renting. Result "10000" moves on to polling `rentalAck`, "10008" opens deposit
     * payment, and anything else shows the server message.
     */
    internal fun doRequest(carId: String) {
        XApiWithoutTemplate<BaseOldEntity>(mActivity)
                .setRequest(Api.instance.service.enterpriseRequestRental(RequestRentalRequest(carId)))
                .onSuccess {
                    when (it.result) {
                    //JOIN_BEE_CODE_DEPOSIT_NOT_PAYED
                        "10008" -> {
                            Router.build("payDeposit").go(mActivity)
                        }
                        "10000" -> {
                            rentalAck(carId, "正在请求")
                        }
                        else -> showError(mActivity, it.errMsg)
                    }
                }
                .execute()
    }

    /**
     * Before renting, asks whether someone else uses this car next. The dialog has `autoDismiss`
     * off, so "contact owner" keeps it open while "confirm" rents and closes it and "no thanks"
     * just closes it. When there is no reminder the rental is requested straight away.
     */
    private fun getNextUseTime(carId: String) {
        val mobileNo = mActivity.getStaffUser()!!.staffInfo.mobileNo
        XApi<UseCarTips>(mActivity)
                .setRequest(Api.instance.service.getNextUseTime(mobileNo, carId))
                .onSuccess {
                    if (it.show) {
                        val array = listOf("联系车主", "确认用车", "不用了")
                        MaterialDialog.Builder(mActivity)
                                .title("用车提醒")
                                .content(it.showMsg)
                                .items(array)
                                .autoDismiss(false)
                                .itemsCallback { dialog, itemView, position, text ->
                                    when (position) {
                                        0 -> {
                                            callOwner(it.mobileNo)
                                        }
                                        1 -> {
                                            doRequest(carId)
                                            dialog.dismiss()
                                        }
                                        2 -> {
                                            dialog.dismiss()
                                        }
                                    }
                                }
                                .build()
                                .show()
                    } else {
                        doRequest(carId)
                    }
                }
                .execute()
    }

    /**
     * Fetches a safe number for the given phone number, then requests the CALL_PHONE runtime
     * permission and dials only if it is granted.
     */
    internal fun callOwner(mobileNo: String) {
        XApiWithoutTemplate<SafeNumber>(mActivity)
                .setRequest(Api.instance.service.getSafeNumber(SafeNumberRequest(mobileNo)))
                .onSuccess {
                    val safeNumber = it.safeNumber
                    RxPermissions(mActivity)
                            .request(Manifest.permission.CALL_PHONE)
                            .subscribe { granted ->
                                if (granted) {
                                    SystemUtils.callPhone(mActivity, safeNumber)
                                } else {// Oups permission denied
                                    showError(mActivity, "无法获得电话权限")
                                }
                            }
                }.execute()
    }

    /**
     * Step two of renting. An empty message skips opening a loading dialog, which lets retries
     * reuse the one already shown.
     */
    internal fun rentalAck(carId: String, message: String) {
        if (!TextUtils.isEmpty(message))
            AlertUtil.getInstance().showLoadingWithoutReopen(mActivity, message)
        XApiWithoutTemplate<RentalAck>(mActivity)
                .setRequest(Api.instance.service.rentalAck(RequestRentalRequest(carId)))
                .showLoading(false)
                .onSuccess {
                    when (it.result) {
                    //JOIN_BEE_CODE_ACK_SUCCESS
                        "10000" -> {
                            // On success the ids are stored both in the shared extension fields
                            // and locally, and the panel is closed. `state` is then set before
                            // `fetchCar`, so `fetchCar` loads only the rented car.
                            nextUseTimeTips()
                            AlertUtil.getInstance().closeLoading()
                            val bottomSheetBehavior = BottomSheetBehavior.from(mFragment.binding.control)
                            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                            curCarId = it.carId
                            currentRentCarId = it.carId
                            curOrderId = it.orderId
                            currentOrderId = it.orderId
                            setOpen(false)
                            state.set(STATE.RENTING)
                            // Starts the counter at zero so the timer has a value until
                            // `refreshOrder` answers and replaces it with the real elapsed time.
                            rentSeconds = 0
                            mFragment.fetchCar()
                            initControlCenter(it.carId, it.ifBlueTeeth == 1, it.authCode, it.bluetoothName)
                            // The interval only fires after a minute, so the order is also
                            // refreshed once right away.
                            refreshOrder()
                            startRefreshOrder()
                            val dialog = WarningDialog(mActivity)
                            dialog.setOnClick {
                            }
                            dialog.show()
                        }
                        "10004" -> {
                            showError(mActivity, "未认证")
                            AlertUtil.getInstance().closeLoading()
                        }
                        "10005" -> {
                            // Pending result: polls again after 500 ms with no new loading dialog,
                            // and repeats until the server returns any other code.
                            Observable.timer(500, TimeUnit.MILLISECONDS)
                                    .compose(RxUtil.io_main())
                                    .subscribe {
                                        rentalAck(carId, "")
                                    }
                        }
                        "10008" -> {
                            showError(mActivity, "押金不足")
                            mActivity.closeLoading()
                        }
                        else -> {
                            showError(mActivity, it.errMsg)
                            AlertUtil.getInstance().closeLoading()
                        }
                    }
                }
                .execute()

    }

    /**
     * Loads the use-car reminder for an order in progress, that is state 1; other results or
     * states leave the tips as they are.
     */
    internal fun nextUseTimeTips() {
        XApiWithoutTemplate<OrderDetail>(mActivity)
                .setRequest(Api.instance.service.checkOrderStatus(BaseRequest()))
                .showLoading(false)
                .onSuccess {
                    when (it.result) {
                        "10000" -> {
                            if (it.state == 1) {
                                it.orderUseCarTips?.apply {
                                    initNextTime(this)
                                }
                            }
                        }
                        else -> {
                        }
                    }
                }
                .execute()
    }

    /**
     * Stores the owner number whether or not the reminder shows. When `show` is false the old
     * message text stays, but `hasTips` false keeps it hidden.
     */
    private fun initNextTime(it: UseCarTips) {
        ownerMobileNo = it.mobileNo
        if (it.show) {
            hasTips = true
            orderUseCarTips.set(it.showMsg)
        } else {
            hasTips = false
        }

    }

    /**
     * 更新订单信息
     */
    internal fun refreshOrder() {
        XApiWithoutTemplate<OrderDetail>(mActivity)
                .setRequest(Api.instance.service.refreshOrder(RefreshOrderRequest(currentOrderId)))
                .showLoading(false)
                .onSuccess {
                    when (it.result) {
                        "10000" -> {
                            // Going through BigDecimal of the string forms avoids binary rounding:
                            // 0.3 minus 0.1 gives 0.2 here instead of 0.19999999999999998 as
                            // doubles.
                            currentOrderDistance = BigDecimal(it.endMileage.toString()).subtract(BigDecimal(it.startMileage.toString())).toDouble()
                            curCarId = it.carId
                            // Elapsed seconds from the start time in milliseconds. For example, a
                            // start 150000 ms ago gives 150, which the timer then keeps counting
                            // from.
                            rentSeconds = ((System.currentTimeMillis() - it.startTime) / 1000).toInt()
                            currentRentalCost.set("费用 ${it.fee} 元")
                            currentOrderLatitude = it.startLatitude.toDouble()
                            currentOrderLongitude = it.startLongitude.toDouble()
                        }
                    }
                }
                .execute()
    }

    /**
     * Call once before `fetchCarInfo` is used: a PublishSubject drops events sent before
     * subscription, and each call adds another subscriber. Debounce keeps only the last event
     * after 500 ms without a new one, so a drag of the map makes one request.
     */
    fun initCarFetchSubject(){
        fetchCarSubject.debounce(500, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { fetchCar(it.first,it.second) })
    }

    /**
     * Restores the screen from the server's order state. State 0 means no rental. State 1 means
     * renting, which resumes the controller, car, tips and refresh loops. State 2 means an unpaid
     * bill and opens payment, and state 4 resumes the return chain. Other states change nothing.
     */
    fun checkOrderStatus() {
        XApiWithoutTemplate<OrderDetail>(mActivity)
                .setRequest(Api.instance.service.checkOrderStatus(BaseRequest()))
                .showLoading(false)
                .onSuccess {
                    when (it.result) {
                        "10000" -> {
                            when (it.state) {
                            //RenterOrderStateType.NO_RENT_COMPLETED
                                0 -> state.set(STATE.RELEASE)
                            //RenterOrderStateType.RENT_ING
                                1 -> {
                                    currentOrderId = it.orderId
                                    curOrderId = it.orderId
                                    // `state` is set before `getCarInfo` so that the camera
                                    // follows the rented car once its details arrive.
                                    state.set(STATE.RENTING)
                                    curCarId = it.carId
                                    currentRentCarId = it.carId
                                    rentSeconds = 0
                                    it.orderUseCarTips?.apply {
                                        initNextTime(this)
                                    }
                                    initControlCenter(it.carId, it.ifBlueTeeth == 1, it.authCode, it.bluetoothName)
                                    getCarInfo(it.carId)
                                    refreshOrder()
                                    startRefreshOrder()
                                }
                            //RenterOrderStateType.NO_BILL_PAYED
                                2 -> {
                                    currentOrderId = it.orderId
                                    curOrderId = it.orderId
                                    Router.build("billPayment").with("orderId", it.orderId).go(mActivity)
                                }
                            //RenterOrderStateType.NO_COMMENT
                            4 -> {
                                    currentOrderId = it.orderId
                                    curOrderId = it.orderId
                                    curCarId = it.carId
                                    requestToTerminate()
                                }
                            }
                        }
                    }
                }
                .execute()
    }

    /**
     * Both `rentalAck` and `checkOrderStatus` can call this for the same car. The id check keeps
     * the existing controller and its Bluetooth settings instead of replacing it.
     */
    internal fun initControlCenter(carId: String, ifBlueTeeth: Boolean, authCode: String, bluetoothName: String) {
        if (currentControllerId != carId) {
            currentControllerId = carId
            mFragment.binding.controlViewModel = CarControlViewModel(mActivity, carId, ifBlueTeeth, authCode, bluetoothName)
        }
    }

    /**
     * Uses the shared `curCarId`. Success moves on to polling `terminateAck`, "10006" means the
     * car is outside the service area, and other failures show nothing.
     */
    private fun requestToTerminate() {
        XApiWithoutTemplate<BaseOldEntity>(mActivity)
                .setRequest(Api.instance.service.requestTerminate(ReqTerminateRequest(curCarId)))
                .setLoadingMessage("正在创建还车请求")
                .onSuccess {
                    if (isSuccess(it)) {
                        terminateAck("正在处理")
                    } else {
                        when (it.result) {
                            "10006" -> {
                                showError(mActivity, "此区域无法还车,请行驶至运营区域")
                            }
                        }
                    }
                }
                .execute()
    }

    /**
     * Step two of returning. On success it closes the loading dialog and opens bill payment for
     * the returned order's id.
     */
    internal fun terminateAck(message: String) {
        if (!TextUtils.isEmpty(message))
            AlertUtil.getInstance().showLoadingWithoutReopen(mActivity, message)
        XApiWithoutTemplate<TerminateAck>(mActivity)
                .setRequest(Api.instance.service.terminateAck(ReqTerminateRequest(curCarId)))
                .showLoading(false)
                .onSuccess {
                    if (isSuccess(it)) {
                        mActivity.closeLoading()
                        showSuccess(mActivity, "还车成功")
                        Router.build("billPayment").with("orderId", it.orderId).go(mActivity)
                    } else if (it.result == "10005") {
                        // A pending result polls again after 2 seconds, with an empty message so
                        // the loading dialog already shown is reused.
                        Observable.timer(2, TimeUnit.SECONDS)
                                .compose(RxUtil.io_main())
                                .subscribe {
                                    terminateAck("")
                                }
                    } else {
                        mActivity.closeLoading()
                        showError(mActivity, it.errMsg)
                    }
                }
                .execute()
    }

    /**
     * Keeps at most one refresh interval by disposing the previous one, and restarts the seconds
     * timer with it. Both stop when the activity is destroyed.
     */
    private fun startRefreshOrder() {
        if (refreshTaskDisposable != null) {
            refreshTaskDisposable!!.dispose()
        }
        startTimer()
        refreshTaskDisposable = Observable.interval(1, TimeUnit.MINUTES).compose(RxUtil.io_main())
                .compose(RxUtil.bindOnDestroy(mActivity))
                .subscribe({ refreshOrder() }, { it.printStackTrace() })
    }

    /**
     * Disposes any running timer first, so repeated starts do not add extra increments per second.
     */
    internal fun startTimer() {
        if (timerDisposable != null) {
            timerDisposable!!.dispose()
        }
        timerDisposable = Observable.interval(1, TimeUnit.SECONDS)
                .compose(RxUtil.io_main())
                .compose(RxUtil.bindOnDestroy(mActivity))
                .subscribe({
                    rentSeconds += 1
                    // Splits the seconds into days, hours and minutes. For example, 90061 s gives
                    // day 1, hour 25−24=1 and minute 1501−60−1440=1, which reads "已租用1天1小时1分".
                    // Zero days or hours are left out, but minutes always appear.
                    val day = rentSeconds / 60 / 60 / 24
                    val hour = rentSeconds / 60 / 60 - day * 24
                    val minute = rentSeconds / 60 - hour * 60 - day * 24 * 60
                    val realSecond = rentSeconds % 60
                    // "###.##" keeps at most two decimals and drops trailing zeros, so 2.0 shows
                    // as "2" and 3.5 as "3.5".
                    val distance = DecimalFormat("###.##").format(currentOrderDistance)
                    currentRentalTime.set("已租用" + (if (day > 0) day.toString() + "天" else "") + (if (hour > 0) hour.toString() + "小时" else "") + minute + "分" + " " + distance + "公里")

                }, { it.printStackTrace() })
    }

    fun fetchCarInfo(pair: Pair<String,LatLng>) {
        fetchCarSubject.onNext(pair)
    }

    /**
     * Does nothing when logged out. While renting only the rented car is shown, and `scope` and
     * `mapCenter` are ignored.
     */
    fun fetchCar(scope: String,mapCenter:LatLng?) {
        if (!mActivity.checkLogin()) {
            return
        }
        if (state.get() != STATE.RENTING) {
            getCarsNearBy(scope,mapCenter)
        } else {
            getCarInfo(curCarId)
        }
    }

    /**
     * A null map centre is sent as the text "null" by the string templates. A failed result shows
     * the server message and keeps the current markers.
     */
    fun getCarsNearBy(scope: String,mapCenter: LatLng?){
        XApiWithoutTemplate<Car>(mActivity)
                .setRequest(Api.instance.service.enterpriseFetchCar(CarRequest("${mapCenter?.latitude}", "${mapCenter?.longitude}", scope)))
                .showLoading(false)
                .onSuccess {
                    when (it.result) {
                        "10000" -> {
                            getCarCluster(it.cars)
                        }
                        else -> {
                            showError(mActivity, it.errMsg)
                        }
                    }
                }
                .execute()
    }

    /**
     * Replaces all markers with the single rented car and loads its parking info. The coordinates
     * stored here are what `confirmTerminate` sends to the return screen.
     */
    private fun getCarInfo(carId: String) {
        XApiWithoutTemplate<Car.CarDetail>(mActivity)
                .setRequest(Api.instance.service.getCarDetail(RequestRentalRequest(carId)))
                .showLoading(false)
                .onSuccess {
                    if (it.result == "10000") {
                        // The reminder only shows for someone else's car, `isMyCar` 0, and when
                        // the last tips asked for it.
                        isShowUseCarTips.set(it.isMyCar == 0 && hasTips)
                        carClusters.set(hashMapOf())
                        cars.set(listOf(it))
                        loadParkingInfo(it)
                        currentCarLatitude = it.latitude
                        currentCarLongitude = it.longitude
                        if(state.get() == STATE.RENTING){
                            moveTo(LatLng(it.latitude,it.longitude))
                        }
                    } else {
                        isShowUseCarTips.set(false)
                        showError(mActivity, it.errMsg)
                    }
                }
                .execute()
    }

    /**
     * Splits cars into single markers and station clusters. For example, A(park −1), B and C(park
     * 5, together 1) and D(park 7, together 0) give cars [A, D] and clusters {5: [B, C]}. A car
     * with a park and a `showTogether` other than 0 or 1 lands in neither.
     */
    private fun getCarCluster(cars: List<Car.CarDetail>) {
        val pureCars = cars.filter {!(it.parkId != -1 && it.showTogether != 0)  }.toList()
        val carClusters = cars.filter { (it.parkId != -1 && it.showTogether == 1) }
                .groupBy {
                    it.parkId
                }
        this.cars.set(pureCars)
        this.carClusters.set(carClusters)
    }

    /**
     * Each move builds a new wrapper, so the field changes and bound observers are notified even
     * when the target position repeats.
     */
    fun moveTo(latLng: LatLng) {
        mapStatus.set(AnimateCameraWrapper(latLng,0f,0f,0f))
    }

    fun moveAndZoom(latLng: LatLng, zoom: Float) {
        mapStatus.set(AnimateCameraWrapper(latLng,zoom,0f,0f))
    }

    fun moveZoomAndScroll(latlng: LatLng, zoomLevel: Float,yPixel:Float){
        mapStatus.set(AnimateCameraWrapper(latlng,zoomLevel,0f,yPixel))
    }

    /**
     * Closing the panel stops `goCommand` from renting the fragment's selected car directly.
     */
    fun setOpen(open: Boolean) {
        isOpen.set(open)
    }

    fun isOpenValue(): Boolean = isOpen.get()

    /**
     * Checks the local cache for a stored subscribed-package entry; any non-null object counts.
     */
    private fun isSubscribed(): Boolean {
        return Cache.get(mActivity).getAsObject("subscribed_package") != null
    }

    /**
     * Only a "10000" result updates the fields, and the location name is set even when there are
     * no photos. Photos beyond the third are kept only in `photos`. With fewer than three photos,
     * the remaining image fields keep their earlier values.
     */
    private fun loadParkingInfo(car: Car.CarDetail) {
        XApiWithoutTemplate<ParkingInfo>(mActivity)
                .setRequest(Api.instance.service.getParkingInfo(ParkInfoRequest(car.carId)))
                .showLoading(false)
                .onSuccess {
                    if (it.result == "10000") {
                        it.photos?.let {
                            photos.clear()
                            photos.addAll(it)
                            it.forEachIndexed({ index, element ->
                                if (index < parkImgs.size) {
                                    parkImgs[index].set(element)
                                }
                            })
                        }
                        location.set(it.name)
                    }
                }
                .execute()
    }
}
