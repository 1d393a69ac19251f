/*
 * Lets the user pick the next use time and sends it to the server. The plus and minus commands
 * step the day, and the time picker sets the hour and minute. Both work through the shared
 * calendar and write the result back to current. The save command posts the chosen time only if it
 * lies in the future. initView must run before any command, because it sets the lateinit current
 * and calendar.
 */
package com.ixrolix.beehive.ui.main

import io.reactivex.functions.Action
import android.databinding.ObservableField

import com.chenenyu.router.Router
import com.chenenyu.router.annotation.InjectParam
import com.chenenyu.router.annotation.Route
import com.ixrolix.beehive.R
import com.ixrolix.beehive.base.activity.BaseActivity
import com.ixrolix.beehive.base.mvvm.command.Command
import com.ixrolix.beehive.base.net.Api
import com.ixrolix.beehive.base.net.base.XApi
import com.ixrolix.beehive.databinding.ActivityNextBinding
import com.ixrolix.beehive.util.AlertUtil
import com.ixrolix.beehive.util.DateUtils

import java.util.Calendar
import java.util.Date
import java.util.HashMap

@Route("next") class NextActivity: BaseActivity<ActivityNextBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_next

    /**
     * 订单id
     */
    @InjectParam
    var orderId = 0

    /**
     * Filled from the "userPackageId" extra by the generated injector, and stays 0 when that extra
     * is absent.
     */
    @InjectParam
    var userPackageId: Long = 0

    /**
     * The selected moment, which every command and the picker both read and replace.
     */
    lateinit var current: Date

    var date = ObservableField("")
    var week = ObservableField("")

    val plusCommand: Command<Void> = Command<Void>(Action {
        // The calendar is reset from current before adding, so the step always starts from the
        // shown selection. For example, 31 March plus one day gives 1 April.
        calendar.time = current
        calendar.add(Calendar.DATE, 1)
        current = calendar.time
        date.set(DateUtils.formatDateCustom(current, "MM月dd日"))
        week.set(DateUtils.date2Week(current))
    })

    val minusCommand: Command<Void> = Command<Void>(Action {
        calendar.time = current
        calendar.add(Calendar.DATE, -1)
        current = calendar.time
        date.set(DateUtils.formatDateCustom(current, "MM月dd日"))
        week.set(DateUtils.date2Week(current))
    })

    val setNextUseTimeCommand: Command<Void> = Command<Void>(Action {
        // Only future times are sent. A time earlier today, such as 09:00 when it is 10:15, gets
        // the error toast instead.
        if (current.time > System.currentTimeMillis()) {
            val param = HashMap<String, Any>()
            // Ids of 0 mean no value was passed and are left out of the request.
            if (orderId > 0) param["orderId"] = orderId
            if (userPackageId > 0) param["userPackageId"] = userPackageId
            // The chosen time is sent as epoch milliseconds.
            param["userTime"] = current.time
            // The screen closes only after a successful response.
            XApi<Any>(this@NextActivity).setRequest(Api.getInstance().service.setNextUseTime(param)).showLoading(true).onSuccess {
                finish()
            }.execute()
        } else {
            AlertUtil.getInstance().getToast(this@NextActivity, "请选择正确的时间").error().start()
        }
    })

    lateinit var calendar: Calendar

    override fun initView() {
        // Injection runs first, so orderId and userPackageId hold the intent values before any
        // command can use them.
        Router.injectParams(this)
        title.setTitle("请选择下次用车时间")
        title.setLeftImage(R.mipmap.close)
        title.setRightImage(R.mipmap.ic_info)
        title.addLeftEvent {
            finish()
        }

        mViewBinding.viewModel = this
        // The initial selection is now, so seconds and milliseconds stay from this moment. For
        // example, at 10:15:42, picking 14:30 gives 14:30:42 on the selected day.
        current = Date(System.currentTimeMillis())
        calendar = Calendar.getInstance()
        calendar.time = current
        date.set(DateUtils.formatDateCustom(current, "MM月dd日"))
        week.set(DateUtils.date2Week(current))
        // Only the hour and minute are set, so the calendar keeps whatever day plus or minus last
        // chose.
        mViewBinding.pickTime.setOnTimeChangedListener { timePicker, hourOfDay, minute ->
            calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
            calendar.set(Calendar.MINUTE, minute)
            current = calendar.time
        }
    }
}
