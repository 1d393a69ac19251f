/*
 * Starts two independent requests at construction, both with the loading indicator off and both
 * keyed by the cached city code: one for banner promotions and one for vehicle packages.
 * Promotions with title type "0" are kept in promotions, and their promotionTitle strings are
 * published through images for the banner. Package types replace the contents of cars. The two
 * responses may arrive in either order; they write to separate state, so neither depends on the
 * other. A banner click uses the clicked position to look up promotions and routes to webBrowser.
 */
package com.ixrolix.beehive.viewModel.main

import android.app.Activity
import android.databinding.ObservableArrayList
import android.databinding.ObservableField
import android.text.TextUtils

import com.chenenyu.router.Router
import com.ixrolix.beehive.base.mvvm.command.Command
import com.ixrolix.beehive.base.net.Api
import com.ixrolix.beehive.base.net.base.XApiWithoutTemplate
import com.ixrolix.beehive.common.extension.isSuccess
import com.ixrolix.beehive.common.extension.showError
import com.ixrolix.beehive.entity.Package
import com.ixrolix.beehive.entity.Promotion
import com.ixrolix.beehive.requestEntity.PromotionRequest
import com.ixrolix.beehive.util.Cache

import io.reactivex.functions.Consumer

class ShareViewModel(private val mActivity: Activity) {
    val images = ObservableField<ArrayList<String>>(ArrayList())
    val cars = ObservableArrayList<Package.Detail>()
    val promotions = ArrayList<Promotion.Data>()

    /**
     * Backing list handed to images; it is filled only by the promotions response and is not
     * cleared there.
     */
    private val imgPaths = ArrayList<String>()

    /**
     * Promotions holds only the promotions whose title type is "0", the ones the banner shows, so
     * the banner position indexes them.
     */
    val bannerClickCommand = Command(Consumer<Int> {
        // TextUtils.isEmpty is true for both null and empty content, so such a banner click does
        // nothing.
        if (!TextUtils.isEmpty(promotions[it].promotionContent)) {
            Router.build("webBrowser").with("url", promotions[it].promotionContent).go(mActivity)
        }
    })

    init {
        //获取轮播
        XApiWithoutTemplate<Promotion>(mActivity)
                .showLoading(false)
                .setRequest(Api.getInstance().service
                        .getPromotions(PromotionRequest(Cache.get(mActivity).getAsString("city_code", "028"))))
                .onSuccess {
                    if (it.isSuccess()) {
                        // Clearing first means promotions never mixes old and new entries.
                        promotions.clear()
                        promotions.addAll(it.promotions.filter { it.promotionTitleType == "0" })
                        // Paths are added in the same order as promotions, so banner position n
                        // maps to promotions[n].
                        promotions.forEach { imgPaths.add(it.promotionTitle) }

                        images.set(imgPaths)
                    } else mActivity.showError(it.errMsg) }
                .execute()

        //获取车型
        val myCityCode = Cache.get(mActivity).getAsString("city_code", "028")
        XApiWithoutTemplate<com.ixrolix.beehive.entity.Package>(this.mActivity)
                .setRequest(Api.getInstance().service.getPackages(myCityCode))
                .showLoading(false)
                .onSuccess {
                    if (it.isSuccess()) {
                        // Cars is replaced wholesale; being observable, the bound list refreshes
                        // on clear and addAll.
                        cars.clear()
                        cars.addAll(it.types)
                    } else this.mActivity.showError(it.errMsg)
                }
                .execute()
    }
}
