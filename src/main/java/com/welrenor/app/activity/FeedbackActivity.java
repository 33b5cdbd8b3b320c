/*
 * Hosts the feedback SDK's fragment once the user is logged in; initView runs either at once or
 * from the login callback. initView initializes the SDK and attaches extra info: uid, mobile,
 * device model, OS version and app version. It then places the SDK's fragment into the
 * feedback_layout container.
 */
package com.welrenor.app.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.welrenor.app.R;
import com.welrenor.app.base.BaseFragmentActivity;
import com.welrenor.app.base.LoginResultListener;
import com.welrenor.app.manager.UserManager;
import com.ixlefen.framework.android.qlink.annotation.QLinkActivity;

import org.json.JSONException;
import org.json.JSONObject;

@QLinkActivity("KGFeedback")
public class FeedbackActivity extends BaseFragmentActivity {

    PackageInfo info;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        // For a user who is not logged in, the view is built only when the login callback fires.
        if (!isLogin()){
            requestLogin(new LoginResultListener() {
                @Override
                public void onLoginSucceed(int resultCode, Intent data) {
                    initView();
                }
            });
        }else {
            initView();
        }
    }

    final void initView(){
        FeedbackAPI.initAnnoy(getApplication(),"YOUR_FEEDBACK_APP_KEY");
        JSONObject extInfo = new JSONObject();
        try {
            extInfo.put("uid" , UserManager.getInstance(this).getUid());
            extInfo.put("mobile" , UserManager.getInstance(this).getMobile());
            // Built as manufacturer followed by the model in parentheses, e.g. "X(Y)".
            extInfo.put("model" , Build.MANUFACTURER + "(" + Build.MODEL +")");
            extInfo.put("OSVersion" , Build.VERSION.RELEASE + "(" + Build.VERSION.SDK +")");
            info =  getPackageManager().getPackageInfo(getPackageName() , 0);
            extInfo.put("AppVersion" , info.versionName + "." + info.versionCode);
        } catch (JSONException | PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        FeedbackAPI.setAppExtInfo(extInfo);
        FragmentTransaction fragmentTransaction=getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.feedback_layout,FeedbackAPI.getFeedbackFragment());
        fragmentTransaction.commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
