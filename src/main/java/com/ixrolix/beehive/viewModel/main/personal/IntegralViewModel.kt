/*
 * Shows the user's points total and the goods returned by the points request. getIntegral runs
 * once from init and is public, so the activity can call it again to refresh. Each successful
 * reply rewrites totalPoints and rebuilds itemViewModels, whose rows are bound to item_integral.
 * On failure the activity shows errMsg with a callback that calls exit on the activity.
 */
package com.ixrolix.beehive.viewModel.main.personal

import com.ixrolix.beehive.BR
import com.ixrolix.beehive.entity.Integral
import android.databinding.ObservableArrayList
import android.databinding.ObservableField

import com.ixrolix.beehive.R
import com.ixrolix.beehive.base.net.Api
import com.ixrolix.beehive.base.net.base.XApiWithoutTemplate
import com.ixrolix.beehive.common.extension.isSuccess
import com.ixrolix.beehive.common.extension.showError
import com.ixrolix.beehive.requestEntity.BaseRequest
import com.ixrolix.beehive.ui.main.personal.wallet.integral.IntegralActivity

import me.tatarka.bindingcollectionadapter2.ItemBinding

/**
 * 积分viewModel
 */
class IntegralViewModel(private val mActivity: IntegralActivity) {

    /**
     * Holds "0" until the first successful reply, and is kept as text so it can be bound directly.
     */
    val totalPoints = ObservableField<String>("0")
    val itemViewModels = ObservableArrayList<ItemIntegralViewModel>()
    // 6 is the generated binding variable id of the item view model
    val itemBinding = ItemBinding.of<ItemIntegralViewModel>(BR.itemViewModel, R.layout.item_integral)

    init {
        getIntegral()
    }

    fun getIntegral() {
        XApiWithoutTemplate<Integral>(mActivity)
                .setRequest(Api.getInstance().service.getIntegral(BaseRequest()))
                .onSuccess {
                    if (it.isSuccess()) {
                        totalPoints.set("${it.total}")
                        // Clearing before adding makes a repeated getIntegral call replace the
                        // rows instead of appending to them.
                        itemViewModels.clear()
                        it.goods.forEach {
                            // Each row also receives the activity.
                            itemViewModels.add(ItemIntegralViewModel(it, mActivity))
                        }
                    } else {
                        mActivity.showError(it.errMsg, {
                            mActivity.exit()
                        })
                    }
                }
                .execute()
    }
}
