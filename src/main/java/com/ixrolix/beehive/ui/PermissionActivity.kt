/*
 * Shows a full-screen permission screen whose layout binds this activity as its viewModel and
 * calls its two commands. initView builds the agreement sentence, appending two tappable titles
 * that open agreement pages through the "webBrowser" route. The button command asks for five
 * runtime permissions. Only if all are granted does it store a "permissionGranted" flag, route to
 * "main" and exit. The check-icon command only shows a notice.
 */
package com.ixrolix.beehive.ui

import android.Manifest
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import com.chenenyu.router.Router
import com.chenenyu.router.annotation.Route
import com.ixrolix.beehive.R
import com.ixrolix.beehive.base.activity.BaseActivity
import com.ixrolix.beehive.base.mvvm.command.Command
import com.ixrolix.beehive.common.extension.showError
import com.ixrolix.beehive.common.extension.showInfo
import com.ixrolix.beehive.databinding.ActivityPermissionBinding
import com.ixrolix.beehive.util.PromotionsSPUtils
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.functions.Action

@Route("permission")
class PermissionActivity : BaseActivity<ActivityPermissionBinding>() {
    override fun initView() {
        // The layout reads btnCommand and ivCheckClickCommand from this object, so they must stay
        // public properties.
        mViewBinding.viewModel = this
        getActivity()
        val tv_agreement = mViewBinding.tvAgreement
        // This is only the lead-in text. The two link spans and the joining word are appended
        // after it, in reading order.
        tv_agreement.text = "您可以在系统设置中关闭授权，但可能影响部分功能使用，请在使用权仔细阅读并同意"
        val clickableYHXY = CustomClickable(View.OnClickListener {
            Router.build("webBrowser")
                .with("url", "http://203.0.113.10:20000/static/yongHuXieYi/yongHuXieYi.html")
                .with("title", "用户协议")
                .go(getActivity()!!)
        }, resources.getColor(R.color.blue))
        val clickableYSXY = CustomClickable(View.OnClickListener {
            Router.build("webBrowser")
                .with("url", "http://203.0.113.10:20000/static/yongHuXieYi/yinSiXieYi.html")
                .with("title", "隐私协议")
                .go(getActivity()!!)
        }, resources.getColor(R.color.blue))
        val spYHXY = SpannableString("《用户协议》")
        // The span covers the whole title from 0 to its length. EXCLUSIVE_EXCLUSIVE keeps later
        // appended text from joining the link.
        spYHXY.setSpan(clickableYHXY, 0, spYHXY.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        mViewBinding.tvAgreement.append(spYHXY)
        mViewBinding.tvAgreement.append("和")
        val spSYXY = SpannableString("《隐私协议》")
        spSYXY.setSpan(clickableYSXY, 0, spSYXY.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        mViewBinding.tvAgreement.append(spSYXY)
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans.
        mViewBinding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        // A transparent highlight stops a coloured block from showing behind a link while it is
        // pressed.
        mViewBinding.tvAgreement.highlightColor = resources.getColor(R.color.transparent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setNeedTitle(false)
        setFullScreen(true)
        // The title and full-screen flags are set before super.onCreate, so they are already in
        // place when the base creation runs.
        super.onCreate(savedInstanceState)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_permission
    }

    /**
     * RxPermissions emits one Boolean for the combined request. It is true only when every listed
     * permission is granted, and a single denial sends the flow to the error branch.
     */
    val btnCommand: Command<Void> = Command<Void>(Action {
        //获取权限
        RxPermissions(getActivity()!!)
            .request(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CHANGE_WIFI_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE
            ).subscribe { aBoolean ->
                if (aBoolean!!) {
                    PromotionsSPUtils.putPromotions(getActivity()!!, "permissionGranted", true)
                    go("main")
                    exit()
                } else {
                    showError("无法获取所需权限")
                }
            }
    })

    val ivCheckClickCommand: Command<Void> = Command<Void>(Action {
        showInfo("基础权限，不可取消")
    })

    /**
     * A link span that gives its click to the wrapped listener. Its updateDrawState replaces the
     * default link look with the given colour and no underline.
     */
    class CustomClickable(onClickListener: View.OnClickListener, color: Int) :
        ClickableSpan(), View.OnClickListener {
        private val mListener: View.OnClickListener
        private val color: Int
        override fun updateDrawState(ds: TextPaint) {
            ds.color = color
            ds.isUnderlineText = false
        }

        override fun onClick(widget: View) {
            mListener.onClick(widget)
        }

        init {
            mListener = onClickListener
            this.color = color
        }
    }

}
