/*
 * Loads the deposit refund schedules and shows the one for refundId. initView injects the id, then
 * requests the schedules with a loading message. On success it picks the matching record and hands
 * it to showSchedule. That method writes the amount and rebuilds one item_scheduler row per
 * timeline step, in the order the server sends them. Any failure ends in an error dialog that
 * closes the screen.
 */
package com.ixrolix.beehive.ui.main.personal.wallet.deposit

import android.view.View
import com.chenenyu.router.Router
import com.chenenyu.router.annotation.InjectParam
import com.chenenyu.router.annotation.Route
import com.ixrolix.beehive.R
import com.ixrolix.beehive.base.activity.BaseActivity
import com.ixrolix.beehive.base.net.Api
import com.ixrolix.beehive.base.net.base.XApiWithoutTemplate
import com.ixrolix.beehive.common.extension.isSuccess
import com.ixrolix.beehive.common.extension.showError
import com.ixrolix.beehive.databinding.ActivityRefundScheduleBinding
import com.ixrolix.beehive.databinding.ItemSchedulerBinding
import com.ixrolix.beehive.entity.RefundSchedule
import com.ixrolix.beehive.requestEntity.RefundScheduleRequest
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Progress of the deposit refund refundId: its amount and one item_scheduler row per step of its
 * timeline, oldest first.
 */
@Route("refundSchedule")
class RefundScheduleActivity : BaseActivity<ActivityRefundScheduleBinding>() {

    @InjectParam
    var refundId: Long = 0

    override fun getLayoutId(): Int = R.layout.activity_refund_schedule

    override fun initView() {
        // Must precede the request below, which reads refundId.
        Router.injectParams(this)
        title.setTitle("退款进度")
        title.addBackEvent { exit() }
        XApiWithoutTemplate<RefundSchedule>(this)
                .setLoadingMessage("正在获取退款进度")
                .setRequest(Api.instance.service.refundSchedule(RefundScheduleRequest(refundId)))
                .onSuccess {
                    if (it.isSuccess()) {
                        // Prefers the record whose id equals refundId, otherwise the first record.
                        // So a refundId of 0 with no matching record still shows the first
                        // schedule.
                        val schedule = it.records.firstOrNull { record -> record.id == refundId } ?: it.records.firstOrNull()
                        if (schedule != null) {
                            showSchedule(schedule)
                        } else {
                            // An empty record list lands here.
                            showError("未找到退款记录") { exit() }
                        }
                    } else {
                        // The server answered but reported a failure; its message is shown.
                        showError(it.errMsg) { exit() }
                    }
                }
                .execute()
    }

    /**
     * Clears earlier rows, so the timeline is rebuilt rather than appended to.
     */
    private fun showSchedule(schedule: RefundSchedule.Schedule) {
        mViewBinding.amount.text = "退款金额 ${schedule.amount}元"
        mViewBinding.schedules.removeAllViews()
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm")
        val steps = schedule.timelines
        steps.forEachIndexed { index, step ->
            val row = ItemSchedulerBinding.inflate(layoutInflater, mViewBinding.schedules, true)
            // The first row has no line above its mark, the last none below.
            row.lineTop.visibility = if (index == 0) View.INVISIBLE else View.VISIBLE
            // A single step hides both lines.
            row.lineBottom.visibility = if (index == steps.size - 1) View.INVISIBLE else View.VISIBLE
            row.content.text = step.description
            // step.time is taken as epoch milliseconds.
            row.time.text = format.format(Date(step.time))
        }
    }
}
