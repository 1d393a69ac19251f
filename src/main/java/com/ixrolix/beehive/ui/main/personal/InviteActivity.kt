/*
 * Shows the user's invitation code and lets them share it. On setup the activity binds itself as
 * the layout's view model and requests the code once, storing it in an observable field that the
 * layout reads. The share command later passes whatever that field holds at tap time to the share
 * dialog, so sharing before the request succeeds sends the initial empty string.
 */
package com.ixrolix.beehive.ui.main.personal

import android.databinding.ObservableField

import com.chenenyu.router.annotation.Route
import com.ixrolix.beehive.R
import com.ixrolix.beehive.base.activity.BaseActivity
import com.ixrolix.beehive.base.mvvm.command.Command
import com.ixrolix.beehive.base.net.Api
import com.ixrolix.beehive.base.net.base.XApiWithoutTemplate
import com.ixrolix.beehive.common.extension.isSuccess
import com.ixrolix.beehive.common.extension.showError
import com.ixrolix.beehive.common.extension.showShare
import com.ixrolix.beehive.common.extension.showSuccess
import com.ixrolix.beehive.databinding.ActivityInviteBinding
import com.ixrolix.beehive.entity.InvitationCode
import com.ixrolix.beehive.requestEntity.BaseRequest

import io.reactivex.functions.Action

@Route("invitation")
class InviteActivity : BaseActivity<ActivityInviteBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_invite
    }

    /**
     * Starts empty and is only filled by a successful reply in initView; the binding refreshes the
     * shown code when it is set.
     */
    val invitationCode = ObservableField<String>("")

    override fun initView() {
        title.setTitle("邀请有礼")
        title.addBackEvent { exit() }
        mViewBinding.viewModel = this
        XApiWithoutTemplate<InvitationCode>(this)
            .setRequest(Api.getInstance().service.getInvitationCode(BaseRequest()))
            .onSuccess {
                // A reply can arrive without a transport error yet carry a failure flag; then its
                // message is shown and the field keeps its previous value.
                if (it.isSuccess) {
                    invitationCode.set(it.invitationCode)
                } else {
                    showError(it.errMsg)
                }
            }.execute()
    }

    /**
     * Only inviteCode varies. The other share arguments are fixed, and the outcome is reported
     * through the two callbacks.
     */
    val inviteCommand = Command<Void>(Action {
        showShare(
            type = 1,
            inviteCode = invitationCode.get()!!,
            carTypeId = 0,
            brand = "",
            url = "",
            shareContent = "",
            onSuccess = {
                showSuccess("分享成功")
            },
            onFail = {
                showError("分享失败")
            }
        )
    })


}
