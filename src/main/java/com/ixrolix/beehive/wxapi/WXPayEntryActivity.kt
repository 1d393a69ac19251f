package com.ixrolix.beehive.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.ixrolix.beehive.common.extension.WXID
import com.ixrolix.beehive.util.rxBus.RxBus
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * WeChat opens this screen (by its fixed name <package>.wxapi.WXPayEntryActivity) with the pay
 * result. It posts RxBus 65552 when paid and 65553 otherwise (failed or cancelled), then closes;
 * it has no screen of its own.
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    private lateinit var api: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, WXID)
        // When the intent holds nothing the SDK handles, the screen closes at once so no blank
        // activity stays open.
        if (!api.handleIntent(intent, this)) {
            finish()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Stored so getIntent returns the result intent, not the one that started the screen.
        setIntent(intent)
        if (!api.handleIntent(intent, this)) {
            finish()
        }
    }

    override fun onReq(req: BaseReq?) {
    }

    override fun onResp(resp: BaseResp?) {
        // A null response also counts as not paid.
        RxBus.get().send(if (resp?.errCode == BaseResp.ErrCode.ERR_OK) 65552 else 65553)
        finish()
    }
}
