/*
 * Backs the package detail screen with bindable state. On construction it loads the package list
 * into item view models and fetches pickup stations for the activity's city. Item clicks move a
 * single selection, and the activity passes the chosen pickup time and location back through
 * updateTime and updateLocation. payCommand checks the selection and, for type 1, the time and
 * location; createOrder then checks the deposit configuration and the deposit balance before
 * doCreateOrder submits either a new order or a renewal and hands off to bill payment.
 */
package com.ixrolix.beehive.viewModel.share

import com.ixrolix.beehive.BR
import com.ixrolix.beehive.entity.Deposit
import com.ixrolix.beehive.entity.FissionOrderId
import com.ixrolix.beehive.entity.PackageDetail
import com.ixrolix.beehive.entity.Station
import com.ixrolix.beehive.entity.SysConfig
import android.databinding.ObservableArrayList
import android.databinding.ObservableBoolean
import android.databinding.ObservableField
import android.databinding.ObservableList

import com.amap.api.maps.model.LatLng
import com.afollestad.materialdialogs.MaterialDialog
import com.chenenyu.router.Router
import com.ixrolix.beehive.R
import com.ixrolix.beehive.base.mvvm.command.Command
import com.ixrolix.beehive.base.net.Api
import com.ixrolix.beehive.base.net.base.XApiWithoutTemplate
import com.ixrolix.beehive.common.AnimateCameraWrapper
import com.ixrolix.beehive.common.dialog.WebDialog
import com.ixrolix.beehive.common.extension.isSuccess
import com.ixrolix.beehive.common.extension.showCallDialog
import com.ixrolix.beehive.common.extension.showError
import com.ixrolix.beehive.common.extension.showShare
import com.ixrolix.beehive.common.extension.showSuccess
import com.ixrolix.beehive.entity.SubscribedPackage
import com.ixrolix.beehive.requestEntity.BaseRequest
import com.ixrolix.beehive.requestEntity.DepositConfigRequest
import com.ixrolix.beehive.requestEntity.FissionOrderRequest
import com.ixrolix.beehive.requestEntity.PackageRequest
import com.ixrolix.beehive.requestEntity.RenewOrderRequest
import com.ixrolix.beehive.requestEntity.StationsRequest
import com.ixrolix.beehive.ui.share.PackageDetailActivity
import com.ixrolix.beehive.util.Cache

import io.reactivex.functions.Action

import me.tatarka.bindingcollectionadapter2.ItemBinding
import me.tatarka.bindingcollectionadapter2.OnItemBind

/**
 * packageId is used only by the constructor to request package details; the activity reference is
 * kept for dialogs, navigation, and the type, city code and sales model it exposes.
 */
class PackageDetailViewModel(private val mActivity: PackageDetailActivity, packageId: Int) {
    /**
     * Zero means no pickup time has been chosen yet; payCommand rejects a type 1 order while it
     * stays 0.
     */
    private var curSelectedTime: Long = 0
    /**
     * Empty means no pickup location has been chosen; payCommand checks isEmpty before ordering.
     */
    private var curSelectedLocation: String = ""
    val salesModelString = ObservableField<String>()
    /**
     * Fixed at construction from the activity's type, so later changes to type do not update it.
     */
    val showTimeAndLocationSelector = ObservableBoolean(mActivity.type == 1)
    val shareCommand = Command<Void>(Action {
        // Passes the activity's packageId and name to showShare with two callbacks, which report
        // success through showSuccess and failure through showError.
        mActivity.showShare(3, "", mActivity.packageId, mActivity.mName, "", "", {
            showSuccess(mActivity, "分享成功")
        }) {
            showError(mActivity, "分享失败")
        }
    })

    val callCommand = Command<Void>(Action {
        showCallDialog(mActivity)
    })

    val pickTimeCommand = Command<Void>(Action {
        mActivity.showSheet()
    })

    /**
     * Stored as given and read by payCommand and doCreateOrder for type 1 orders.
     */
    fun updateTime(timestamp: Long) {
        curSelectedTime = timestamp
    }

    fun updateLocation(location: String) {
        curSelectedLocation = location
    }

    /**
     * Filled once in init from the package detail response, in response order, and each item is
     * given its list index.
     */
    val mItemViewModels: ObservableList<ItemPackageViewModel> = ObservableArrayList<ItemPackageViewModel>()
    /**
     * Holds the single selected item. It is null until the first click, and payCommand refuses to
     * proceed while it is null.
     */
    private var curSelectedItem: ItemPackageViewModel? = null

    // Rental packages use their own layout; sale packages are numbered from 1
    val itemBinding = object : OnItemBind<ItemPackageViewModel> {
        override fun onItemBind(binding: ItemBinding<Any>?, position: Int, item: ItemPackageViewModel?) {
            // Sales model 1 selects item_rental; any other value selects item_sale.
            binding!!.set(BR.itemViewModel, if (item!!.pkg.salesModel == 1) R.layout.item_rental else R.layout.item_sale)
            binding.bindExtra(BR.itemClick, onClick)
            if (item.pkg.salesModel != 1) {
                // Example: the item at position 2 is bound with index 3.
                binding.bindExtra(BR.index, position + 1)
            }
        }
    }
    /**
     * Keeps one item selected at a time: the previous item's flag is cleared before the clicked
     * one is set, so clicking the same item again leaves it selected.
     */
    private val onClick = object : OnItemClickListener {
        override fun onItemClick(item: ItemPackageViewModel) {
            curSelectedItem?.selected?.set(false)
            item.selected.set(true)
            curSelectedItem = item
        }
    }

    private fun getSubscribedPackage(): SubscribedPackage.Package {
        // Reads the package cached under subscribed_package, and only renewal orders use it. A
        // missing or differently typed entry makes the cast throw.
        return Cache.get(mActivity).getAsObject("subscribed_package") as SubscribedPackage.Package
    }

    val payCommand = Command<Void>(Action {
        // Checks run in order: selection first, then, for type 1, pickup time and then location,
        // so only the first missing piece is reported.
        if (curSelectedItem == null) {
            showError(mActivity, "请选择套餐")
        } else {
            if (mActivity.type == 1) {
                if (curSelectedTime == 0L) {
                    showError(mActivity, "请选择取车时间")
                } else if (curSelectedLocation.isEmpty()) {
                    showError(mActivity, "请选择取车地点")
                } else {
                    // For type 1, createOrder runs only from the agreement dialog's confirm click;
                    // other types order immediately.
                    WebDialog(mActivity, "http://static.example/package/agreement/fission_171101.html", "订阅服务协议", "确认订购").setOnClick {
                        createOrder()
                    }.show()
                }
            } else {
                createOrder()
            }
        }
    })


    val mapStatus = ObservableField<AnimateCameraWrapper>()
    /**
     * Replaces the observed camera state, so views bound to mapStatus are notified of the new
     * position and zoom.
     */
    fun moveAndZoom(latLng: LatLng, zoomLevel: Float) {
        mapStatus.set(AnimateCameraWrapper(latLng, zoomLevel, 0f, 0f))
    }

    init {
        // When the result is not a success, the error message is shown and the activity exits
        // through that error's callback.
        XApiWithoutTemplate<PackageDetail>(mActivity).setRequest(Api.getInstance().service.packageDetail(PackageRequest(packageId))).onSuccess {
            if (it.isSuccess()) {
                for (i in 0 until it.list.size) {
                    mItemViewModels.add(ItemPackageViewModel(mActivity, it.list[i], i))
                }
            } else {
                showError(mActivity, it.errMsg) {
                    mActivity.exit()
                }
            }
        }.execute()

        getStation()

        // Any sales model other than 1, 2 or 3 leaves salesModelString unset.
        when (mActivity.salesModel) {
            1 -> salesModelString.set("纯租模式")
            2 -> salesModelString.set("以租代购")
            3 -> salesModelString.set("先租后买")
        }

    }


    private fun getStation() {
        val myCityCode = mActivity.cityCode
        // No loading indicator is shown; when the result is not a success, nothing is passed to
        // the activity.
        XApiWithoutTemplate<Station>(mActivity).setRequest(Api.getInstance().service.getPickupStations(StationsRequest(1, myCityCode))).showLoading(false).onSuccess {
            if (it.isSuccess()) {
                mActivity.addStation(it.parks)
            }
        }.execute()
    }

    private fun createOrder() {
        // Does nothing unless checkAndLogin returns true.
        if (mActivity.checkAndLogin()) {
            var free_deposit = false
            XApiWithoutTemplate<SysConfig>(mActivity)
                    .setRequest(Api.getInstance().service.depositConfig(DepositConfigRequest("")))
                    .onSuccess { it ->
                        if (it.isSuccess()) {
                            // Cities listed in the config need no deposit
                            val FREE_DEPOSIT_CITYCODE = it.configs.FREE_DEPOSIT_CITYCODE
                            // The deposit check is skipped only when the city code appears in the
                            // configured list; a null or empty list always leads to the deposit
                            // check.
                            if (FREE_DEPOSIT_CITYCODE != null && FREE_DEPOSIT_CITYCODE.isNotEmpty() && FREE_DEPOSIT_CITYCODE.contains(mActivity.cityCode)) {
                                free_deposit = true
                            }
                            if (free_deposit) {
                                doCreateOrder()
                            } else {
                                // An ongoing refund blocks ordering. Otherwise a balance at or
                                // above defaultAmount proceeds; for example, a balance of 99
                                // against a default of 100 opens the deposit payment screen with
                                // isFromFission set.
                                XApiWithoutTemplate<Deposit>(mActivity).setLoadingMessage("正在获取押金状态")
                                        .setRequest(Api.getInstance().service.fetchDeposit(BaseRequest()))
                                        .onSuccess {
                                            if (it.isSuccess()) {
                                                if (it.refundingId.isEmpty()) {
                                                    if (it.balance >= it.defaultAmount) {
                                                        doCreateOrder()
                                                    } else {
                                                        Router.build("payDeposit").with("isFromFission", true).go(mActivity)
                                                    }
                                                } else {
                                                    showError(mActivity, "您的押金正在退款,暂不能订购")
                                                }
                                            } else {
                                                showError(mActivity, it.errMsg)
                                            }
                                        }.execute()
                            }
                        }
                    }
                    .onFailure {

                    }.showLoading(false).execute()
        }
    }

    private fun doCreateOrder() {
        // Type 1 creates a new order from the selected package, pickup location and time; any
        // other type renews the cached subscribed package with the selected one. Both read
        // curSelectedItem, which payCommand has already checked.
        XApiWithoutTemplate<FissionOrderId>(mActivity)
                .setRequest(if (mActivity.type == 1) {
                    Api.getInstance().service.createFissionOrder(FissionOrderRequest(curSelectedItem!!.pkg.id, 0, curSelectedLocation, curSelectedTime))
                } else {
                    Api.getInstance().service.renewOrder(RenewOrderRequest(curSelectedItem!!.pkg.id, getSubscribedPackage().id.toInt()))
                })
                .setLoadingMessage("正在创建交易")
                .onSuccess {
                    if (it.isSuccess()) {
                        val pkg = curSelectedItem!!.pkg
                        val pkgName = when (pkg.salesModel) {
                            1 -> pkg.name
                            2 -> "以租代购套餐"
                            3 -> "先租后买套餐"
                            else -> "套餐"
                        }
                        // Detail is the package name plus a suffix chosen by sales model: the
                        // current price for model 1, or the first payment for model 2.
                        val detail = "$pkgName," + when (pkg.salesModel) {
                            1 -> curSelectedItem!!.curPrice.get()
                            2 -> "首付:" + pkg.config.firstPayment
                            3 -> "先租后买"
                            else -> "Fission订单"
                        }
                        var fee = 0.0
                        when (pkg.salesModel) {
                            1 -> {
                                fee = pkg.balance
                            }
                            // Models 2 and 3 charge the first payment, or the monthly payment when
                            // the first payment is zero. For example, firstPayment 0 and
                            // monthlyPay 1500 give a fee of 1500.0.
                            2, 3 -> fee = (if (pkg.config.firstPayment.toDouble() == 0.0) pkg.config.monthlyPay else pkg.config.firstPayment).toDouble()
                        }
                        // type 2 is passed to bill payment for both new and renewal orders.
                        Router.build("billPayment").with("orderId", it.id).with("type", 2).with("carName", pkg.name)
                                .with("pkgName", pkgName)
                                .with("packageId", pkg.id)
                                .with("detail", detail)
                                .with("totalFee", fee)
                                .go(mActivity)
                        // The detail screen closes after handing off to payment.
                        mActivity.exit()
                    } else {
                        // Two result codes get their own handling: one opens the deposit payment
                        // screen, and the other offers a dialog leading to license authentication.
                        // Any other failure only shows errMsg.
                        if (it.result == "10008") {
                            Router.build("payDeposit").with("isFromFission", true).go(mActivity)
                        } else if (it.result == "10004") {
                            MaterialDialog.Builder(mActivity)
                                    .title("您还未认证")
                                    .content("请先完成认证")
                                    .positiveText("去认证")
                                    .negativeText("取消")
                                    .onPositive { dialog, which ->
                                        mActivity.go("licenseAuthentication")
                                    }
                                    .build().show()
                        } else {
                            showError(mActivity, it.errMsg)
                        }
                    }
                }
                .execute()
    }

    /**
     * Implemented by onClick and bound to each item as itemClick.
     */
    interface OnItemClickListener {
        fun onItemClick(item: ItemPackageViewModel)
    }
}
