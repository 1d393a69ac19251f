/*
 * Backs a coupon list screen whose behaviour depends on the activity's type. Type 1 lists all of
 * the user's coupons with an add button and no selection, type 2 lists the coupons for an order,
 * and any other type lists fission coupons for a package. Loading replaces the list with item view
 * models and pre-checks the one whose id matches the activity's current selection. In selectable
 * modes, tapping an item either cancels the current choice or returns the tapped coupon to the
 * activity. Entering an activation code enables the activate command, which reloads the list on
 * success.
 */
package com.ixrolix.beehive.viewModel.main.personal

import android.databinding.ObservableArrayList
import android.databinding.ObservableBoolean
import android.databinding.ObservableList

import com.ixrolix.beehive.BR
import com.ixrolix.beehive.R
import com.ixrolix.beehive.base.mvvm.command.Command
import com.ixrolix.beehive.base.net.Api
import com.ixrolix.beehive.base.net.base.XApiWithoutTemplate
import com.ixrolix.beehive.common.extension.isSuccess
import com.ixrolix.beehive.common.extension.showError
import com.ixrolix.beehive.common.extension.showSuccess
import com.ixrolix.beehive.entity.BaseOldEntity
import com.ixrolix.beehive.entity.CouponResponse
import com.ixrolix.beehive.requestEntity.ActivateCouponRequest
import com.ixrolix.beehive.requestEntity.BaseRequest
import com.ixrolix.beehive.requestEntity.FissionOrderCouponRequest
import com.ixrolix.beehive.requestEntity.GoOrderCouponRequest
import com.ixrolix.beehive.ui.main.personal.wallet.CouponActivity

import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

import me.tatarka.bindingcollectionadapter2.OnItemBind

class CouponViewModel(private val mActivity: CouponActivity) {
    //是否显示添加按钮
    val isShowAdd: ObservableBoolean = ObservableBoolean(mActivity.type == 1)

    //激活码是否可用
    val isActivateEnable: ObservableBoolean = ObservableBoolean(false)

    //激活码输入内容
    var activateCode: String = ""
    /**
     * Activation is allowed for any non-empty code, and no format check happens here.
     */
    val activateCodeChangeCommand = Command(Consumer<String> {
        activateCode = it
        isActivateEnable.set(activateCode.isNotEmpty())
    })

    //优惠券列表数据源
    val mItemViewModels: ObservableList<ItemCouponViewModel> = ObservableArrayList()

    internal fun loadCoupon() {
        // mActivity.orderId feeds both requests: it is used as orderId for type 2 and as
        // userPackageId for the fission query.
        val goOrderCouponRequest = GoOrderCouponRequest().apply {
            orderId = mActivity.orderId
        }

        val fissionOrderCouponRequest = FissionOrderCouponRequest().apply {
            userPackageId = mActivity.orderId
        }
        XApiWithoutTemplate<CouponResponse>(mActivity)
                .setRequest(if (mActivity.type == 1) Api.getInstance().service.getAllCoupon(BaseRequest())
                else if (mActivity.type == 2) Api.getInstance().service.getCoupon(goOrderCouponRequest)
                else Api.getInstance().service.getFissionCoupon(fissionOrderCouponRequest))
                .onSuccess { res: CouponResponse ->
                    //请求成功的情况
                    if (res.isSuccess()) {
                        // The list is cleared only on a successful response, so a failed reload
                        // keeps the previous items, and clearing avoids duplicates when activation
                        // triggers a reload.
                        mItemViewModels.clear()
                        res.coupons.forEach {
                            val couponItem = ItemCouponViewModel(it, isNeedCheck = mActivity.type != 1)
                            // The checked state is written both to the item's observable and to
                            // the coupon entity, because the click listener reads coupon.checked
                            // to choose between cancel and select.
                            couponItem.checked.set(it.couponId == mActivity.currentSelectCouponId)
                            couponItem.coupon.checked = it.couponId == mActivity.currentSelectCouponId
                            mItemViewModels.add(couponItem)
                        }
                    }


                }.execute()
    }

    val activateCommand: Command<Void> = Command(Action {
        XApiWithoutTemplate<BaseOldEntity>(mActivity)
                .setRequest(Api.getInstance().service.activateCoupon(ActivateCouponRequest(activateCode)))
                .onSuccess { res: BaseOldEntity ->
                    if (res.isSuccess()) {  //激活成功
                        showSuccess(mActivity, "激活成功")
                        // Reloads the list so the newly activated coupon appears; a failure only
                        // shows the server's errMsg.
                        loadCoupon()
                    } else {
                        showError(mActivity, res.errMsg)
                    }
                }.execute()
    })


    /**
     * Every item uses item_coupon with the shared onClick as its itemClick. onClick is declared
     * below, but it is only read when this lambda runs during binding, after construction has
     * finished.
     */
    val i = OnItemBind<ItemCouponViewModel> { itemBinding, position, item ->
        itemBinding.set(BR.itemViewModel, R.layout.item_coupon)
                .bindExtra(BR.itemClick, onClick)
    }

    private val onClick = object : CouponViewModel.OnItemClickListener {
        override fun onItemClick(item: CouponResponse.Coupon) {
            // Type 1 is a view-only list, so clicks do nothing there.
            if (mActivity.type != 1) {
                if (item.checked) {
                    mActivity.cancelCoupon()
                } else {
                    mActivity.result(item)
                }
            }
        }
    }

    init {
        loadCoupon()
    }

    interface OnItemClickListener {
        fun onItemClick(item: CouponResponse.Coupon)
    }
}
