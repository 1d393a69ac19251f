/*
 * Loads the promotion list for the cached city code once, when the view model is built, and
 * exposes it to a data-bound list. Construction calls getPromotions, which calls checkAndLogin on
 * the activity first, then sends the request. On success each returned promotion is wrapped in an
 * item view model bound to the item_promotion layout; on failure the server's errMsg is shown.
 */
package com.ixrolix.beehive.viewModel.main

import android.databinding.ObservableArrayList
import android.databinding.ObservableList

import com.ixrolix.beehive.BR
import com.ixrolix.beehive.R
import com.ixrolix.beehive.base.net.Api
import com.ixrolix.beehive.base.net.base.XApiWithoutTemplate
import com.ixrolix.beehive.common.extension.isSuccess
import com.ixrolix.beehive.common.extension.showError
import com.ixrolix.beehive.entity.Promotion
import com.ixrolix.beehive.requestEntity.PromotionRequest
import com.ixrolix.beehive.ui.main.personal.PromotionActivity
import com.ixrolix.beehive.util.Cache

import me.tatarka.bindingcollectionadapter2.ItemBinding

class PromotionViewModel(private val mActivity: PromotionActivity) {
    /**
     * Observable so the bound adapter refreshes as each item is appended.
     */
    val mItemViewModels: ObservableList<ItemPromotionViewModel> = ObservableArrayList<ItemPromotionViewModel>()
    // 6 is the generated binding variable id of the item view model
    val itemView = ItemBinding.of<ItemPromotionViewModel>(BR.itemViewModel, R.layout.item_promotion)

    init {
        getPromotions()
    }

    private fun getPromotions() {

        mActivity.checkAndLogin()

        XApiWithoutTemplate<Promotion>(mActivity)
                .setRequest(Api.getInstance().service.getPromotions(
                        PromotionRequest(Cache.get(mActivity).getAsString("city_code", "028"))))
                .onSuccess {
                    // Items are only appended, never cleared, so the list reflects the single load
                    // started from init.
                    if (it.isSuccess())
                        it.promotions.forEach { mItemViewModels.add(ItemPromotionViewModel(it, mActivity)) }
                    else mActivity.showError(it.errMsg)
                }.execute()
    }
}
