/*
 * Drives one BLE peripheral through a fixed chain: scan for an advertised name, connect, discover
 * services, pick a notify and a write characteristic, then write byte commands. Each stage starts
 * the next from its own success callback, and the caller follows progress only through lambdas
 * registered with the chained setters, all delivered on the Android main thread. The found device,
 * live connection and characteristic UUIDs are shared state on the single instance, so the name
 * and callbacks should be set before start, and send or sendList only write once discovery has
 * stored both UUIDs, which is also when onConnected fires.
 */
package com.ixrolix.beehive.ble

import android.annotation.SuppressLint
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import android.util.Log
import com.ixrolix.beehive.base.application.MApplication
import com.ixrolix.beehive.util.XLog
import com.polidea.rxandroidble2.RxBleClient
import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice
import com.polidea.rxandroidble2.scan.ScanSettings
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Arrays
import java.util.UUID
import java.util.concurrent.TimeUnit

class BLE private constructor() {

    companion object {
        /**
         * Shared by every caller; registering a callback on it replaces whatever was registered
         * before rather than adding a listener.
         */
        var instance = BLE()
    }

    /**
     * Compared for exact equality with the name in each scan record; scanning continues until a
     * record matches.
     */
    private var deviceName = ""

    /**
     * Subscribes upstream on the IO scheduler and delivers results on the main thread, so every
     * callback here may touch UI.
     */
    fun <T> io_main(): ObservableTransformer<T, T> = ObservableTransformer {
        it.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Kept so the scan can be stopped once the target appears and the link can be torn down by
     * close or on failure.
     */
    private var scanDisposable: Disposable? = null
    private var connectionDisposable: Disposable? = null

    private val mBle = RxBleClient.create(MApplication.mApplication)
    private var device: RxBleDevice? = null
    private var connection: RxBleConnection? = null
    private var notifyUUID: UUID? = null
    private var writeUUID: UUID? = null

    /**
     * No-op defaults let every stage fire its callback even when the caller never registered one.
     */
    private var onReceiveData: (ByteArray) -> Unit = {}
    private var onConnected: () -> Unit = {}
    private var onConnecting: () -> Unit = {}
    private var onScanning: () -> Unit = {}
    private var onScanFailed: () -> Unit = {}
    private var onConnectFail: () -> Unit = {}
    private var onSendSuccess: (ByteArray) -> Unit = {}
    private var onSendFailed: (String) -> Unit = {}


    fun setDeviceName(name: String): BLE {
        this.deviceName = name
        return this
    }

    fun start(): BLE {
        // Fires before the scan subscription exists, so the caller is told scanning has begun even
        // if it fails at once.
        onScanning()
        scanDisposable = mBle.scanBleDevices(ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                .setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES)
                .build()
        )
                .compose(io_main())
                .subscribe(
                        {
                            val scanRecord = it.scanRecord
                            if (scanRecord.deviceName == deviceName) {
                                device = it.bleDevice
                                // Disposing here stops later advertisements from the same device,
                                // so connect is not entered again for them.
                                scanDisposable?.dispose()
                                connect()
                            }
                        },
                        {
                            // A scan error ends the stream; retrying needs another call to start.
                            it.printStackTrace()
                            onScanFailed()
                            scanDisposable?.dispose()
                        }
                )
        return this
    }

    @SuppressLint("CheckResult")
    private fun connect() {
        onConnecting()
        device?.run {
            // RxAndroidBle allows one establishConnection subscriber per device, and disposing the
            // old subscription disconnects it before the new attempt.
            connectionDisposable?.dispose()
            try {
                // autoConnect true lets Android wait for the device to come into range instead of
                // failing quickly.
                connectionDisposable = establishConnection(true)
                        .compose(io_main())
                        .compose(io_main())
                        .subscribe(
                                {
                                    connection = it
                                    discoverServices(it)
                                },
                                {
                                    it.printStackTrace()
                                    onConnectFail()
                                    connectionDisposable?.dispose()
                                }
                        )
            } catch (e: Exception) {
                e.printStackTrace()
                onConnectFail()
                connectionDisposable?.dispose()
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun discoverServices(connection: RxBleConnection) {
        // Runs once per established connection; its success hands the GATT service list to
        // characteristic selection.
        connection.discoverServices()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            // look up the notify and write characteristics
                            discoverCharacteristic(it.bluetoothGattServices)
                        },
                        {
                            it.printStackTrace()
                            connectionDisposable?.dispose()
                            onConnectFail()
                        }
                )
    }


    /**
     * Walks every characteristic of every service, and when several qualify the last one seen wins
     * each role. Example: properties 12 (WRITE 8 or WRITE_NO_RESPONSE 4) take the write branch,
     * while 18 (NOTIFY 16 plus READ 2) takes neither branch.
     */
    private fun discoverCharacteristic(services: List<BluetoothGattService>) {
        services.forEach {
            it.characteristics.forEach {
                // properties must match exactly: notify-only, or write / write-no-response / both
                if (it.properties == BluetoothGattCharacteristic.PROPERTY_NOTIFY) {
                    notifyUUID = it.uuid
                } else if (it.properties == BluetoothGattCharacteristic.PROPERTY_WRITE or BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE ||
                        it.properties == BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE ||
                        it.properties == BluetoothGattCharacteristic.PROPERTY_WRITE) {
                    writeUUID = it.uuid
                }
            }
        }
        // Both roles are required; otherwise the link is dropped and reported as a connect
        // failure.
        if (notifyUUID != null && writeUUID != null) {
            onConnected()
        } else {
            Log.e("BLE", "无法查找到对应特征")
            connectionDisposable?.dispose()
            onConnectFail()
        }
    }

    fun close() {
        // Disposing the connection subscription disconnects the device.
        connectionDisposable?.dispose()
    }

    /**
     * Writes one command after a fixed 300 ms delay using a long write, which splits payloads
     * larger than one packet; onSendSuccess receives the bytes written.
     */
    fun send(bytes: ByteArray) {
        XLog.i("ble send cmd method${Arrays.toString(bytes)}")
        if (notifyUUID != null && writeUUID != null) {
            Observable.just(connection!!)
                    .delay(300, TimeUnit.MILLISECONDS)
                    .flatMap {
                        XLog.i("ble send cmd task${Arrays.toString(bytes)}")
                        it.createNewLongWriteBuilder()
                                .setCharacteristicUuid(writeUUID!!)
                                .setBytes(bytes)
                                .build()
                    }
                    .compose(io_main())
                    .subscribe(
                            {
                                onSendSuccess(it)
                            },
                            {
                                it.printStackTrace()
                                XLog.e("ble send cmd error${it.message}")
                                onSendFailed(it.message?: "未知错误")
                            }
                    )

        } else {
            // Reached when characteristic discovery has not yet stored both UUIDs.
            onSendFailed("无法找到指令特征")
        }
    }

    /**
     * Sends commands strictly in list order: the first concatMap spaces them 100 ms apart and the
     * second starts each write only after the previous one completes. Example: three commands wait
     * at least 300 ms in total plus write time. The first failing write ends the stream, so later
     * commands are not sent; onSendSuccess fires once per command written.
     */
    fun sendList(byteList: List<ByteArray>) {
        XLog.e("----sendList ")
        if (notifyUUID != null && writeUUID != null) {
            Observable.fromIterable(byteList)
                    .concatMap {
                        Observable.just(it)
                                .delay(100, TimeUnit.MILLISECONDS)
                    }
                    .concatMap {
                        XLog.e("baibai ----ble send cmd ${Arrays.toString(it)}")
                        // If connection is null this yields null inside concatMap, which RxJava
                        // turns into an error that reaches onSendFailed.
                        connection?.createNewLongWriteBuilder()
                                ?.setCharacteristicUuid(writeUUID!!)
                                ?.setBytes(it)
                                ?.build()
                    }
                    .compose(io_main())
                    .subscribe(
                            {
                                onSendSuccess(it)
                            },
                            {
                                it.printStackTrace()
                                XLog.e("----ble send cmd error${it.message}")
                                onSendFailed(it.message?:"未知错误")
                            }
                    )
        } else {
            onSendFailed("无法找到指令特征")
        }
    }

    /**
     * Each setter stores one callback and returns this so registrations can be chained before
     * start.
     */
    fun onReceiveData(onReceiveData: (ByteArray) -> Unit): BLE {
        this.onReceiveData = onReceiveData
        return this
    }

    fun onScanning(onScan: () -> Unit): BLE {
        this.onScanning = onScan
        return this
    }

    fun onConnecting(connecting: () -> Unit): BLE {
        this.onConnecting = connecting
        return this
    }

    fun onConnected(onConnected: () -> Unit): BLE {
        this.onConnected = onConnected
        return this
    }

    fun onConnectFailed(onConnectFail: () -> Unit): BLE {
        this.onConnectFail = onConnectFail
        return this
    }

    fun onSendSuccess(onSendSuccess: (ByteArray) -> Unit): BLE {
        this.onSendSuccess = onSendSuccess
        return this
    }

    fun onSendFailed(onSendFail: (String) -> Unit): BLE {
        this.onSendFailed = onSendFail
        return this
    }

    fun onScanFailed(onScanFailed: () -> Unit): BLE {
        this.onScanFailed = onScanFailed
        return this
    }
}
