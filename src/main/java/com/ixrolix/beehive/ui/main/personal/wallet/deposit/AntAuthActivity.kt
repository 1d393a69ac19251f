/*
 * Hosts a credit-authorization web page in a WebView and loads the url passed in through the
 * router. The WebView client watches navigation. A request whose URL holds the callback path sets
 * isSuccess. Each finished page gets a script that points its ".no-auth" button at the "#####"
 * marker. On page finish, a set isSuccess shows a success message that exits, and a finished URL
 * containing the marker exits at once. The url must be injected before it is checked and published
 * through renderUrl.
 */
package com.ixrolix.beehive.ui.main.personal.wallet.deposit

import android.databinding.ObservableField
import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.chenenyu.router.Router
import com.chenenyu.router.annotation.InjectParam
import com.chenenyu.router.annotation.Route
import com.ixrolix.beehive.R
import com.ixrolix.beehive.base.activity.BaseActivity
import com.ixrolix.beehive.common.extension.showError
import com.ixrolix.beehive.common.extension.showSuccess
import com.ixrolix.beehive.databinding.ActivityAntAuthBinding
import com.ixrolix.beehive.util.XLog

@Route("antCertificated")
class AntAuthActivity : BaseActivity<ActivityAntAuthBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_ant_auth

    /**
     * Only the WebView client sets this, and nothing clears it, so once it is true every later
     * page finish shows the success message again.
     */
    var isSuccess = false

    @InjectParam
    var url = ""
    val renderUrl = ObservableField("")

    override fun initView() {
        // Must run first because it fills url from the intent extras, and the empty check and
        // renderUrl both depend on it.
        Router.injectParams(this)
        // Without a url, the error dialog exits when dismissed, but the setup below still runs.
        if (url.isEmpty()) showError("认证接口错误") { exit() }

        title.setTitle("芝麻认证")
        title.addBackEvent { exit() }

        mViewBinding.viewModel = this
        // Sends the page's ".no-auth" button to the "#####" marker, which closes this screen
        val bindCancelAuthScript = "javascript:$(\".no-auth\").bind(\"click\", function () {\n" +
                "        location.href=\"#####\";\n" +
                "    });"
        mViewBinding.web.run {
            settings.run {
                setAppCacheEnabled(true)
                setSupportZoom(false)
                builtInZoomControls = false
                javaScriptEnabled = true
                setGeolocationEnabled(true)
                setGeolocationDatabasePath(filesDir.path)
                domStorageEnabled = true
                databaseEnabled = true
                cacheMode = WebSettings.LOAD_DEFAULT
            }


            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {
                    XLog.d(request!!.url.toString())
                    val urls = request.url.toString()
                    if (urls.contains("/api/v2/zmxy/auth/callback")) {
                        isSuccess = true
                    }

                    // Returning the default result lets the WebView load the URL itself, so the
                    // callback check only observes the navigation.
                    return super.shouldOverrideUrlLoading(view, request)
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    // Skips the loading indicator when the screen is already closing, for example
                    // after exit() during a navigation.
                    if (!isFinishing) {
                        showLoading()
                    }
                    super.onPageStarted(view, url, favicon)
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    closeLoading()
                    // The script is re-run on every finish because a new page drops the earlier
                    // click binding, and it only works if the page defines $.
                    view?.loadUrl(bindCancelAuthScript)


                    if (isSuccess) {
                        this@AntAuthActivity.showSuccess("认证成功") {
                            exit()
                        }
                    }

                    // Matches the marker set by the injected script, so tapping ".no-auth" closes
                    // the screen.
                    if (url?.contains("#####") == true) {
                        exit()
                    }
                    super.onPageFinished(view, this@AntAuthActivity.url)
                }
            }
        }
        // Published last, once the binding and the WebView client are in place.
        renderUrl.set(url)
    }
}
