/*
 * Extension helpers shared by activities and fragments: a bottom-sheet share dialog, a call dialog
 * that requests a permission first, lookups of objects from Cache, toast and loading wrappers
 * around AlertUtil, result-code checks and view visibility toggles. In showShare, the share type
 * picks the link and text, and one ShareParams and one listener are wired to every platform
 * button. The file-level dialog slot is written when the share sheet is shown and read by its
 * buttons to close it. The @JvmName plain functions at the end forward to the extensions, with the
 * receiver passed as the first argument.
 */
package com.ixrolix.beehive.common.extension

import android.Manifest
import android.app.Activity
import android.databinding.DataBindingUtil
import android.support.v4.app.Fragment
import android.view.View
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.tencent.qzone.QZone
import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.wechat.moments.WechatMoments
import com.afollestad.materialdialogs.MaterialDialog
import com.ixrolix.beehive.R
import com.ixrolix.beehive.base.EnviromentConfig
import com.ixrolix.beehive.base.activity.BaseActivity
import com.ixrolix.beehive.base.net.base.HttpResult
import com.ixrolix.beehive.databinding.DialogShareBinding
import com.ixrolix.beehive.entity.BaseOldEntity
import com.ixrolix.beehive.entity.SubscribedPackage
import com.ixrolix.beehive.entity.SysConfig
import com.ixrolix.beehive.util.AlertUtil
import com.ixrolix.beehive.util.Cache
import com.ixrolix.beehive.util.SystemUtils
import com.tbruyelle.rxpermissions2.RxPermissions
import java.util.HashMap
import me.shaohui.bottomdialog.BaseBottomDialog
import me.shaohui.bottomdialog.BottomDialog

const val WXID: String = "YOUR_WECHAT_APP_ID"

/**
 * Holds the last share sheet shown. Each showShare call overwrites it, and the buttons read it at
 * click time, so a button on an older sheet dismisses whichever sheet is stored now.
 */
private var dialog: BaseBottomDialog? = null

/**
 * onSuccess runs when a platform reports completion and onFail when it reports an error. A cancel
 * calls neither. A type other than 1, 2 or 3 shares the given url and shareContent unchanged.
 */
fun BaseActivity<*>.showShare(type: Int,
                              inviteCode: String,
                              carTypeId: Int,
                              brand: String,
                              shareContent: String,
                              url: String,
                              onSuccess: () -> Unit,
                              onFail: () -> Unit) {
    dialog = BottomDialog.create(supportFragmentManager)
            .setViewListener {
                var imgUrl = "http://www.carshare.example/static/icon/icons_share1.jpg"
                var shareUrl = url
                var title = "苏打出行"
                var content = shareContent
                // Type 1 ignores url and puts inviteCode into the text. Type 2 builds the link
                // from the cached subscribed package's id and vinNum, so it needs that cache
                // entry: with none, the !! throws NullPointerException. Type 3 appends carTypeId
                // to the environment's base URL and puts brand into the text.
                when (type) {
                    1 -> {
                        shareUrl = "http://www.carshare.example/share.html"
                        content = "使用我的邀请码 $inviteCode 注册苏打出行, 认证成功即送30元优惠券! "
                    }
                    2 -> {
                        imgUrl = "http://static.carshare.example/package/wxShareCarIcon.jpg"
                        shareUrl = "http://static.carshare.example/package/share.html?id=" + getSubscribedPackage()!!.id + "&carId=${getSubscribedPackage()!!.vinNum}"
                        content = "我在你身边停了一辆苏打共享汽车，快来使用吧！"
                    }
                    3 -> {
                        // The car type id is the value of "cti". For example, carTypeId 7 gives
                        // "carShare/index.html?cti=7".
                        shareUrl = EnviromentConfig.getBaseUrl() + "carShare/index.html?cti=$carTypeId"
                        content = "总要出去走走，为什么不趁现在？全新${brand}四舍五入不要钱，你还等什么呢？ "
                    }
                }
                // If binding the inflated view yields null, no button gets a listener, and the
                // sheet shows but does nothing.
                val bind = DataBindingUtil.bind<DialogShareBinding>(it)
                bind?.let {

                    // One ShareParams and one listener are built per sheet and reused by all four
                    // platform buttons, so every platform receives the same title, link, image and
                    // text.
                    val sp = Platform.ShareParams()
                    val shareListener = object : PlatformActionListener {
                        override fun onComplete(p0: Platform?, p1: Int, p2: HashMap<String, Any>?) {
                            onSuccess()
                        }

                        override fun onCancel(p0: Platform?, p1: Int) {

                        }

                        override fun onError(p0: Platform?, p1: Int, p2: Throwable?) {
                            onFail()
                        }

                    }
                    sp.setTitle(title)
                    sp.setTitleUrl(shareUrl)
                    sp.setUrl(shareUrl)
                    sp.setImageUrl(imgUrl)
                    sp.setText(content)
                    // Cancel only closes the sheet, so neither onSuccess nor onFail runs.
                    bind.cancel.setOnClickListener {
                        dialog?.dismiss()
                    }

                    // Each platform button attaches the shared listener before calling share and
                    // closes the sheet right after. The result arrives later through the listener,
                    // not from this click.
                    bind.shareToWechatCircle.setOnClickListener {
                        sp.setShareType(Platform.SHARE_WEBPAGE)
                        val s = ShareSDK.getPlatform(WechatMoments.NAME)
                        s.platformActionListener = shareListener
                        // 执行图文分享
                        s.share(sp)

                        dialog?.dismiss()
                    }

                    bind.shareToWechat.setOnClickListener {
                        sp.setShareType(Platform.SHARE_WEBPAGE)
                        val s = ShareSDK.getPlatform(Wechat.NAME)
                        s.platformActionListener = shareListener
                        // 执行图文分享
                        s.share(sp)
                        dialog?.dismiss()
                    }
                    bind.shareToQq.setOnClickListener {
                        sp.setShareType(Platform.SHARE_WEBPAGE)
                        val s = ShareSDK.getPlatform(QQ.NAME)
                        s.platformActionListener = shareListener
                        // 执行图文分享
                        s.share(sp)
                        dialog?.dismiss()
                    }
                    bind.shareToQzone.setOnClickListener {
                        val s = ShareSDK.getPlatform(QZone.NAME)
                        s.platformActionListener = shareListener
                        // 执行图文分享
                        s.share(sp)
                        // share to qzone in here
                        dialog?.dismiss()
                    }
                }
            }
            .setLayoutRes(R.layout.dialog_share)
            .setDimAmount(0.5f)
            .show()
}


/**
 * The nullable cast returns null when no subscribed package has been cached.
 */
fun BaseActivity<*>.getSubscribedPackage(): SubscribedPackage.Package? = Cache.get(
        this.activity).getAsObject("subscribed_package") as SubscribedPackage.Package?


fun Activity.showCallDialog() {
    MaterialDialog.Builder(this)
            .content("01000000000")
            .positiveText("拨打")
            .negativeText("取消")
            .onPositive { dialog, _ ->
                dialog.dismiss()
                // The permission is requested only after the user confirms. If it is denied, an
                // error toast shows instead of placing the call.
                val rxPermissions = RxPermissions(this)
                rxPermissions.request(Manifest.permission.CALL_PHONE).subscribe {
                    if (it)
                        SystemUtils.callPhone(this@showCallDialog, "01000000000")
                    else
                        showError("无法获得电话权限")
                }
            }
            .show()
}


/**
 * Returns null when nothing is cached under "config".
 */
fun Activity.getConfig(): SysConfig? = Cache.get(this).getAsObject("config") as SysConfig?


fun Fragment.showInfo(msg: String, onDismiss: () -> Unit) {
    // The fragment variants pass the host activity as the context for AlertUtil.
    AlertUtil.getInstance().getToast(activity, msg).start(onDismiss)
}

/**
 * The Int overloads turn the resource id into a string and hand it to the String form, or build
 * the same toast directly.
 */
fun Fragment.showInfo(msg: Int, onDismiss: () -> Unit) {
    showInfo(resources.getString(msg), onDismiss)
}

fun Fragment.showInfo(msg: Int) {
    AlertUtil.getInstance().getToast(activity, resources.getString(msg)).start()
}

fun Fragment.showInfo(msg: String) {
    AlertUtil.getInstance().getToast(activity, msg).start()
}

fun Fragment.showSuccess(msg: Int) {
    // success() and error() pick the toast's style before start() shows it.
    AlertUtil.getInstance().getToast(activity, resources.getString(msg)).success().start()
}

fun Fragment.showSuccess(msg: String) {
    AlertUtil.getInstance().getToast(activity, msg).success().start()
}

fun Fragment.showSuccess(msg: String, onDismiss: () -> Unit) {
    AlertUtil.getInstance().getToast(activity, msg).success().start(onDismiss)
}

fun Fragment.showSuccess(msg: Int, onDismiss: () -> Unit) {
    showSuccess(resources.getString(msg), onDismiss)
}

fun Fragment.showError(msg: Int) {
    AlertUtil.getInstance().getToast(activity, resources.getString(msg)).error().start()
}

fun Fragment.showError(msg: String) {
    AlertUtil.getInstance().getToast(activity, msg).error().start()
}


fun Fragment.showError(msg: String, onDismiss: () -> Unit) {
    AlertUtil.getInstance().getToast(activity, msg).success().error().start(onDismiss)
}


fun Fragment.showError(msg: Int, onDismiss: () -> Unit) {
    showError(resources.getString(msg), onDismiss)
}

/**
 * These calls only open a loading indicator. closeLoading goes through the same
 * AlertUtil.getInstance() to close it.
 */
fun Fragment.showLoading() {
    AlertUtil.getInstance().getLoading(activity, "")
}

fun Fragment.showLoading(msg: String) {
    AlertUtil.getInstance().getLoading(activity, msg)
}

fun Fragment.showLoading(msg: Int) {
    showLoading(resources.getString(msg))
}

fun Fragment.closeLoading() {
    AlertUtil.getInstance().closeLoading()
}


/**
 * The activity variants mirror the fragment ones, with the activity itself as the context.
 */
fun Activity.showInfo(msg: String, onDismiss: () -> Unit) {
    AlertUtil.getInstance().getToast(this, msg).start(onDismiss)
}

fun Activity.showInfo(msg: Int, onDismiss: () -> Unit) {
    showInfo(resources.getString(msg), onDismiss)
}

fun Activity.showInfo(msg: Int) {
    AlertUtil.getInstance().getToast(this, resources.getString(msg)).start()
}

fun Activity.showInfo(msg: String) {
    AlertUtil.getInstance().getToast(this, msg).start()
}

fun Activity.showSuccess(msg: Int) {
    AlertUtil.getInstance().getToast(this, resources.getString(msg)).success().start()
}

fun Activity.showSuccess(msg: String) {
    AlertUtil.getInstance().getToast(this, msg).success().start()
}

fun Activity.showSuccess(msg: String, onDismiss: () -> Unit) {
    AlertUtil.getInstance().getToast(this, msg).success().start(onDismiss)
}

fun Activity.showSuccess(msg: Int, onDismiss: () -> Unit) {
    showSuccess(resources.getString(msg), onDismiss)
}

fun Activity.showError(msg: Int) {
    AlertUtil.getInstance().getToast(this, resources.getString(msg)).error().start()
}

fun Activity.showError(msg: String) {
    AlertUtil.getInstance().getToast(this, msg).error().start()
}

fun Activity.showError(msg: String, onDismiss: () -> Unit) {
    AlertUtil.getInstance().getToast(this, msg).success().error().start(onDismiss)
}


fun Activity.showError(msg: Int, onDismiss: () -> Unit) {
    showError(resources.getString(msg), onDismiss)
}

/**
 * Only the exact code "10000" counts as success: "10000" gives true and "10001" gives false.
 */
fun HttpResult<*>.oldSuccess(): Boolean = result.equals("10000")

fun BaseOldEntity.isSuccess(): Boolean = result.equals("10000")

/**
 * GONE also removes the view from layout, unlike INVISIBLE, which keeps its space.
 */
fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

// The same helpers in the form that takes the receiver as the first argument, as the view models call them.
@JvmName("showErrorOn")
fun showError(activity: Activity, msg: String) = activity.showError(msg)

@JvmName("showErrorOn")
fun showError(activity: Activity, msg: String, onDismiss: () -> Unit) = activity.showError(msg, onDismiss)

@JvmName("showSuccessOn")
fun showSuccess(activity: Activity, msg: String) = activity.showSuccess(msg)

@JvmName("showSuccessOn")
fun showSuccess(activity: Activity, msg: String, onDismiss: () -> Unit) = activity.showSuccess(msg, onDismiss)

@JvmName("showCallDialogOn")
fun showCallDialog(activity: Activity) = activity.showCallDialog()

@JvmName("getConfigOf")
fun getConfig(activity: Activity) = activity.getConfig()

/**
 * Lets callers pass the entity as an argument and get the same "10000" check.
 */
@JvmName("isSuccessOf")
fun isSuccess(entity: BaseOldEntity) = entity.isSuccess()

/**
 * A property named isSuccess gets a JVM getter named isSuccess(BaseOldEntity), which would clash
 * with the extension function, so the getter is renamed.
 */
val BaseOldEntity.isSuccess: Boolean
    @JvmName("isSuccessValue") get() = isSuccess()

@JvmName("goneOf")
fun gone(view: View) = view.gone()

@JvmName("visibleOf")
fun visible(view: View) = view.visible()

/**
 * Only the String form without a callback has a plain-function version here.
 */
@JvmName("showInfoOn")
fun showInfo(activity: Activity, msg: String) = activity.showInfo(msg)
