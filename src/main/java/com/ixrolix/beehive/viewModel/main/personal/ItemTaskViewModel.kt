/*
 * Backs one row of a personal task list, exposing observable fields for data binding that the init
 * block fills once from the task's state and code. The single awareCommand branches on buttonType:
 * type 1 posts an award claim, and type 2 starts an action chosen by the task's code, such as
 * sharing, turning sharing on or opening a web page. Several of those actions end in
 * requestToComplete, which reports completion to the server and sends an RxBus event on success.
 * Every network call goes through XApiWithoutTemplate and shows the server's errMsg when the
 * response is not a success.
 */
package com.ixrolix.beehive.viewModel.main.personal

import android.databinding.ObservableBoolean
import android.databinding.ObservableField
import android.databinding.ObservableInt
import com.chenenyu.router.Router
import com.ixrolix.beehive.base.activity.BaseActivity
import com.ixrolix.beehive.base.mvvm.command.Command
import com.ixrolix.beehive.base.net.Api
import com.ixrolix.beehive.base.net.base.XApiWithoutTemplate
import com.ixrolix.beehive.common.dialog.AwareDialog
import com.ixrolix.beehive.common.extension.getSubscribedPackage
import com.ixrolix.beehive.common.extension.isSuccess
import com.ixrolix.beehive.common.extension.showError
import com.ixrolix.beehive.common.extension.showShare
import com.ixrolix.beehive.common.extension.showSuccess
import com.ixrolix.beehive.entity.BaseOldEntity
import com.ixrolix.beehive.entity.SubscribedPackage
import com.ixrolix.beehive.entity.Task
import com.ixrolix.beehive.requestEntity.AwareTaskRequest
import com.ixrolix.beehive.requestEntity.CompleteShareTaskRequest
import com.ixrolix.beehive.requestEntity.ToggleShareRequest
import com.ixrolix.beehive.util.Cache
import com.ixrolix.beehive.util.rxBus.RxBus
import com.google.gson.GsonBuilder
import io.reactivex.functions.Action

class ItemTaskViewModel(private val task: Task.TaskDetail,
                        private val mActivity: BaseActivity<*>,
                        private val userPackageId: Long) {
    val taskName = ObservableField<String>()

    val taskContent = ObservableField<String>()

    val isComplete = ObservableBoolean(false)

    val canAware = ObservableBoolean(false)

    val taskFee = ObservableField<String>()

    val icon = ObservableField<String>()

    //按钮状态：领取奖励为1，前往任务为2
    val buttonType = ObservableInt(1)

    val isShowButton = ObservableBoolean(true)

    /**
     * Read from the activity's Cache under "subscribed_package" on every access, so it reflects
     * whatever was last stored there; null when nothing is cached.
     */
    private val subscribedPackage: SubscribedPackage.Package?
        get() = Cache.get(mActivity).getAsObject("subscribed_package") as SubscribedPackage.Package?

    val awareCommand = Command<Void>(Action {
        //领取奖励
        if (buttonType.get() == 1)
            // Reached with buttonType 1, which init leaves in place for tasks in state 1 or 2 and
            // for codes it does not switch.
            XApiWithoutTemplate<BaseOldEntity>(mActivity)
                    .setRequest(Api.getInstance().service.awareTask(AwareTaskRequest(userPackageId, task.userTask.id)))
                    .onSuccess { baseOldEntity ->
                        if (baseOldEntity.isSuccess()) {
                            // Cleared before the dialog opens so the award cannot be claimed again
                            // from this row.
                            canAware.set(false)
                            AwareDialog(mActivity, task.balance.toString()).setOnClick {
                                // Clicking the dialog opens the balance detail screen with type 8.
                                Router.build("balanceDetail").with("type", 8).go(mActivity)
                            }.show()
                        } else
                            mActivity.showError(baseOldEntity.errMsg)
                    }.execute()
        else {
            //前往xx任务
            when (task.code) {
                "invitation", "daily_invitation" -> {//邀请好友
                    // The task's detail string is parsed as JSON to get the invitation code passed
                    // to the share sheet.
                    val info = GsonBuilder().create()
                            .fromJson(task.userTask.detail, Task.TaskDetail.Info.Detail::class.java)
                    mActivity.showShare(1,
                            info.invitationCode, 0, "", "", "",
                            { mActivity.showSuccess("分享成功") }, {})
                }
                "shareCar", "daily_shareCar" -> { //租车分享
                    // Only the share's success callback reports completion; the other callback
                    // does nothing.
                    mActivity.showShare(2, "", 0, "", "", "",
                            {
                                requestToComplete()
                            }, {})
                }
                "setShare", "daily_setShare" -> {
                    //设置分享
                    val subscribedPackage = subscribedPackage
                    // When no package is cached, no request is sent and nothing is shown.
                    if (subscribedPackage != null)
                        XApiWithoutTemplate<BaseOldEntity>(mActivity)
                                .setRequest(Api.getInstance().service.toggleShareState(ToggleShareRequest(subscribedPackage.id, 1)))
                                .onSuccess { baseOldEntity ->
                                    if (baseOldEntity.isSuccess())
                                        mActivity.showSuccess("分享开关已打开")
                                    else mActivity.showError(baseOldEntity.errMsg)
                                }.execute()
                }
                "learn", "daily_learn" -> {
                    // Completion is requested right after navigation, without waiting for anything
                    // on the page.
                    Router.build("webBrowser")
                            .with("url", "http://static.example/task/pages/index.html")
                            .go(mActivity)
                    requestToComplete()
                }
                else -> {
                    //其他任务
                    mActivity.showError("无法获取该任务信息")
                }
            }
        }
    })

    /**
     * Example: state 0 with code "learn" gives isComplete false, the incomplete icon and a shown
     * button, then switchToComplete sets buttonType 2 and canAware true; state 1 gives the
     * complete icon, canAware true and buttonType 1; state 2 hides the button and leaves canAware
     * false.
     */
    init {
        taskName.set(task.name)
        // The remark's HTML line breaks become newlines for plain-text display.
        taskContent.set(task.remark.replace("<br/>", "\n"))
        isComplete.set(task.userTask.state == 1 || task.userTask.state == 2)
        taskFee.set(task.balance.toString() + "元奖励金")

        icon.set(if (task.userTask.state == 1) task.completeImg else task.incompleteImg)
        canAware.set(task.userTask.state == 1 && task.userTask.state != 2)
        isShowButton.set(task.userTask.state != 2)

        if (task.userTask.state != 1 && task.userTask.state != 2) {
            //未完成的任务按类型切换按钮
            when (task.code) {
                "invitation", "daily_invitation" -> switchToComplete()
                "setShare", "daily_setShare" -> switchToComplete()
                "learn", "daily_learn" -> switchToComplete()
                "shareCar", "daily_shareCar" -> switchToComplete()
                "shareOrder", "daily_shareOrder" -> {
                    // Share-order tasks get no button while incomplete; awareCommand has no branch
                    // for this code and would fall to its error message.
                    isShowButton.set(false)
                }
            }
        }
    }

    /**
     * Uses the getSubscribedPackage extension rather than the cached property; with no package, id
     * 0 is sent.
     */
    private fun requestToComplete() {
        val subscribedPackage = mActivity.getSubscribedPackage()
        val pid: Long
        pid = subscribedPackage?.id ?: 0
        XApiWithoutTemplate<BaseOldEntity>(mActivity)
                .setRequest(Api.getInstance().service.completeShareTask(CompleteShareTaskRequest(pid, task.id)))
                .onSuccess { baseOldEntity ->
                    if (baseOldEntity.isSuccess())
                        // On success, sends event 65557 on the RxBus for listeners elsewhere.
                        RxBus.get().send(65557)
                    else mActivity.showError(baseOldEntity.errMsg)
                }.execute()
    }

    /**
     * Turns the row into a go-to-task button: buttonType 2 routes awareCommand to the
     * code-specific action, and canAware true keeps it enabled.
     */
    private fun switchToComplete() {
        isShowButton.set(true)
        buttonType.set(2)
        canAware.set(true)
    }

}
