/*
 * Settings screen that binds itself as the layout's view model and exposes commands. Most of them
 * open the in-app webBrowser route with a page address and a title, one opens a call dialog, and
 * one clears the image disk cache. The cache size on the clear-cache row is read once during setup
 * and read again after each clear finishes, so the label tracks the disk state.
 */
package com.ixrolix.beehive.ui.main.personal

import com.bumptech.glide.Glide
import com.chenenyu.router.Router
import com.chenenyu.router.annotation.Route
import com.ixrolix.beehive.R
import com.ixrolix.beehive.base.activity.BaseActivity
import com.ixrolix.beehive.base.mvvm.command.Command
import com.ixrolix.beehive.common.extension.showCallDialog
import com.ixrolix.beehive.databinding.ActivitySettingBinding
import com.ixrolix.beehive.util.AppUtils

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

@Route("setting")
class SettingActivity : BaseActivity<ActivitySettingBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_setting
    }

    override fun initView() {
        title.setTitle("设置")
        title.addBackEvent { exit() }
        mViewBinding.viewModel = this
        mViewBinding.clearCache.apply {
        }
        getCacheSize()
    }

    //常见问题
    val QACommand = Command<Void>(Action {
        // Each page command builds the same webBrowser route, passing the page address and screen
        // title as extras; they differ only in those two values.
        Router.build("webBrowser")
            .with("url","http://203.0.113.10:20000/static/yongHuXieYi/changJianWenTi.html")
            .with("title","常见问题")
            .go(getActivity())
    })

    val userAgreement = Command<Void>(Action {
        Router.build("webBrowser")
            .with("url", "http://203.0.113.10:20000/static/yongHuXieYi/yongHuXieYi.html")
            .with("title", "用户协议")
            .go(getActivity())
    })

    val platformPolicy = Command<Void>(Action {
        Router.build("webBrowser")
            .with("url", "http://203.0.113.10:20000/static/yongHuXieYi/pingTaiGuiZe.html")
            .with("title", "平台规则")
            .go(getActivity())
    })

    val pricePolicy = Command<Void>(Action {
        Router.build("webBrowser")
            .with("url", "http://203.0.113.10:20000/static/jiFeiGuiZe/Pricing.html")
            .with("title", "计费说明")
            .go(getActivity())
    })

    /**
     * This entry passes a blank page address, so the browser opens with no content under this
     * title.
     */
    val integralPolicy = Command<Void>(Action {
        Router.build("webBrowser")
            .with("url", "about:blank")
            .with("title", "积分规则")
            .go(getActivity())
    })

    val legalInformation = Command<Void>(Action {
        Router.build("webBrowser")
            .with("url", "http://203.0.113.10:20000/static/yongHuXieYi/faLvJieDu.html")
            .with("title", "法律解读")
            .go(getActivity())
    })

    val pecancyProcess = Command<Void>(Action {
        Router.build("webBrowser")
            .with("url", "http://203.0.113.10:20000/static/yongHuXieYi/weiZhangChuLi.html")
            .with("title", "违章处理")
            .go(getActivity())
    })

    val serviceCall =  Command<Void>(Action {
        showCallDialog()
    })

    val clearCommand = Command<Void>(Action {
        // Glide's clearDiskCache has to run off the main thread, hence the new-thread
        // subscription; the single emitted value only signals completion, and its number is never
        // read.
        Observable.create(ObservableOnSubscribe<Int> {
            Glide.get(activity).clearDiskCache()
            it.onNext(1)
        })
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                getCacheSize()
            })
    })

    /**
     * Measures Glide's photo cache directory; a size of exactly 0.0 shows the no-cache text, and
     * any other size shows the string from AppUtils.getFormatSize.
     */
    internal fun getCacheSize(){
        val folderSize = AppUtils.getFolderSize(Glide.getPhotoCacheDir(activity))
        mViewBinding.clearCache.setRightString(if (folderSize == 0.0) "暂无缓存" else AppUtils.getFormatSize(folderSize))
    }
}
