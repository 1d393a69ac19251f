/*
 * Shows one past invoice that arrives through the router. initView first injects the invoice field
 * from the intent, then copies the invoice's values into the row views. If no invoice arrived, it
 * shows an error whose callback closes the screen. The isSuccess and requestTime observables are
 * exposed through getter functions, and requestTime is set to the invoice's time.
 */
package com.ixrolix.beehive.ui.main.personal.wallet.invoice

import android.databinding.ObservableBoolean
import android.databinding.ObservableField
import com.chenenyu.router.Router
import com.chenenyu.router.annotation.InjectParam
import com.chenenyu.router.annotation.Route
import com.ixrolix.beehive.R
import com.ixrolix.beehive.base.activity.BaseActivity
import com.ixrolix.beehive.common.extension.gone
import com.ixrolix.beehive.common.extension.showError
import com.ixrolix.beehive.databinding.ActivityInvoiceDetailBinding
import com.ixrolix.beehive.entity.InvoiceHistory

@Route("invoiceDetail")
class InvoiceDetailActivity : BaseActivity<ActivityInvoiceDetailBinding>() {
    /**
     * Starts as false and is not changed in this class. Bindings reach it through isSuccess().
     */
    private val isSuccess = ObservableBoolean(false)
    fun isSuccess() = isSuccess

    private val requestTime = ObservableField<String>()

    fun getRequestTime() = requestTime

    @InjectParam
    var invoice: InvoiceHistory.History? = null
    override fun getLayoutId(): Int = R.layout.activity_invoice_detail

    override fun initView() {
        // This must run before invoice is read, because it is the call that fills the field from
        // the intent extras.
        Router.injectParams(this)
        title_.setTitle("开票详情")
        title_.addBackEvent {
            exit()
        }
        invoice?.let {
            requestTime.set(it.time)
            mViewBinding.title.setRightString(it.invoiceTitle)
            mViewBinding.email.setRightString(it.email)
            // An empty tax ID hides both the tax row and its divider.
            if (it.taxIDNum.isEmpty()) {
                mViewBinding.tax.gone()
                mViewBinding.taxDivider.gone()
            }
            mViewBinding.tax.setRightString(it.taxIDNum)
            mViewBinding.content.setRightString(it.content)
            // Prefixing an empty string turns the count into text, so a count of 3 becomes "3".
            mViewBinding.amount.setRightString("" + it.count)
            mViewBinding.time.setRightString(it.time)
        } ?: showError(this, "获取发票错误") {
            exit()
        }
    }

}
