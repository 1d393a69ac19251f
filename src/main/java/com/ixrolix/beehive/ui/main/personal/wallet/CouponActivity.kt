/*
 * Coupon picker reached through the "coupon" route. Launch extras fill the four injected fields,
 * and a CouponViewModel lists the coupons. The screen finishes with RESULT_OK, carrying a balance
 * and an id for either the chosen coupon or no coupon.
 */
package com.ixrolix.beehive.ui.main.personal.wallet

import android.app.Activity
import android.content.Intent

import com.chenenyu.router.Router
import com.chenenyu.router.annotation.InjectParam
import com.chenenyu.router.annotation.Route
import com.ixrolix.beehive.R
import com.ixrolix.beehive.base.activity.BaseActivity
import com.ixrolix.beehive.common.extension.showError
import com.ixrolix.beehive.databinding.ActivityCouponBinding
import com.ixrolix.beehive.entity.CouponResponse
import com.ixrolix.beehive.viewModel.main.personal.CouponViewModel

@Route("coupon")
class CouponActivity: BaseActivity<ActivityCouponBinding>() {

    @InjectParam
    var packageId = 0
    @InjectParam
    val type : Int = 1
    @InjectParam
    val orderId : Int = -1
    @InjectParam
    var currentSelectCouponId : String = ""

    override fun getLayoutId() = R.layout.activity_coupon

    /**
     * Hands the chosen coupon's balance and id back to the caller under "balance" and "id", then
     * closes.
     */
    fun result(coupon: CouponResponse.Coupon){
        //单一选择，回调到上一页 同时退出
        val intent = Intent()
        intent.putExtra("balance", coupon.couponBalance)
        intent.putExtra("id", coupon.couponId)
        setResult(Activity.RESULT_OK,intent)
        exit()
    }

    fun cancelCoupon(){
        val intent = Intent()
        // Clearing the selection still reports RESULT_OK; the caller receives balance 0 and an
        // empty id.
        intent.putExtra("balance", 0)
        intent.putExtra("id", "")
        setResult(Activity.RESULT_OK,intent)
        exit()
    }

    override fun initView() {
        Router.injectParams(this)
        title_2.setTitle("优惠券")
        title_2.addBackEvent { exit() }
        // Type 2 needs an order. If no orderId extra arrived, orderId stays -1, an error dialog
        // appears, and exit runs from its callback; the view model below is still created.
        if(type==2 && orderId==-1){
            showError(this, "初始化订单错误") {
                exit()
            }
        }
        mViewBinding.viewModel= CouponViewModel(this)
        mViewBinding.couponList.isNestedScrollingEnabled=false
    }
}
