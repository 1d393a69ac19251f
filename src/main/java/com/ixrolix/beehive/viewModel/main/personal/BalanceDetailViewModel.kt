/*
 * Loads wallet balance records and shows them in a list with a header at the start of each month.
 * The activity's type picks the request: -1 asks without a type, and any other value is sent in a
 * BalanceDetailRequest. On success each record becomes an item view model. The records are then
 * scanned in order, and each index where the formatted year and month changes is stored with that
 * month's label. Those positions become headers through a GroupItemDecoration added to the
 * activity's list. Months that are not contiguous in the response get one header per run.
 */
package com.ixrolix.beehive.viewModel.main.personal

import android.annotation.SuppressLint
import android.databinding.ObservableArrayList
import android.databinding.ObservableList
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.ixrolix.beehive.BR
import com.ixrolix.beehive.R
import com.ixrolix.beehive.base.net.Api
import com.ixrolix.beehive.base.net.base.XApiWithoutTemplate
import com.ixrolix.beehive.common.extension.isSuccess
import com.ixrolix.beehive.common.extension.showError
import com.ixrolix.beehive.common.view.groupRecycler.group.GroupItem
import com.ixrolix.beehive.common.view.groupRecycler.group.GroupItemDecoration
import com.ixrolix.beehive.entity.BalanceDetail
import com.ixrolix.beehive.requestEntity.BalanceDetailRequest
import com.ixrolix.beehive.requestEntity.BaseRequest
import com.ixrolix.beehive.ui.main.personal.wallet.BalanceDetailActivity

import java.text.SimpleDateFormat
import java.util.Date

import me.tatarka.bindingcollectionadapter2.ItemBinding

class BalanceDetailViewModel(private val mActivity: BalanceDetailActivity) {
    val mItemViewModels: ObservableList<ItemBalanceDetailViewModel> = ObservableArrayList<ItemBalanceDetailViewModel>()
    // 6 is the generated binding variable id of the item view model
    val itemView = ItemBinding.of<ItemBalanceDetailViewModel>(BR.itemViewModel, R.layout.item_balance_detail)

    init {
        getBalanceDetail()
    }

    @SuppressLint("SimpleDateFormat")
    private fun getBalanceDetail() {
        XApiWithoutTemplate<BalanceDetail>(mActivity)
                .setRequest(if (mActivity.type == -1) Api.getInstance().service.getBalanceDetailWithoutType(BaseRequest())
                else Api.getInstance().service.getBalanceDetailWithType(BalanceDetailRequest(mActivity.type)))
                .onSuccess {
                    if (it.isSuccess()) {
                        it.records.forEach { mItemViewModels.add(ItemBalanceDetailViewModel(it)) }
                        // position of the first record of each month -> month header
                        val groups = HashMap<Int, String>()
                        var curGroupName = ""
                        // Example: months A, A, B, B, A give headers at indices 0, 2 and 4.
                        it.records.indices.forEach { index ->
                            val date = Date(it.records[index].createTime)
                            val df = SimpleDateFormat("yyyy年MM月")
                            val group = df.format(date)
                            if (group != curGroupName) {
                                curGroupName = group
                                groups[index] = group
                            }

                        }
                        // The decoration is added once per successful load, and the only load runs
                        // from init. Its header view is inflated from group_invoice with no
                        // parent.
                        mActivity.binding.list.addItemDecoration(GroupItemDecoration(mActivity,
                                LayoutInflater.from(mActivity).inflate(R.layout.group_invoice, null),
                                object : GroupItemDecoration.DecorationCallback {
                                    // One GroupItem per recorded index, carrying the month label
                                    // under the key "name".
                                    override fun setGroup(groupList: MutableList<GroupItem>) {
                                        groups.forEach { entry ->
                                            val group = GroupItem(entry.key)
                                            group.setData("name", entry.value)
                                            groupList.add(group)
                                        }
                                    }

                                    override fun buildGroupView(groupView: View, groupItem: GroupItem) {
                                        val name = groupView.findViewById<TextView>(R.id.group_name)
                                        // Reads back the label stored under "name" in setGroup;
                                        // the cast assumes that entry holds a String.
                                        name.text = groupItem.getData("name") as String
                                    }
                                }))
                    } else mActivity.showError(it.errMsg)
                }
                .execute()
    }
}
