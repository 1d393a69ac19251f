/*
 * Shows a web page whose address and optional title come from intent extras. The URL is handed to
 * the layout through the html field, but only when the network is available. The WebView is set up
 * with JavaScript and DOM storage on, and with file access, form saving and caching off. A passed
 * title always takes priority, and the page's own title is used only when none was given.
 */
package com.ixrolix.beehive.ui.main

import android.databinding.ObservableField
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView

import com.chenenyu.router.Router
import com.chenenyu.router.annotation.InjectParam
import com.chenenyu.router.annotation.Route
import com.ixrolix.beehive.R
import com.ixrolix.beehive.base.activity.BaseActivity
import com.ixrolix.beehive.common.extension.showError
import com.ixrolix.beehive.databinding.ActivityWebBinding
import com.ixrolix.beehive.util.NetUtils

@Route("webBrowser") class WebActivity: BaseActivity<ActivityWebBinding>() {

    @InjectParam
    var url = ""
    @InjectParam(key = "title")
    var titleMsg = ""
    /**
     * Holds the page URL, not markup, and stays unset when offline.
     */
    val html = ObservableField<String>()

    override fun getLayoutId(): Int = R.layout.activity_web

    override fun initView() {
        // Injection comes before setTitle, so the passed title is shown at once.
        Router.injectParams(this)
        title.setTitle(titleMsg)
        title.addBackEvent {
            exit()
        }
        mViewBinding.viewModel = this
        if (NetUtils.isNetworkAvailable(activity)) {
            html.set(url)
        } else {
            showError("无法连接到网络")
        }
        val ws = mViewBinding.web.settings
        // A secure page will not load insecure sub-resources.
        ws.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        ws.javaScriptEnabled = true
        ws.allowFileAccess = false
        ws.allowFileAccessFromFileURLs = false
        ws.allowUniversalAccessFromFileURLs = false
        ws.databaseEnabled = true
        ws.domStorageEnabled = true //启用存储HTML5API，例如与存储和数据库
        ws.saveFormData = false //禁止保存表单数据
        ws.setAppCacheEnabled(false) //关闭缓存cache
        // Every load goes to the network, which matches the disabled app cache above.
        ws.cacheMode = WebSettings.LOAD_NO_CACHE
        // Together with the wide viewport, this zooms the page out to fit the screen width.
        ws.loadWithOverviewMode = true
        ws.useWideViewPort = true //支持viewport
        mViewBinding.web.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                // A non-empty passed title wins, so the page's title is ignored in that case.
                if (titleMsg.isNotEmpty()) return
                if (title == null) return
                this@WebActivity.title.setTitle(title)
            }
        }
    }
}
