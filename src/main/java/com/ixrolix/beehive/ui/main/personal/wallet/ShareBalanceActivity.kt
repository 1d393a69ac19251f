/*
 * Share-income screen under the "shareBalance" route. Its title bar links to the balance detail
 * screen with type 2, and addInfoContent appends text lines to the withdraw info area.
 */
package com.ixrolix.beehive.ui.main.personal.wallet

import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import android.widget.TextView

import com.chenenyu.router.Router
import com.chenenyu.router.annotation.Route
import com.ixrolix.beehive.R
import com.ixrolix.beehive.base.activity.BaseActivity
import com.ixrolix.beehive.databinding.ActivityShareBalanceBinding
import com.ixrolix.beehive.viewModel.main.personal.ShareBalanceViewModel
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx.dp2px

@Route("shareBalance")
class ShareBalanceActivity: BaseActivity<ActivityShareBalanceBinding>() {
	override fun getLayoutId() = R.layout.activity_share_balance


	override fun initView() {
		title_2.setTitle(R.string.share_balance)
		title_2.addBackEvent { exit() }
		title_2.setRightText(R.string.detail)
		// Type 2 makes BalanceDetailActivity title itself 分享收入.
		title_2.addRightEvent { Router.build("balanceDetail").with("type",2).go(activity) }
		mViewBinding.viewModel = ShareBalanceViewModel(this)
	}

	/**
	 * Each call adds a new TextView, so repeated calls stack messages in call order; nothing here
	 * removes earlier ones.
	 */
	fun addInfoContent(msg:String){
		val text = TextView(activity)
		text.text = msg
		text.setTextColor(resources.getColor(R.color.textDark))
		val llp = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
		// dp2px turns 5 dp into pixels for the screen density, giving equal top and bottom spacing
		// between lines.
		llp.setMargins(0, dp2px(activity, 5f), 0, dp2px(activity, 5f))
		text.layoutParams = llp
		val infoDrawable =  resources.getDrawable(R.drawable.shape_vi)
		// setCompoundDrawables draws nothing without bounds, so the icon is sized to its own
		// minimum width and height.
		infoDrawable.setBounds(0, 0, infoDrawable.getMinimumWidth(), infoDrawable.getMinimumHeight()) //设置边界
		text.setCompoundDrawables(infoDrawable, null, null, null)
		text.setCompoundDrawablePadding(dp2px(activity,5f))
		mViewBinding.withdrawInfoContent.addView(text)
	}
}
