/*
 * Backs the drawer's bindings. ObservableFields hold the text, and the Commands route to screens
 * through the activity's go(). The constructor registers on RxBus, ties unregistration to the
 * activity's DESTROY event and calls update() once. update() then resets the fields when there is
 * no staff user; otherwise it sets the phone at once and the other fields from two network
 * replies.
 */
package com.ixrolix.beehive.viewModel.main

import android.databinding.ObservableBoolean
import android.databinding.ObservableField
import com.ixrolix.beehive.base.activity.BaseActivity
import com.ixrolix.beehive.base.mvvm.command.Command
import com.ixrolix.beehive.base.net.Api
import com.ixrolix.beehive.base.net.base.XApi
import com.ixrolix.beehive.base.net.base.XApiWithoutTemplate
import com.ixrolix.beehive.common.extension.isSuccess
import com.ixrolix.beehive.entity.StaffUserStatus
import com.ixrolix.beehive.entity.UnreadMessageCount
import com.ixrolix.beehive.requestEntity.BaseRequest
import com.ixrolix.beehive.util.rxBus.RxBus
import com.ixrolix.beehive.util.rxBus.Subscribe
import com.trello.rxlifecycle2.android.ActivityEvent
import io.reactivex.functions.Action

/**
 * The drawer (main_menu): masked phone number, licence authentication state and the unread
 * message badge, refreshed on creation and on every user change (RxBus 65536, sent by
 * MainActivity after it refreshed the cached staff info); each row opens its screen.
 */
class MainMenuViewModel(private val mActivity: BaseActivity<*>) {

    /**
     * These start empty so the bindings show nothing until update() fills them.
     */
    val phone = ObservableField<String>("")
    val authentication = ObservableField<String>("")
    val unreadMessageCount = ObservableField<String>("")
    val showUnreadCount = ObservableBoolean(false)

    val toSettingCommand = Command<Void>(Action { mActivity.go("setting") })
    val toMessageCommand = Command<Void>(Action { mActivity.go("message") })
    val toItineraryCommand = Command<Void>(Action { mActivity.go("itinerary") })
    val toInviteCommand = Command<Void>(Action { mActivity.go("invitation") })
    val toPromotionCommand = Command<Void>(Action { mActivity.go("promotions") })
    val toPersonalCommand = Command<Void>(Action { mActivity.go("personal") })
    val toWalletCommand = Command<Void>(Action { mActivity.go("wallet") })

    init {
        RxBus.get().register(this)
        // Registered for as long as the activity lives.
        mActivity.lifecycle().filter { it == ActivityEvent.DESTROY }.subscribe { RxBus.get().unRegister(this) }
        // Fills the fields right away instead of waiting for the first 65536 event.
        update()
    }

    /**
     * RxBus calls this by reflection on the sender's thread, because no threadMode is given.
     */
    @Subscribe(code = 65536)
    fun update() {
        val user = mActivity.getStaffUser()
        // With no cached user, all four fields are cleared and no request is made.
        if (user == null) {
            phone.set("")
            authentication.set("")
            unreadMessageCount.set("")
            showUnreadCount.set(false)
            return
        }
        val mobile = user.staffInfo.mobileNo
        // Keeps the first three characters and the eighth to eleventh, so "12345678901" becomes
        // "123****8901". Shorter numbers are shown whole, and characters past the eleventh are
        // dropped.
        phone.set(if (mobile.length >= 11) mobile.substring(0, 3) + "****" + mobile.substring(7, 11) else mobile)

        // The two requests are independent, and each field changes only in its own onSuccess.
        XApi<StaffUserStatus>(mActivity)
                .setRequest(Api.instance.service.getStaffUserStatus())
                .showLoading(false)
                .onSuccess {
                    authentication.set(authenticationText(it.state))
                }
                .execute()

        XApiWithoutTemplate<UnreadMessageCount>(mActivity)
                .setRequest(Api.instance.service.getUnreadMessageCount(BaseRequest()))
                .showLoading(false)
                .onSuccess {
                    // Only a reply that passes isSuccess() changes the badge. A count of 150 shows
                    // "99+", and a count of 0 sets "0" but hides the badge.
                    if (it.isSuccess()) {
                        unreadMessageCount.set(if (it.count > 99) "99+" else "${it.count}")
                        showUnreadCount.set(it.count > 0)
                    }
                }
                .execute()
    }

    companion object {
        /** The words for a licence state (StaffUserStatus.state), as the drawer and the personal centre show it. */
        fun authenticationText(state: Int) = when (state) {
            0 -> "未认证"
            1 -> "已认证"
            2 -> "认证审核中"
            3 -> "认证失败"
            else -> "认证已过期"
        }
    }
}
