/*
 * Backs the car-return screen: data-bound fields hold the parking location, floor, space number
 * and three photo slots, and commands pass taps on to the activity. Completing checks the location
 * and floor, then runs a chain of network calls: upload parking info, request termination, poll
 * the termination ack every 500 ms until it settles, fetch the order, then either pay a zero fee
 * automatically or open bill payment. Each step starts only from the previous step's success
 * callback, so the order is fixed and a failure stops the chain with an error message. Every
 * request reads the car id through rentedCarId at the moment it is built.
 */
package com.ixrolix.beehive.viewModel.rental

import com.ixrolix.beehive.entity.BaseOldEntity
import com.ixrolix.beehive.entity.OrderDetail
import com.ixrolix.beehive.entity.PrePay
import com.ixrolix.beehive.entity.TerminateAck
import android.databinding.ObservableBoolean
import android.databinding.ObservableField
import android.net.Uri
import android.text.TextUtils
import android.util.Base64

import com.chenenyu.router.Router
import com.ixrolix.beehive.R
import com.ixrolix.beehive.base.mvvm.command.Command
import com.ixrolix.beehive.base.net.Api
import com.ixrolix.beehive.base.net.base.XApiWithoutTemplate
import com.ixrolix.beehive.common.extension.curCarId
import com.ixrolix.beehive.common.extension.curOrderId
import com.ixrolix.beehive.common.extension.isSuccess
import com.ixrolix.beehive.common.extension.showError
import com.ixrolix.beehive.common.extension.showSuccess
import com.ixrolix.beehive.common.extension.state
import com.ixrolix.beehive.entity.SubscribedPackage
import com.ixrolix.beehive.requestEntity.PayOrderRequest
import com.ixrolix.beehive.requestEntity.RefreshOrderRequest
import com.ixrolix.beehive.requestEntity.ReqTerminateRequest
import com.ixrolix.beehive.requestEntity.UploadParkInfoNoPhotoRequest
import com.ixrolix.beehive.requestEntity.UploadParkInfoRequest
import com.ixrolix.beehive.ui.rental.ReturnActivity
import com.ixrolix.beehive.util.AlertUtil
import com.ixrolix.beehive.util.Cache
import com.ixrolix.beehive.util.FileUtils
import com.ixrolix.beehive.util.RxUtil
import com.ixrolix.beehive.util.rxBus.RxBus
import com.ixrolix.beehive.viewModel.main.GoViewModel

import io.reactivex.Observable
import io.reactivex.functions.Action

import java.io.File
import java.io.FileInputStream
import java.util.concurrent.TimeUnit

import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * The activity serves as the context for every request, dialog and navigation made here.
 */
class ReturnViewModel(private val mActivity: ReturnActivity) {
    val isPhoto1Take = ObservableBoolean()
    val isPhoto2Take = ObservableBoolean()
    val isPhoto3Take = ObservableBoolean()

    /**
     * Content URIs of the three photos, which compress resolves to file paths before compressing.
     */
    val img1 = ObservableField<Uri>()
    val img2 = ObservableField<Uri>()
    val img3 = ObservableField<Uri>()

    /**
     * These fields start as "" rather than null, so the !! reads in completeCommand and upload
     * succeed unless a null is set later.
     */
    val location = ObservableField<String>("")
    val parkNum = ObservableField<String>("")
    /**
     * This starts as the select-floor prompt string, but completeCommand rejects the value only
     * when it equals the separate return_park_select_floor_check string.
     */
    val parkFloor = ObservableField<String>(mActivity.resources.getString(R.string.return_park_select_floor))

    /** The rented car's id, or the one this screen was opened with when none is cached. */
    private val rentedCarId: String
        get() = if (curCarId.isEmpty()) mActivity.getCarId() else curCarId

    val getLocationCommand = Command<Void>(Action { mActivity.getLocation() })

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this location
     * fetch starts after the fields above exist but before completeCommand and the later commands
     * are created.
     */
    init {
        mActivity.getLocation()
    }

    /**
     * Location is checked first, so an empty location shows "请填写停车位置" even when a floor is chosen;
     * a location such as "B2 north" with any floor other than the check string goes on to the
     * photo-less upload.
     */
    val completeCommand = Command<Void>(Action {
        if (location.get()!!.isNotEmpty()) {
            if (parkFloor.get()!=mActivity.resources.getString(R.string.return_park_select_floor_check)){
                upload()
            }else{
                showError(mActivity,"请选择停车场层数")
            }
        } else {
            showError(mActivity, "请填写停车位置")
        }
    })

    val showFloorCommand = Command<Void>(Action { mActivity.showSheet() })

    /**
     * Indexes 0, 1 and 2 correspond to img1, img2 and img3.
     */
    val take1 = Command<Void>(Action { mActivity.takePhoto(0) })
    val take2 = Command<Void>(Action { mActivity.takePhoto(1) })
    val take3 = Command<Void>(Action { mActivity.takePhoto(2) })

    /**
     * Compresses the three photo files with Luban, Base64-encodes each result and uploads them
     * together with the parking fields once all three are encoded.
     */
    private fun compress() {
        val base64Array = ArrayList<String>()

        mActivity.showLoading("正在压缩")

        //压缩图片
        Luban.with(mActivity)
                .load(arrayListOf(FileUtils.getRealFilePath(mActivity, img1.get()),
                        FileUtils.getRealFilePath(mActivity, img2.get()),
                        FileUtils.getRealFilePath(mActivity, img3.get())))
                .setCompressListener(object : OnCompressListener {
                    override fun onStart() {
                    }

                    // Luban reports each compressed file separately, so the upload starts only
                    // when the third string is added; if any file fails, the count stays below 3
                    // and no upload happens.
                    override fun onSuccess(file: File) {
                        base64Array.add(encodeBase64File(file))
                        if (base64Array.size == 3) {
                            upload(base64Array)
                        }
                    }

                    override fun onError(e: Throwable) {
                        showError(mActivity, "压缩图片时出现错误:${e.message}")
                    }
                }).launch()
    }

    /**
     * Sends the encoded photos as an array along with the parking fields, and moves on to
     * requestToTerminate only when the response reports success.
     */
    private fun upload(base64: ArrayList<String>) {
        // Closes the compression dialog before XApiWithoutTemplate shows its own "正在上传" loading
        // message.
        mActivity.closeLoading()
        XApiWithoutTemplate<BaseOldEntity>(mActivity)
                .setRequest(Api.instance.service.uploadParkInfo(UploadParkInfoRequest(
                        rentedCarId,
                        location.get()!!, parkFloor.get()!!, parkNum.get()!!, base64.toTypedArray())))
                .setLoadingMessage("正在上传")
                .onSuccess{
                    if (it.isSuccess()){
                        requestToTerminate()
                    }else showError(mActivity,it.errMsg)
                }
                .execute()
    }

    /**
     * This is the photo-less variant that completeCommand calls, with the same success path into
     * requestToTerminate.
     */
    private fun upload() {
        mActivity.closeLoading()
        XApiWithoutTemplate<BaseOldEntity>(mActivity)
                .setRequest(Api.instance.service.uploadParkInfoNoPhoto(UploadParkInfoNoPhotoRequest(
                        rentedCarId,
                        location.get()!!, parkFloor.get()!!, parkNum.get()!!)))
                .setLoadingMessage("正在上传")
                .onSuccess{
                    if (it.isSuccess()){
                        requestToTerminate()
                    }else showError(mActivity,it.errMsg)
                }
                .execute()
    }

    /**
     * Result "10006" means the car is outside a return area and gets its own message; any other
     * failure shows the server's errMsg.
     */
    private fun requestToTerminate() {
        XApiWithoutTemplate<BaseOldEntity>(mActivity)
                .setRequest(Api.instance.service.requestTerminate(ReqTerminateRequest(rentedCarId)))
                .setLoadingMessage("正在创建还车请求")
                .onSuccess {
                    if (it.isSuccess()) {
                        // A non-empty message makes the first ack call open the loading dialog
                        // that the polling retries keep open.
                        terminateAck("正在处理")
                    } else if (it.result == "10006") {
                        showError(mActivity,"此区域无法还车,请行驶至运营区域")
                    }else showError(mActivity,it.errMsg)
                }
                .execute()
    }

    /**
     * Only the first call passes a message and opens the loading dialog. Retries pass "" so the
     * dialog is not reopened, and they continue every 500 ms while the ack is pending ("10005");
     * any other failure closes the dialog and shows the server's errMsg.
     */
    private fun terminateAck(message: String) {
        if (!TextUtils.isEmpty(message))
            AlertUtil.getInstance().showLoadingWithoutReopen(mActivity, message)
        // Turning off the request's own loading keeps each poll from flashing a dialog, while the
        // AlertUtil dialog stays up across retries.
        XApiWithoutTemplate<TerminateAck>(mActivity)
                .setRequest(Api.instance.service.terminateAck(ReqTerminateRequest(rentedCarId)))
                .showLoading(false)
                .onSuccess { ack ->
                    if (ack.isSuccess()) {
                        AlertUtil.getInstance().closeLoading()
                        showSuccess(mActivity,"还车成功")
                        // The order id comes from the ack response, not from cached state.
                        getOrderInfo(ack.orderId)
                    } else if (ack.result == "10005") {
                        // 未确认时每 500ms 重试一次
                        Observable.timer(500, TimeUnit.MILLISECONDS)
                                .compose(RxUtil.io_main())
                                .subscribe { terminateAck("") }
                    } else {
                        AlertUtil.getInstance().closeLoading()
                        showError(mActivity, ack.errMsg)
                    }
                }.execute()
    }

    private fun getOrderInfo(orderId: Int) {
        XApiWithoutTemplate<OrderDetail>(mActivity)
                .setRequest(Api.instance.service.refreshOrder(RefreshOrderRequest(orderId)))
                .showLoading(false)
                .onSuccess {
                    // "10000" is treated as success. A zero fee goes to automatic payment, and any
                    // other fee opens billPayment with type 1. The activity exits right after
                    // billPayment is started; autoPay exits it once its request returns.
                    if (it.result == "10000") {//成功
                        // This is an exact comparison with 0.0, so a fee of 0.01 goes to
                        // billPayment.
                        if (it.fee==0.0){
                            autoPay(orderId,it.carId)
                        }else {
                            Router.build("billPayment").with("orderId", orderId).with("type", 1).go(mActivity)
                            mActivity.exit()
                        }
                    } else showError(mActivity, it.errMsg){mActivity.exit()}
                }
                .execute()
    }

    /**
     * Pays the bill with zero amounts, as strings "0.0", and an empty list, for orders whose fee
     * is zero.
     */
    private fun autoPay(orderId: Int,returnCarId:String) {
        XApiWithoutTemplate<PrePay>(mActivity)
                .setRequest(Api.instance.service.payBill(PayOrderRequest(orderId, 0, "0.0", ArrayList(), "0.0")))
                .setLoadingMessage("正在创建交易")
                .onSuccess { prepay ->
                    if (prepay.isSuccess()) {
                        // The order id, the WAIT_COMMENT state and the bus event are set inside
                        // showSuccess's callback, while the navigation and exit below run as soon
                        // as showSuccess returns.
                        showSuccess(mActivity,"支付成功"){
                            curOrderId = orderId
                            state.set(GoViewModel.STATE.WAIT_COMMENT)
                            RxBus.get().send(65544)
                        }

                        // The "next" page opens only when a package is cached and the returned
                        // car's id equals the package's vinNum.
                        val curPackage = Cache.get(mActivity).getAsObject("subscribed_package") as SubscribedPackage.Package?
                        if (returnCarId == curPackage?.vinNum) {
                            Router.build("next").with("orderId", orderId).go(mActivity)
                        }
                        mActivity.exit()
                    } else {
                        showError(mActivity, "创建交易失败:${prepay.errMsg}"){mActivity.exit()}
                    }
                }.execute()
    }

    /**
     * Reads the whole file into memory and returns it as a Base64 string for the upload request.
     */
    fun encodeBase64File(file: File): String {
        val inputFile = FileInputStream(file)
        // The buffer is sized from the file length cast to Int, and a single read call fills it.
        val buffer = ByteArray(file.length().toInt())
        inputFile.read(buffer)
        inputFile.close()
        // Base64.DEFAULT wraps output lines, and every 3 input bytes become 4 characters, so a
        // 3000-byte file yields 4000 characters plus line breaks.
        return Base64.encodeToString(buffer, Base64.DEFAULT)
    }
}
