// Stand-in for the Alibaba Baichuan feedback SDK (not served here; its feedback service can't be
// had): plain, it keeps the app's context, key and extra info; its feedback page is a plain notice
// that names the user and device it would report.
package com.alibaba.sdk.android.feedback.impl;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.json.JSONObject;

public final class FeedbackAPI {
    /** The application given to init. */
    public static Context mContext;
    static String appKey;
    static JSONObject extInfo;

    private FeedbackAPI() {
    }

    public static void init(Application application, String key) {
        mContext = application;
        appKey = key;
    }

    /** Feedback without a Taobao login. */
    public static void initAnnoy(Application application, String key) {
        init(application, key);
    }

    public static void setAppExtInfo(JSONObject info) {
        extInfo = info;
    }

    public static Fragment getFeedbackFragment() {
        return new FeedbackFragment();
    }

    /** The feedback page: no service to send to, so it says so with the info it would send. */
    public static class FeedbackFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            TextView text = new TextView(inflater.getContext());
            text.setPadding(32, 32, 32, 32);
            text.setText("意见反馈暂不可用\n" + extInfo);
            return text;
        }
    }
}
