/*
 * Join variant of the group detail screen: it supplies the join layout, finds a progress bar and
 * progress text after the base views, and extends onBindData. After the base binding it labels the
 * action button for joining, or disables it when the user already has an order, and shows how many
 * members are still missing.
 */
package com.welrenor.app.activity;

import android.text.Html;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.welrenor.app.R;
import com.welrenor.app.net.resp.KGGetGroupJoinDetailResponse;
import com.umeng.analytics.MobclickAgent;

import java.util.Locale;

public class GroupDetailByJoinActivity extends GroupDetailActivity {
    protected ProgressBar pbGroupProgress;
    protected TextView tvGroupProgress;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_group_join;
    }

    @Override
    protected void initViews() {
        super.initViews();
        tvGroupProgress = (TextView) findViewById(R.id.tvGroupProgress);
        pbGroupProgress = (ProgressBar) findViewById(R.id.pbGroupProgress);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onBindData(KGGetGroupJoinDetailResponse body) {
        super.onBindData(body);
        if (body.getPayload().getMy_order_id() == 0) {
            btnGroupStatus.setText("立即参团");
        } else {
            btnGroupStatus.setEnabled(false);
        }
        // surplus_num is a string parsed with Integer.valueOf; with group_min_num 5 and surplus 2
        // the bar max is 5 and its progress 3.
        int surplusNum = Integer.valueOf(body.getPayload().getSurplus_num());
        pbGroupProgress.setMax(body.getPayload().getGroup_min_num());
        pbGroupProgress.setProgress(pbGroupProgress.getMax() - surplusNum);
        final String html;
        // Only a shortfall of exactly one wraps the count in a red font tag, which Html.fromHtml
        // renders.
        if (surplusNum == 1) {
            html = String.format(Locale.getDefault(), "%d人团 / 还差 <font color='red'>%d</font>人", body.getPayload().getGroup_min_num(), surplusNum);
        } else {
            html = String.format(Locale.getDefault(), "%d人团 / 还差 %d人", body.getPayload().getGroup_min_num(), surplusNum);
        }
        tvGroupProgress.setText(Html.fromHtml(html));
    }
}
