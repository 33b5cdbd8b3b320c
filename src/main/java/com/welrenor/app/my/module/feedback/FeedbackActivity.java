/*
 * Shows the feedback screen from the FeedbackAPI SDK inside this activity. initView gathers user
 * and device details into a JSON object, hands it to FeedbackAPI as extra info and takes the SDK's
 * feedback fragment. initListener then adds that fragment to fl_content, so initView has to run
 * first.
 */
package com.welrenor.app.my.module.feedback;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.Fragment;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.chenenyu.router.annotation.Route;
import com.welrenor.app.common.base.BaseActivity;
import com.welrenor.app.common.storage.KGManager;
import com.welrenor.app.my.R;
import com.welrenor.base.util.FragmentUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 阿里百川反馈页面
 */
@Route({
        "welrenor://KGFeedback",
        "http://welrenor.com/KGFeedback"
})
public class FeedbackActivity extends BaseActivity {

    private Fragment fragment;

    @Override
    protected int bindLayout() {
        return R.layout.my_activity_feedback;
    }

    @Override
    protected void initView() {
        // 额外参数
        JSONObject extInfo = new JSONObject();
        // If a put or the package lookup throws, filling stops there: keys already put stay, and
        // setAppExtInfo still runs with that partial object.
        try {
            extInfo.put("uid", KGManager.getUserID());
            extInfo.put("mobile", KGManager.getMobile());
            extInfo.put("model", Build.MANUFACTURER + "(" + Build.MODEL + ")");
            extInfo.put("OSVersion", Build.VERSION.RELEASE + "(" + Build.VERSION.SDK + ")");
            PackageInfo pi = getPackageManager().getPackageInfo(getPackageName(), 0);
            // Name and code are joined by a dot, e.g. versionName 2.1.0 and versionCode 15 give
            // 2.1.0.15.
            extInfo.put("AppVersion", pi.versionName + "." + pi.versionCode);
        } catch (JSONException | PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        FeedbackAPI.setAppExtInfo(extInfo);
        // 反馈界面
        this.fragment = FeedbackAPI.getFeedbackFragment();
    }

    @Override
    protected void initListener() {
        FragmentUtils.addFragment(getSupportFragmentManager(), fragment, R.id.fl_content);
    }

}
