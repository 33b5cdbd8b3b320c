package com.welrenor.app.common.extension.router;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.welrenor.app.common.base.BaseApplication;
import com.welrenor.app.common.extension.http.api.BaseHttpService;
import com.welrenor.app.common.extension.http.api.response.KGNoticeResponse;
import com.welrenor.app.common.extension.http.rx.HttpObserver;
import com.welrenor.app.common.extension.http.rx.RxSchedulers;
import com.welrenor.base.util.ClipboardUtils;
import com.welrenor.base.util.ToastUtils;

@Route({"welrenor://KGToaste","welrenor://KGOpenURL","welrenor://KGGetNotice",
        "http://welrenor.com/KGToaste", "http://welrenor.com/KGOpenURL","http://welrenor.com/KGGetNotice"})
public class ActionActivity extends Activity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String logUrl = getIntent().getStringExtra("raw_uri");
        if (TextUtils.isEmpty(logUrl)) {
            finish();
        }else if (logUrl.contains(RouterMap.TOAST_URL)) {
            String msg =getIntent().getStringExtra("message");
            ToastUtils.showShort(msg);
            finish();
        }else if (logUrl.contains(RouterMap.OPEN_WEB_URL)) {
            Uri openWebUri = Uri.parse(logUrl);
            String url = openWebUri.getQueryParameter("url");
            if (!TextUtils.isEmpty(url)){
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);
                startActivity(intent);
            }
            finish();
        }else if (logUrl.contains(RouterMap.GET_NOTICE_URL)) {
            String exparams = getIntent().getStringExtra("exparams");
            String ext ="";
            if (!TextUtils.isEmpty(ClipboardUtils.getText())){
                ext = ClipboardUtils.getText().toString();
            }
            BaseHttpService.getAD(ext,exparams)
                    .compose(RxSchedulers.compose())
                    .subscribe(new HttpObserver<KGNoticeResponse>() {
                        @Override
                        protected void success(KGNoticeResponse response) {
                            if (response.getPayload() != null) {
                                Router.build(RouterMap.APP_NOTICE_URL)
                                        .with("notice",response.getPayload())
                                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                        .go(BaseApplication.getInstance());
                            }
                        }
                    });
            finish();
        }

    }
}
