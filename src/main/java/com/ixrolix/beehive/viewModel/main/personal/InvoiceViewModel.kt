/*
 * Lists invoiceable orders, tracks which ones are selected and their summed fee, and routes the
 * selection to an invoice request screen. getInvoiceOrders loads the orders, rebuilds the items,
 * resets the selection and adds month group headers to the activity's list. Item taps and
 * select-all both change the shared orderIds and totalBalance together, then call refreshStatus to
 * recompute the bound flags and summary. nextCommand reads that state and checks it against the
 * minimum from the last load.
 */
package com.ixrolix.beehive.viewModel.main.personal

import android.annotation.SuppressLint
import android.databinding.ObservableArrayList
import android.databinding.ObservableBoolean
import android.databinding.ObservableField
import android.databinding.ObservableList
import android.view.LayoutInflater
import com.chenenyu.router.Router
import com.ixrolix.beehive.BR
import com.ixrolix.beehive.R
import com.ixrolix.beehive.base.mvvm.command.Command
import com.ixrolix.beehive.base.net.Api
import com.ixrolix.beehive.base.net.base.XApiWithoutTemplate
import com.ixrolix.beehive.common.extension.isSuccess
import com.ixrolix.beehive.common.extension.showError
import com.ixrolix.beehive.common.view.groupRecycler.group.GroupItem
import com.ixrolix.beehive.common.view.groupRecycler.group.GroupItemDecoration
import com.ixrolix.beehive.entity.Invoice
import com.ixrolix.beehive.requestEntity.BaseRequest
import com.ixrolix.beehive.ui.main.personal.wallet.invoice.InvoiceActivity
import io.reactivex.functions.Action
import me.tatarka.bindingcollectionadapter2.OnItemBind
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import android.view.View
import android.widget.TextView

class InvoiceViewModel(private val mActivity: InvoiceActivity) {
    /**
     * Set from the config of the last successful load; min stays 0.0 until then, so nextCommand
     * accepts any total before a load.
     */
    var max = 0.0
    var min = 0.0
    /**
     * Sum of the fees of the orders in orderIds; each add to or remove from orderIds is paired
     * with an add or subtract here, so the two stay in step.
     */
    var totalBalance = 0.0
    /**
     * Selected order ids; the contains check before each add keeps an id here at most once, so its
     * fee is counted once.
     */
    val orderIds = arrayListOf<Int>()
    val totalInfo = ObservableField("0个行程 共0.0元")
    val isSelectedAll = ObservableBoolean(false)
    val isNextEnable = ObservableBoolean(false)
    val mItemViewModels: ObservableList<ItemInvoiceViewModel> = ObservableArrayList()
    /**
     * Binds each row to item_invoice and passes onClick as the itemClick extra; onClick is
     * declared below, but it is read only when a row is bound, after construction has finished.
     */
    val itemView: OnItemBind<ItemInvoiceViewModel> = OnItemBind { itemBinding, _, _ ->
        itemBinding.set(BR.itemViewModel, R.layout.item_invoice)
        itemBinding.bindExtra(BR.itemClick, onClick)
    }
    /**
     * Selects every item unless all are already selected, in which case it clears every item.
     * Items already in the wanted state leave the total alone, so with two of three selected only
     * the third fee is added.
     */
    val selectAllCommand: Command<Void> = Command(Action {
        if (!isSelectedAll.get()) {
            mItemViewModels.forEach {
                it.checked.set(true)
                if (!orderIds.contains(it.invoice.orderId)) {
                    orderIds.add(it.invoice.orderId)
                    // The double goes through its string form so the sum is exact in decimal: 0.1
                    // plus 0.2 gives 0.3 rather than 0.30000000000000004.
                    this.totalBalance = BigDecimal("$totalBalance").add(BigDecimal("${it.invoice.fee}")).toDouble()
                }
            }
        } else {
            mItemViewModels.forEach {
                it.checked.set(false)
                if (orderIds.contains(it.invoice.orderId)) {
                    orderIds.remove(it.invoice.orderId)
                    this.totalBalance = BigDecimal("$totalBalance").subtract(BigDecimal("${it.invoice.fee}")).toDouble()
                }
            }
        }
        refreshStatus()
    })
    private val onClick = object : OnItemClickListener {
        override fun onItemClick(item: ItemInvoiceViewModel) {
            item.checked.set(!item.checked.get())
            if (item.checked.get()) {
                if (!orderIds.contains(item.invoice.orderId)) {
                    orderIds.add(item.invoice.orderId)
                    this@InvoiceViewModel.totalBalance = BigDecimal("$totalBalance").add(BigDecimal("${item.invoice.fee}")).toDouble()
                }
            } else {
                if (orderIds.contains(item.invoice.orderId)) {
                    orderIds.remove(item.invoice.orderId)
                    this@InvoiceViewModel.totalBalance = BigDecimal("$totalBalance").subtract(BigDecimal("${item.invoice.fee}")).toDouble()
                }
            }
            refreshStatus()
        }
    }
    val nextCommand: Command<Void> = Command(Action {
        // Compares against min from the last load; at or above it, the route receives the total
        // and the selected ids.
        if (totalBalance < min) {
            mActivity.showError("总金额大于${min}元才能开票")
        } else {
            Router.build("requestInvoice")
                    .with("totalBalance",totalBalance)
                    .with("orderIds", orderIds)
                    .go(mActivity)
        }
    })

    private fun refreshStatus() {
        // With an empty list, 0 equals 0, so isSelectedAll becomes true while isNextEnable stays
        // false.
        isSelectedAll.set(orderIds.size == mItemViewModels.size)
        isNextEnable.set(orderIds.size > 0)
        // Two selected orders totalling 12.5 give "2个行程 共12.5元".
        totalInfo.set("${orderIds.size}个行程 共${totalBalance}元")
    }

    @SuppressLint("SimpleDateFormat", "UseSparseArrays")
    fun getInvoiceOrders() {
        XApiWithoutTemplate<Invoice>(mActivity)
            .setRequest(Api.getInstance().service.getInvoiceOrders(BaseRequest()))
            .onSuccess { invoice: Invoice ->
                if (invoice.isSuccess()) {
                    min = invoice.config.min
                    max = invoice.config.max
                    // Clears the old items and the selection before a reload so that stale selections
                    // are not shown.
                    mItemViewModels.clear()
                    orderIds.clear()
                    totalBalance = 0.0
                    mActivity.binding.list.removeAllViews()
                    invoice.orders.forEach {
                        val itemModel = ItemInvoiceViewModel(it, mActivity)
                        mItemViewModels.add(itemModel)
                    }
                    refreshStatus()
                    //分组装饰器
                    //标记需要加入分组头的index及分组名字
                    val groups = HashMap<Int, String>()
                    // Starting from an empty name makes index 0 always open a group, since a
                    // formatted month is never empty.
                    var curGroupName = ""
                    val format = SimpleDateFormat("yyyy年MM月")
                    invoice.orders.forEachIndexed { index, it ->
                        val date = Date(it.stopTime)
                        val monthDate = format.format(date)
                        // A header is marked only where the month differs from the previous
                        // order's, so months A, A, B put headers at indexes 0 and 2; a month that
                        // returns after another one gets a second header.
                        if (monthDate != curGroupName) {
                            groups[index] = monthDate
                            curGroupName = monthDate
                        }
                    }

                    // Each successful load replaces the decoration of the previous one.
                    if (mActivity.binding.list.itemDecorationCount > 0) mActivity.binding.list.removeItemDecorationAt(0)
                    // The decoration inflates one header view and fills it through the callback:
                    // setGroup hands over the marked indexes with their month names, and
                    // buildGroupView writes the stored name into group_name.
                    mActivity.binding.list.addItemDecoration(GroupItemDecoration(mActivity,
                            LayoutInflater.from(mActivity).inflate(R.layout.group_invoice, null) /*分组头view*/,
                            object : GroupItemDecoration.DecorationCallback {
                                override fun setGroup(groupList: MutableList<GroupItem>) {//分组头数据
                                    groups.forEach { next ->
                                        groupList += GroupItem(next.key).apply { setData("name", next.value) }
                                    }
                                }

                                override fun buildGroupView(groupView: View, groupItem: GroupItem) {//设置分组头显示的内容
                                    groupView.findViewById<TextView>(R.id.group_name).text = groupItem.getData("name") as String
                                }
                            }))
                } else {
                    // On a failed response the previous items and selection are left unchanged.
                    mActivity.showError(invoice.errMsg)
                }
            }
            .execute()
    }

    interface OnItemClickListener {
        fun onItemClick(item: ItemInvoiceViewModel)
    }
}
