/*
 * Wraps an Observable of HttpResult<T> in a single-use Observer tied to an Activity. Builder
 * methods store the request, the flags and the callbacks, and then execute() adds lifecycle
 * binding, thread handling and PreHandler and subscribes this object itself. As the Observer, it
 * shows a LoadingDialog on subscribe, passes the unwrapped data to the success callback and
 * dismisses the dialog when done. On error it maps the exception type to a toast message or a
 * callback. As the OnExceptionListener, it rethrows PreHandler's failure signals so they reach
 * onError.
 */
package com.ixrolix.beehive.base.net.base

import android.app.Activity

import com.ixrolix.beehive.base.activity.BaseActivity
import com.ixrolix.beehive.base.net.exception.ApiException
import com.ixrolix.beehive.base.net.exception.ServerException
import com.ixrolix.beehive.base.net.listener.OnExceptionListener
import com.ixrolix.beehive.base.view.LoadingDialog
import com.ixrolix.beehive.base.view.ToastDialog
import com.ixrolix.beehive.util.Cache
import com.ixrolix.beehive.util.NetUtils
import com.ixrolix.beehive.util.RxUtil
import com.google.gson.JsonSyntaxException
import com.google.gson.stream.MalformedJsonException

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.EOFException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import retrofit2.HttpException

/**
 *      请求管理控制
 */

class XApi<T>
/**
 * 初始化构造函数，传入上下文
 * @param mActivity  上下文
 */
(private var mActivity: Activity) : Observer<T>, OnExceptionListener {
    /**
     * This is set by setRequest and read by execute, and while it is null execute subscribes
     * nothing.
     */
    private var mRequest: Observable<HttpResult<T>>? = null

    /**
     * This is assigned in onSubscribe, which RxJava calls during subscribe, so execute can return
     * it right after subscribing.
     */
    private lateinit var mDisposable: Disposable

    //是否显示进度条，默认为 true（显示）
    private var isShowProgress = true

    //进度提示框信息，默认为空
    private var loadingMessage = ""

    /**
     * onNext invokes this with the unwrapped data, and the default does nothing.
     */
    private var onSuccessListener: (T) -> Unit = {}
    private var onRawSuccessListener: (HttpResult<T>) -> Unit = {}

    /**
     * This runs at the start of onSubscribe, before the loading dialog is shown.
     */
    private var onStartListener: () -> Unit = {}

    //是否使用PreHandler，默认为 true
    private var needPreHandle = true

    /**
     * The defaults are: API errors toast their message, being offline toasts a fixed text, every
     * failure prints its stack trace, and a not-logged-in result removes the "staff_user_cache"
     * entry.
     */
    private var onApiExceptionListener: (ApiException) -> Unit = { showError(it.msg) }
    private var onNetExceptionListener: () -> Unit = { showError("当前网络不可用") }
    private var onFailureListener: (Throwable) -> Unit = { it.printStackTrace() }
    /**
     * onError calls this instead of onApiExceptionListener when an ApiException has code 401.
     */
    private var onNotLoginListener: () -> Unit = { Cache.get(mActivity).remove("staff_user_cache") }

    private val mLoadingDialog: LoadingDialog?  //  加载动画
    private var mToastDialog: ToastDialog? = null //toast

    init {
        mLoadingDialog = LoadingDialog(mActivity)
        // The dialog cannot be cancelled by the user, so it stays up until onComplete or onError
        // dismisses it.
        mLoadingDialog?.setCancelable(false)
        mToastDialog = ToastDialog(mActivity, "")
    }

    /**
     * 用于设置请求
     * @param request Observable
     * @return 返回自身
     */
    fun setRequest(request: Observable<HttpResult<T>>): XApi<T> {
        mRequest = request
        return this
    }

    /**
     * 切换处理程序
     * @param need 是否使用PreHandle，默认为true
     * @return 返回自身
     */
    fun needPreHandle(need: Boolean): XApi<T> {
        needPreHandle = need
        return this
    }

    /**
     * 设置进度提示框信息
     * @param message 提示信息
     * @return 返回自身
     */
    fun setLoadingMessage(message: String): XApi<T> {
        loadingMessage = message
        return this
    }


    /**
     * 开始简单执行api请求和响应，需要提前配置请求内容和参数
     * @return 返回一个Disposable
     */
    fun execute(): Disposable {
        if (mActivity is BaseActivity<*>) {
            // Binds the request to the Activity lifecycle before it is subscribed.
            mRequest = mRequest?.compose(RxUtil.bindLife(mActivity))
        }
        if (mRequest != null) {
            // PreHandler receives this object as its listener only when needPreHandle is true, so
            // a failed result then throws inside map and arrives at onError. When needPreHandle is
            // false, the data reaches onNext even for a non-200 code.
            mRequest!!.compose(RxUtil.io_main())
                    .map(PreHandler(if (needPreHandle) this else null))
                    .unsubscribeOn(Schedulers.io())
                    .subscribe(this)
        }
        return mDisposable
    }

    /**
     * 用于控制progress显示
     * @param isShow
     * @return
     */
    fun showLoading(isShow: Boolean): XApi<T> {
        isShowProgress = isShow
        return this
    }

    override fun onSubscribe(d: Disposable) {
        onStartListener.invoke()
        mDisposable = d
        // The message is set after show(), and it is an empty string unless setLoadingMessage was
        // called.
        if (isShowProgress) {
            if (mLoadingDialog != null) {
                mLoadingDialog.show()
                mLoadingDialog.setMessage(loadingMessage)
            }
        }
    }

    override fun onComplete() {
        //  加载完成时关闭加载动画
        if (!mActivity.isFinishing && !mActivity.isDestroyed && mLoadingDialog != null) {
            mLoadingDialog.dismiss()
        }
    }

    override fun onNext(t: T) {
        onSuccessListener.invoke(t)
    }

    /**
     * One ToastDialog is reused for every error: it gets the text, then the error style, and then
     * it starts.
     */
    private fun showError(error: String) {
        if (mToastDialog != null) {
            mToastDialog!!.setText(error)
            mToastDialog!!.error()
            mToastDialog!!.start()
        }
    }

    override fun onError(e: Throwable) {

        //  网络请求出错时，关闭动画
        if (mLoadingDialog != null) {
            // If the Activity is already finishing or destroyed, the method returns here, so no
            // toast and no callback runs, including onFailure.
            if (mActivity.isFinishing || mActivity.isDestroyed) return
            mLoadingDialog.dismiss()
        }

        //  提示错误
        if (NetUtils.isNetworkAvailable(mActivity)) {
            when (e) {
                is ConnectException,
                is SocketTimeoutException -> showError("连接服务器失败")
                is ApiException -> if (e.code == 401) onNotLoginListener.invoke() else onApiExceptionListener.invoke(e)
                is ServerException -> showError("服务器错误#" + e.code)
                is HttpException -> showError(e.message() + "#" + e.code())
                is MalformedJsonException,
                is JsonSyntaxException,
                is EOFException -> {
                    showError("数据不合法")
                    e.printStackTrace()
                }

                is UnknownHostException -> showError("无法解析服务器")
                else -> {
                    showError("未知错误#" + e.message)
                    e.printStackTrace()
                }
            }
        } else {
            onNetExceptionListener.invoke()
        }
        // This runs after the message step for every error that got past the early return, both
        // online and offline.
        onFailureListener.invoke(e)
    }

    override fun onException(e: ApiException) {
        // This is thrown inside PreHandler.apply during map, so RxJava delivers it to onError,
        // which routes it by its code.
        throw e
    }

    override fun onDataIllegalException() {
        // This exception carries no message, so onError's else branch shows "未知错误#null".
        throw IllegalArgumentException()
    }

    /**
     * 设置请求结果数据的回调
     * @param listener Consumer<T>，其中T为HttpResult的Data结果
     * @return 返回自身
     */
    fun onSuccess(listener: (T) -> Unit): XApi<T> {
        onSuccessListener = listener
        return this
    }

    /**
     * 设置请求结果的原始回调
     * @param listener Consumer<T>，其中T为HttpResult
     * @return 返回自身
     */
    fun onRawSuccess(listener: (HttpResult<T>) -> Unit): XApi<T> {
        onRawSuccessListener = listener
        return this
    }

    /**
     * Rx开始的回调
     * @param listener 无参回调
     * @return 返回自身
     */
    fun onStart(listener: () -> Unit): XApi<T> {
        onStartListener = listener
        return this
    }

    /**
     * 对请求异常（针对接口code）的回调控制
     * @param listener Consumer
     * @return 返回自身
     */
    fun onApiException(listener: (ApiException) -> Unit): XApi<T> {
        // Setting this replaces the default toast for API errors other than 401, which still go to
        // onNotLogin.
        onApiExceptionListener = listener
        return this
    }

    /**
     * 对断网的回调
     * 默认以Toast形式显示，如果需要覆盖则使用此函数
     * @param listener Consumer
     * @return 返回自身
     */
    fun onNetError(listener: () -> Unit): XApi<T> {
        onNetExceptionListener = listener
        return this
    }

    /**
     * 以Rx形式接收请求失败的回调（onError）
     * @param listener Consumer
     * @return 返回自身
     */
    fun onFailure(listener: (Throwable) -> Unit): XApi<T> {
        // This callback runs after the toast or offline handling and does not replace it.
        onFailureListener = listener
        return this
    }


    /**
     * 非登录异常的回调
     * @param listener 无参回调
     * @return 返回自身
     */
    fun onNotLogin(listener: () -> Unit): XApi<T> {
        // Setting this replaces the default removal of the cached staff user on a 401.
        onNotLoginListener = listener
        return this
    }
}
