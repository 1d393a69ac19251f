/*
 * Lists deposit records as a vertical timeline. DepositDetailViewModel is bound in initView and is
 * expected to pass the records to addSchedule. That method rebuilds the rows, one item_scheduler
 * row per record, in the list's order.
 */
package com.ixrolix.beehive.ui.main.personal.wallet.deposit

import android.view.View
import com.ixrolix.beehive.R
import com.ixrolix.beehive.base.activity.BaseActivity
import com.ixrolix.beehive.databinding.ActivityDepositDetailBinding
import com.ixrolix.beehive.databinding.ItemSchedulerBinding
import com.ixrolix.beehive.entity.BalanceDetail
import com.ixrolix.beehive.viewModel.main.personal.DepositDetailViewModel
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Deposit records (payments and refunds) as a timeline, one item_scheduler row per record.
 */
class DepositDetailActivity : BaseActivity<ActivityDepositDetailBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_deposit_detail

    override fun initView() {
        title.setTitle("押金明细")
        title.addBackEvent { exit() }
        mViewBinding.viewModel = DepositDetailViewModel(this)
    }

    /**
     * Clears earlier rows first, so each call replaces the timeline. An empty list leaves it
     * empty.
     */
    fun addSchedule(records: List<BalanceDetail.Detail>) {
        mViewBinding.schedules.removeAllViews()
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm")
        records.forEachIndexed { index, record ->
            val row = ItemSchedulerBinding.inflate(layoutInflater, mViewBinding.schedules, true)
            // The first row has no line above its mark, the last none below.
            row.lineTop.visibility = if (index == 0) View.INVISIBLE else View.VISIBLE
            // A single record hides both connecting lines, since it is both first and last.
            row.lineBottom.visibility = if (index == records.size - 1) View.INVISIBLE else View.VISIBLE
            row.content.text = "${record.description} ${record.amount}元"
            // createTime is taken as epoch milliseconds and shown in the device's time zone.
            row.time.text = format.format(Date(record.createTime))
        }
    }
}
