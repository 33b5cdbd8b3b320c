/*
 * Receives WeChat SDK callbacks in a short-lived activity. Both a fresh start and a new intent are
 * passed to the SDK's handleIntent, which calls back onReq or onResp. For pay responses, onResp
 * turns the error code into a WeixinPaySuccessEvent posted on the default EventBus, with a boolean
 * result and, on success, App.callbackUrl. The activity finishes after any response.
 */
package com.welrenor.app.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

import me.garbevo.money.App;
import me.garbevo.money.event.WeixinPaySuccessEvent;
import me.garbevo.money.util.AppLog;
import me.garbevo.money.util.AnalyticsUtils;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	private IWXAPI api;

	private final String tag = WXPayEntryActivity.class.getSimpleName();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		api = WXAPIFactory.createWXAPI(this, "");

		api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replacing the stored intent makes getIntent return the new one, so the SDK handles the
		// latest callback instead of the first.
		setIntent(intent);
		api.handleIntent(getIntent(), this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		// resp.errCode==0  success
		// resp.errCode==-1  error
		// resp.errCode==-2  cancel
		// type 5 is the pay response
		if (resp.getType() == 5) {
			AppLog.d(tag, "Weixin pay result code : " + resp.errCode);

			// Cancel posts a failure event quietly, error also shows a toast with the SDK's error
			// text, and any other code posts nothing.
			switch (resp.errCode) {
			case -2:
				EventBus.getDefault().post(new WeixinPaySuccessEvent(false, ""));
				break;
			case -1:
				Toast.makeText(this, "支付失败:" + resp.errStr, Toast.LENGTH_SHORT).show();
				EventBus.getDefault().post(new WeixinPaySuccessEvent(false, ""));
				break;
			case 0:
				// Only the success case sends the callback URL and records an analytics event.
				EventBus.getDefault().post(new WeixinPaySuccessEvent(true, App.callbackUrl));
				AnalyticsUtils.onEvent(this, "wx_pay_success");
				break;

			default:
				break;
			}
		}
		// Runs for every response type and code, so the activity never stays on screen after a
		// callback.
		WXPayEntryActivity.this.finish();
	}

}
