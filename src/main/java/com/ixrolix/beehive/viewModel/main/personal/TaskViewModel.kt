/*
 * Loads the task list for the cached subscribed package and mirrors it into an observable list
 * bound to item_task rows. A failed status shows the error and then exits the activity.
 */
package com.ixrolix.beehive.viewModel.main.personal

import com.ixrolix.beehive.BR
import com.ixrolix.beehive.entity.Task
import android.databinding.ObservableArrayList
import android.databinding.ObservableList

import com.ixrolix.beehive.R
import com.ixrolix.beehive.base.net.Api
import com.ixrolix.beehive.base.net.base.XApiWithoutTemplate
import com.ixrolix.beehive.common.extension.isSuccess
import com.ixrolix.beehive.common.extension.showError
import com.ixrolix.beehive.entity.SubscribedPackage
import com.ixrolix.beehive.requestEntity.TaskRequest
import com.ixrolix.beehive.ui.main.personal.TaskActivity
import com.ixrolix.beehive.util.Cache

import me.tatarka.bindingcollectionadapter2.ItemBinding

class TaskViewModel(internal val mActivity: TaskActivity) {
    // 6 is the generated binding variable id of the item view model
    val itemBinding = ItemBinding.of<ItemTaskViewModel>(BR.itemViewModel, R.layout.item_task)!!
    val itemViewModels: ObservableList<ItemTaskViewModel> = ObservableArrayList<ItemTaskViewModel>()

    /**
     * Ensures login first, then takes the package id from the cache entry under
     * "subscribed_package"; that id is sent with the request and handed to each item.
     */
    fun getTask() {
        mActivity.checkAndLogin()
        val pkg = Cache.get(mActivity).getAsObject("subscribed_package") as SubscribedPackage.Package
        XApiWithoutTemplate<Task>(mActivity)
                .setRequest(Api.instance.service.getTasks(TaskRequest(pkg.id)))
                .onSuccess {
                    if (it.isSuccess()) {
                        // The list is cleared before refilling, so repeated calls replace the rows
                        // instead of appending to them.
                        itemViewModels.clear()
                        for (it1 in it.list)
                            itemViewModels.add(ItemTaskViewModel(it1, mActivity, pkg.id))
                    } else showError(mActivity, it.errMsg) { mActivity.exit() }
                }.execute()
    }
}
