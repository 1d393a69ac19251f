package com.ixrolix.beehive.common.dialog

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import android.view.Window
import com.ixrolix.beehive.base.net.Api
import com.ixrolix.beehive.base.net.base.XApiWithoutTemplate
import com.ixrolix.beehive.common.extension.isSuccess
import com.ixrolix.beehive.common.extension.showError
import com.ixrolix.beehive.common.extension.showSuccess
import com.ixrolix.beehive.databinding.DialogCommentBinding
import com.ixrolix.beehive.entity.BaseOldEntity
import com.ixrolix.beehive.requestEntity.CommentRequest

/**
 * Trip rating (dialog_comment) for a paid order: the stars and the comment go to felling.c; the
 * dialog closes once the server has stored them and stays open with the server's message otherwise.
 */
class CommentDialog(private val activity: Activity, private val orderId: Int) : Dialog(activity) {

    private val binding = DialogCommentBinding.inflate(LayoutInflater.from(activity))

    init {
        // The title bar is removed before setContentView, since window features must be requested
        // before content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        binding.commit.setOnClickListener {
            // Each tap sends a new request. The rating is cut to a whole number, so 3.5 stars go
            // as 3.
            XApiWithoutTemplate<BaseOldEntity>(activity)
                    .setRequest(Api.instance.service.comment(CommentRequest(orderId, binding.star.rating.toInt(), binding.comment.text.toString())))
                    .setLoadingMessage("正在提交")
                    .onSuccess {
                        if (it.isSuccess()) {
                            dismiss()
                            showSuccess(activity, "感谢您的评价")
                        } else {
                            showError(activity, it.errMsg)
                        }
                    }
                    .execute()
        }
    }
}
