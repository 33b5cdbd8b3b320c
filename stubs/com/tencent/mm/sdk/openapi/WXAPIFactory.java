// Stand-in for the old WeChat SDK (libammsdk; not served here; WeChat itself can't be had): the
// API reads the answer that WeChat delivers to the app's wxapi activity from the intent's extras
// (_wxapi_command_type, _wxapi_baseresp_errcode, _wxapi_baseresp_errstr) and hands it on.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseResp;

public final class WXAPIFactory {
    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return (intent, handler) -> {
            if (intent == null || !intent.hasExtra("_wxapi_command_type")) {
                return false;
            }
            final int type = intent.getIntExtra("_wxapi_command_type", 0);
            BaseResp resp = new BaseResp() {
                @Override
                public int getType() {
                    return type;
                }
            };
            resp.errCode = intent.getIntExtra("_wxapi_baseresp_errcode", 0);
            resp.errStr = intent.getStringExtra("_wxapi_baseresp_errstr");
            handler.onResp(resp);
            return true;
        };
    }
}
