/*
 * Runs an RxJava Observable request as an Observer that shows a loading dialog while the request
 * runs and turns failures into toast messages or callbacks. Callers chain the setters to supply
 * the request, the flags and the listeners, then call execute. execute binds the request to a
 * BaseActivity lifecycle when it can, applies RxUtil.io_main and subscribes this object. RxJava
 * then calls onSubscribe, onNext, and onComplete or onError, which read the shared flags, the two
 * dialogs and the listener fields at the moment each one fires.
 */
package com.ixrolix.beehive.base.net.base

import android.app.Activity
import com.chenenyu.router.Router
import com.ixrolix.beehive.base.activity.BaseActivity
import com.ixrolix.beehive.base.net.exception.ApiException
import com.ixrolix.beehive.base.net.exception.ServerException
import com.ixrolix.beehive.base.net.listener.OnExceptionListener
import com.ixrolix.beehive.base.view.LoadingDialog
import com.ixrolix.beehive.base.view.ToastDialog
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
 * 没有Error模板的Observer
 */
class XApiWithoutTemplate<T>(private var mActivity: Activity) : Observer<T>,
  OnExceptionListener {

  private var mRequest: Observable<T>? = null
  /**
   * Assigned in onSubscribe, which runs during subscribe, so execute can return it right after
   * subscribing.
   */
  private lateinit var mDisposable: Disposable
  private var isShowProgress = true
  private var isShowError = true

  private var onSuccessListener = { _: T -> }
  private var onStartListener = { }
  private var loadingMessage = ""
  /**
   * The default listeners toast the API error's msg, toast a fixed message when there is no
   * network, print the stack trace of any failure, and open the login route for an unauthorized
   * call.
   */
  private var onApiExceptionListener: (ApiException) -> Unit = { showError(it.msg) }
  private var onNetExceptionListener = { showError("当前网络不可用") }
  private var onFailureListener = { it: Throwable -> it.printStackTrace() }
  private var onNotLoginListener = { Router.build("login").go(mActivity) }

  private var mLoadingDialog: LoadingDialog? = null
  private var mToastDialog: ToastDialog? = null

  init {
    mLoadingDialog = LoadingDialog(mActivity)
    // Because the dialog is not cancelable, only onComplete or onError closes it.
    mLoadingDialog?.setCancelable(false)
    mToastDialog = ToastDialog(mActivity, "")

  }

  fun setRequest(request: Observable<T>): XApiWithoutTemplate<T> {
    this.mRequest = request
    return this
  }

  fun setLoadingMessage(message: String): XApiWithoutTemplate<T> {
    this.loadingMessage = message
    return this
  }

  fun execute(): Disposable {
    // Lifecycle binding is applied before io_main, so the scheduling wraps the bound stream; hosts
    // that are not a BaseActivity get no binding.
    if (mActivity is BaseActivity<*>) {
      mRequest = mRequest?.compose(RxUtil.bindLife(mActivity))
    }
    mRequest
      ?.compose(RxUtil.io_main())
      ?.unsubscribeOn(Schedulers.io())
      ?.subscribe(this)
    return mDisposable
  }

  fun showLoading(isShow: Boolean): XApiWithoutTemplate<T> {
    this.isShowProgress = isShow
    return this
  }

  fun showError(showError: Boolean): XApiWithoutTemplate<T> {
    this.isShowError = showError
    return this
  }

  override fun onSubscribe(d: Disposable) {
    // This runs before the progress check, so it fires even when loading is hidden.
    onStartListener()
    mDisposable = d
    if (!isShowProgress) return
    mLoadingDialog?.also {
      if (!mActivity.isFinishing && !mActivity.isDestroyed) {
        it.show()
        it.setMessage(loadingMessage)
      }
    }
  }

  override fun onComplete() {
    if (!mActivity.isFinishing && !mActivity.isDestroyed) {
      mLoadingDialog?.dismiss()
    }
  }

  override fun onNext(t: T) {
    onSuccessListener(t)
  }

  /**
   * The String argument selects this private overload; the public showError(Boolean) only sets the
   * flag checked here.
   */
  private fun showError(error: String) {
    if (!isShowError) return
    mToastDialog?.also {
      it.setText(error)
      it.error()
      it.start()
    }
  }

  override fun onError(e: Throwable) {
    // If the activity is finishing or destroyed, this returns before any message or listener, so
    // onFailureListener is skipped as well.
    mLoadingDialog?.also {
      if (mActivity.isFinishing || mActivity.isDestroyed) {
        return
      }
      it.dismiss()
    }
    // With no network, every error goes to onNetExceptionListener whatever its type. Otherwise the
    // type picks the handling: an ApiException with code 401 calls onNotLoginListener, code 500
    // goes to onApiExceptionListener, and a ServerException with code 502 shows the fixed text
    // followed by "#502".
    if (NetUtils.isNetworkAvailable(mActivity)) {
      when (e) {
        is ConnectException, is SocketTimeoutException -> showError("连接服务器超时")
        is ApiException -> if (e.code == 401) onNotLoginListener() else onApiExceptionListener(e)
        is ServerException -> showError("服务器错误#" + e.code)
        is HttpException -> showError("${e.message()}#${e.code()}")
        is MalformedJsonException,
        is JsonSyntaxException,
        is EOFException -> {
          showError("数据不合法").also {
            e.printStackTrace()
          }
        }
        is UnknownHostException -> showError("无法解析服务器")
        else -> {
          showError("未知错误#" + e.message).also {
            e.printStackTrace()
          }
        }
      }
    } else {
      onNetExceptionListener()
    }
    // Runs after the type-specific handling on both branches.
    onFailureListener(e)
  }

  override fun onException(e: ApiException) {
    // Only code 401 is handled, by opening the login route directly instead of calling
    // onNotLoginListener; every other code is rethrown.
    when (e.code) {
      401 -> Router.build("login").go(mActivity)
      else -> throw e
    }
  }

  override fun onDataIllegalException() {
    throw IllegalArgumentException()
  }

  /**
   * Each builder replaces the earlier listener instead of adding to it, and returns this for
   * chaining.
   */
  fun onSuccess(listener: (T) -> Unit): XApiWithoutTemplate<T> {
    onSuccessListener = listener
    return this
  }


  fun onStart(listener: () -> Unit): XApiWithoutTemplate<T> {
    onStartListener = listener
    return this
  }

  fun onApiException(listener: (ApiException) -> Unit): XApiWithoutTemplate<T> {
    onApiExceptionListener = listener
    return this
  }

  fun onNetError(listener: () -> Unit): XApiWithoutTemplate<T> {
    onNetExceptionListener = listener
    return this
  }

  fun onFailure(listener: (Throwable) -> Unit): XApiWithoutTemplate<T> {
    onFailureListener = listener
    return this
  }

  fun onNotLogin(listener: () -> Unit): XApiWithoutTemplate<T> {
    onNotLoginListener = listener
    return this
  }

}
