package com.ixrolix.beehive.viewModel.share

import android.databinding.ObservableBoolean
import android.databinding.ObservableField
import com.afollestad.materialdialogs.MaterialDialog
import com.ixrolix.beehive.base.mvvm.command.Command
import com.ixrolix.beehive.entity.PackageDetail
import com.ixrolix.beehive.ui.share.PackageDetailActivity
import io.reactivex.functions.Action
import org.json.JSONArray
import org.json.JSONException

/**
 * One package on the package detail screen: item_rental for rental packages (salesModel 1),
 * item_sale for the others. selected is set by PackageDetailViewModel when the row is tapped.
 */
class ItemPackageViewModel(private val mActivity: PackageDetailActivity, val pkg: PackageDetail.Detail, index: Int) {

    val selected = ObservableBoolean(false)

    val name = ObservableField<String>(pkg.name)
    val curPrice = ObservableField<String>("¥${pkg.balance}")
    val originalPrice = ObservableField<String>("¥${pkg.originalBalance}")

    val periods = ObservableField<String>("${pkg.config.numOfPeriods}期")
    val firstPayment = ObservableField<String>("首付¥${pkg.config.firstPayment}")
    val monthlyPayment = ObservableField<String>("月供¥${pkg.config.monthlyPay}")

    /**
     * The remark lines: a JSON array string for item_sale (its remarks adapter parses one), the
     * lines as plain text for item_rental. A remark that is not a JSON array is one line.
     */
    val remarks = ObservableField<String>()

    private val remarkLines = ArrayList<String>()

    /** Shows all remark lines (item_rental shows them in one short text). */
    val remarkClickCommand = Command<Void>(Action {
        MaterialDialog.Builder(mActivity)
                .title(pkg.name)
                .content(remarkLines.joinToString("\n"))
                .positiveText("知道了")
                .show()
    })

    init {
        try {
            // A remark like ["a","b"] gives two lines. Plain text throws JSONException and goes to
            // the catch.
            val array = JSONArray(pkg.remark)
            for (i in 0 until array.length()) {
                remarkLines.add(array.getString(i))
            }
        } catch (e: JSONException) {
            // An empty remark gives no lines. item_sale then gets "[]", and the dialog has empty
            // content.
            if (pkg.remark.isNotEmpty()) {
                remarkLines.add(pkg.remark)
            }
        }
        // With lines a and b, rental rows get "a\nb" and sale rows get ["a","b"].
        remarks.set(if (pkg.salesModel == 1) remarkLines.joinToString("\n") else JSONArray(remarkLines).toString())
    }
}
