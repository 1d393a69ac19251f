/*
 * Lets the user unlock, lock and flash a car either over Bluetooth or through server calls keyed
 * by the car id. If Bluetooth is offered, the constructor asks the user first. Choosing it
 * configures the shared BLE instance with scan and connect callbacks, asks for permissions and
 * then starts scanning. After that, each command reads isUseBluetooth to pick a route: names
 * starting with "$EZ" get VehicleData command lists, other devices get LockData packets, and
 * network mode calls the API. A failed scan or a lost connection offers a retry or a switch back
 * to network mode.
 */
package com.ixrolix.beehive.viewModel.rental

import com.ixrolix.beehive.entity.BaseOldEntity
import android.Manifest
import com.afollestad.materialdialogs.MaterialDialog
import com.ixrolix.beehive.base.activity.BaseActivity
import com.ixrolix.beehive.base.mvvm.command.Command
import com.ixrolix.beehive.base.net.Api
import com.ixrolix.beehive.base.net.base.XApiWithoutTemplate
import com.ixrolix.beehive.ble.BLE
import com.ixrolix.beehive.ble.CommandType
import com.ixrolix.beehive.ble.LockData
import com.ixrolix.beehive.ble.VehicleData
import com.ixrolix.beehive.common.extension.isSuccess
import com.ixrolix.beehive.common.extension.showError
import com.ixrolix.beehive.common.extension.showSuccess
import com.ixrolix.beehive.requestEntity.ControlOperation
import com.ixrolix.beehive.util.AlertUtil
import com.ixrolix.beehive.util.XLog
import com.tbruyelle.rxpermissions2.RxPermissions
import android.databinding.ObservableBoolean
import io.reactivex.functions.Action

class CarControlViewModel {
    private lateinit var carId: String
    private lateinit var authCode: String
    private lateinit var bluetoothName: String
    private lateinit var mActivity: BaseActivity<*>

    /**
     * Set to true once the user has settled on a mode, whether Bluetooth was chosen, declined or
     * abandoned from a dialog.
     */
    private var isSelectedMode = false
    private var isConnected = false

    /**
     * Defaults to false, so every command goes to the server until startBle switches to Bluetooth.
     * Each cancel path sets it back to false.
     */
    private var isUseBluetooth = false
    private var ble: BLE? = null
    private val ifBlueTeeth: Boolean

    /**
     * Used only for devices whose name does not start with "$EZ". Its authCode is filled in by
     * startBle.
     */
    private var packetData: LockData = LockData()

    private lateinit var bluetoothData: VehicleData //车智盾蓝牙控制
    /**
     * Bindable flag. It is true only from onConnected until the next scanning, connecting or
     * failure callback.
     */
    val connected = ObservableBoolean(false)

    constructor(
        mActivity: BaseActivity<*>,
        carId: String,
        ifBlueTeeth: Boolean,
        authCode: String,
        bluetoothName: String
    ) {
        this.mActivity = mActivity
        this.carId = carId
        this.ifBlueTeeth = ifBlueTeeth
        this.authCode = authCode
        this.bluetoothName = bluetoothName

        // isSelectedMode is still false here, so the dialog shows whenever ifBlueTeeth is true. It
        // is not cancelable, so the user must choose one of the buttons.
        if (ifBlueTeeth && !isSelectedMode) {
            //如果使用蓝牙界面状态没有选定,询问界面
            MaterialDialog.Builder(mActivity).title("是否使用蓝牙")
                .content("请确认车辆在附近时再使用蓝牙")
                .cancelable(false)
                .positiveText("使用蓝牙")
                .negativeText("取消")
                .onPositive { dialog, _ ->
                    startBle(dialog)
                }
                .onNegative { dialog, _ ->
                    isSelectedMode = true
                    // Declining keeps all commands on the network route.
                    isUseBluetooth = false
                    dialog.dismiss()
                }
                .build().show()
        }
    }

    private fun isCheZhiDunBluetooth(): Boolean {
        // The backslash escapes the dollar sign, so this matches a literal "$EZ" prefix: "$EZ1234"
        // gives true, "EZ1234" gives false.
        return bluetoothName.startsWith("\$EZ")
    }

    private fun startBle(dialog: MaterialDialog) {
        // Registers every callback on the shared BLE.instance. The chain returns that instance,
        // which is kept in ble for later sends and restarts.
        ble = BLE.instance
            .setDeviceName(bluetoothName)
            .onScanning {
                AlertUtil.getInstance().showLoadingWithoutReopen(mActivity, "正在扫描")
                connected.set(false)
            }
            .onScanFailed {
                AlertUtil.getInstance().closeLoading()
                showRescan()
                connected.set(false)
            }
            .onConnecting {
                AlertUtil.getInstance().showLoadingWithoutReopen(mActivity, "正在连接")
                connected.set(false)
            }
            .onConnected {
                connected.set(true)
                AlertUtil.getInstance().closeLoading()
                mActivity.showSuccess("连接成功")
                // "$EZ" devices are sent a USE_CAR command, built from authCode and the name, as
                // soon as the link is up and before any user command.
                if (isCheZhiDunBluetooth()) {
                    bluetoothData = VehicleData(CommandType.USE_CAR, authCode, bluetoothName)
                    ble?.sendList(VehicleData.spiltCommand(bluetoothData.packageData))
                }
            }
            .onConnectFailed {
                AlertUtil.getInstance().closeLoading()
                showReConnect()
                connected.set(false)
            }
            .onSendFailed {
                mActivity.showError("执行命令失败:$it")
            }.onSendSuccess {
                mActivity.showSuccess("执行成功")
            }

        try {
            // Only the LockData route needs the auth code stored in the packet builder.
            // VehicleData receives authCode directly when each command is built.
            if (!isCheZhiDunBluetooth()) {
                packetData.authCode = authCode
            }

            dialog.dismiss()
            // RxPermissions emits true only if every requested permission is granted. Scanning
            // starts only then; otherwise the rescan dialog appears.
            RxPermissions(mActivity)
                .request(Manifest.permission.BLUETOOTH, Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe { granted ->
                    if (granted) {
                        scanAndConnect()
                    } else {
                        showRescan()
                    }
                }
            // These flags are set right after subscribing, before the user answers the permission
            // prompt. Commands therefore take the Bluetooth route while scanning or connecting,
            // until the user cancels from a dialog.
            isUseBluetooth = true
            isSelectedMode = true
        } catch (e: Exception) {
            e.printStackTrace()
            XLog.e("Ble name $bluetoothName")
            isUseBluetooth = false
            isSelectedMode = true
            dialog.dismiss()
        }

    }

    private fun scanAndConnect() {
        ble?.start()
    }

    /**
     * ble is null if Bluetooth was never chosen, so in that case the call does nothing.
     */
    fun closeConnection() {
        ble?.close()
    }

    /**
     * Retrying restarts the same configured instance, so the callbacks set in startBle still
     * apply. Cancelling switches to network mode.
     */
    private fun showRescan() {
        MaterialDialog.Builder(mActivity)
            .title("无法扫描")
            .content("请确认蓝牙开启并授予权限")
            .positiveText("重新扫描")
            .negativeText("取消")
            .cancelable(false)
            .onPositive { dialog, _ ->
                dialog.dismiss()
                ble?.start()
            }
            .onNegative { dialog, _ ->
                dialog.dismiss()
                isUseBluetooth = false
                isSelectedMode = true
                mActivity.showSuccess("切换模式成功")
            }
            .show()
    }

    /**
     * Works like showRescan, but is shown from onConnectFailed.
     */
    private fun showReConnect() {
        MaterialDialog.Builder(mActivity)
            .title("连接断开")
            .content("是否重新连接")
            .positiveText("重新连接")
            .negativeText("取消")
            .cancelable(false)
            .onPositive { dialog, _ ->
                dialog.dismiss()
                ble?.start()
            }
            .onNegative { dialog, _ ->
                dialog.dismiss()
                isUseBluetooth = false
                isSelectedMode = true
                mActivity.showSuccess("切换模式成功")
            }
            .show()
    }

    /**
     * Sends BACK_CAR only for a "$EZ" device in Bluetooth mode. In every other case it does
     * nothing and has no network fallback.
     */
    fun backCommand() {
        if (isUseBluetooth && isCheZhiDunBluetooth()) {
            bluetoothData = VehicleData(CommandType.BACK_CAR, authCode, bluetoothName)
            ble?.sendList(VehicleData.spiltCommand(bluetoothData.packageData))
        }
    }

    /**
     * There are three routes: a VehicleData UNLOCK list for "$EZ" devices, a LockData unlock
     * packet for other Bluetooth devices, or the server unlock call with carId.
     */
    val unlockCommand = Command<Void>(Action {
        if (isUseBluetooth) {
            //蓝牙开锁
            if (isCheZhiDunBluetooth()) {
                bluetoothData = VehicleData(CommandType.UNLOCK, authCode, bluetoothName)
                ble?.sendList(VehicleData.spiltCommand(bluetoothData.packageData))

            } else {
                ble?.send(packetData.generateUnlockData())
            }
        } else {
            //网络开锁
            XApiWithoutTemplate<BaseOldEntity>(mActivity)
                .setLoadingMessage("正在开锁")
                .setRequest(Api.getInstance().service.unlock(ControlOperation(carId)))
                .onSuccess {
                    // isSuccess checks the server's result in the response body. A reply that
                    // arrives but reports failure shows errMsg.
                    if (it.isSuccess()) {
                        mActivity.showSuccess("开锁成功")
                    } else {
                        mActivity.showError("开锁失败:" + it.errMsg)
                    }
                }.execute()
        }
    })

    /**
     * Follows the same three routes as unlockCommand, using LOCK, generateLockData or the server
     * lock call.
     */
    val lockCommand = Command<Void>(Action {
        if (isUseBluetooth) {
            //蓝牙关锁
            if (isCheZhiDunBluetooth()) {
                bluetoothData = VehicleData(CommandType.LOCK, authCode, bluetoothName)
                ble?.sendList(VehicleData.spiltCommand(bluetoothData.packageData))
            } else {
                ble?.send(packetData.generateLockData())
            }
        } else {
            //网络关锁
            XApiWithoutTemplate<BaseOldEntity>(mActivity)
                .setLoadingMessage("正在锁车")
                .setRequest(Api.getInstance().service.lock(ControlOperation(carId)))
                .onSuccess {
                    if (it.isSuccess()) {
                        mActivity.showSuccess("锁车成功")
                    } else {
                        mActivity.showError("锁车失败:" + it.errMsg)
                    }
                }.execute()
        }
    })

    /**
     * Finds the car by flashing its lights, using FIND_CAR, generateFlashData or the server vague
     * call. It follows the same routing as the other commands.
     */
    val vagueCommand = Command<Void>(Action {
        if (isUseBluetooth) {
            //蓝牙寻车
            if (isCheZhiDunBluetooth()) {
                bluetoothData = VehicleData(CommandType.FIND_CAR, authCode, bluetoothName)
                ble?.sendList(VehicleData.spiltCommand(bluetoothData.packageData))
            } else {
                ble?.send(packetData.generateFlashData())
            }
        } else {
            //网络寻车
            XApiWithoutTemplate<BaseOldEntity>(mActivity)
                .setLoadingMessage("正在执行")
                .setRequest(Api.getInstance().service.vague(ControlOperation(carId)))
                .onSuccess {
                    if (it.isSuccess()) {
                        mActivity.showSuccess("闪灯成功")
                    } else {
                        mActivity.showError("闪灯失败:" + it.errMsg)
                    }
                }.execute()
        }
    })

}
