/*
 * Loads the user's deposit records once, on construction, and hands them to the activity's
 * addSchedule for display. An unsuccessful response shows the server's errMsg instead.
 */
package com.ixrolix.beehive.viewModel.main.personal

import android.annotation.SuppressLint
import android.databinding.ObservableArrayList
import android.databinding.ObservableList

import com.ixrolix.beehive.BR
import com.ixrolix.beehive.R
import com.ixrolix.beehive.base.net.Api
import com.ixrolix.beehive.base.net.base.XApiWithoutTemplate
import com.ixrolix.beehive.common.extension.isSuccess
import com.ixrolix.beehive.common.extension.showError
import com.ixrolix.beehive.entity.BalanceDetail
import com.ixrolix.beehive.requestEntity.BaseRequest
import com.ixrolix.beehive.ui.main.personal.wallet.deposit.DepositDetailActivity

import me.tatarka.bindingcollectionadapter2.ItemBinding

class DepositDetailViewModel(private val mActivity: DepositDetailActivity) {


    @SuppressLint("SimpleDateFormat")
    private fun getBalanceDetail() {
        // Sends an empty BaseRequest and judges success by isSuccess on the response body, not
        // only by onSuccess firing.
        XApiWithoutTemplate<BalanceDetail>(mActivity)
                .setRequest(Api.getInstance().service.depositDetail(BaseRequest()))
                .onSuccess {
                    if (it.isSuccess()) {
                        mActivity.addSchedule(it.records)

                    } else {
                        showError(mActivity, it.errMsg)
                    }
                }.execute()
    }


    //item数据源
    val mItemViewModels: ObservableList<ItemBalanceDetailViewModel> = ObservableArrayList()

    //itemView
    val itemView: ItemBinding<ItemBalanceDetailViewModel> = ItemBinding.of<ItemBalanceDetailViewModel>(BR.itemViewModel, R.layout.item_balance_detail)

    /**
     * Kotlin initializes in declaration order, so this runs after mItemViewModels and itemView are
     * initialized.
     */
    init {
        getBalanceDetail()
    }
}
