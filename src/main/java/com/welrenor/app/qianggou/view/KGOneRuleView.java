/*
 * Shows one rule as a tappable row. bind copies a RuleEntity's title and subtitle into the
 * inflated text views and colours the row from the same entity, and a click opens the rule's
 * scheme through RouterUtils.
 */
package com.welrenor.app.qianggou.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrenor.app.common.extension.product.BizHelper;
import com.welrenor.app.common.extension.router.RouterUtils;
import com.welrenor.app.qianggou.R;
import com.welrenor.app.qianggou.model.entity.RuleEntity;

public class KGOneRuleView extends LinearLayout {

    private TextView tvTitle;
    private TextView tvRule;
    /**
     * The rule last passed to bind, returned by getBean; null until the first bind.
     */
    private RuleEntity mBean;

    public KGOneRuleView(Context context) {
        super(context);
        iniview(context);
    }

    public KGOneRuleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        iniview(context);
    }

    public KGOneRuleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        iniview(context);
    }

    /**
     * Every constructor calls this, so both text views exist before bind can run.
     */
    private void iniview(Context context) {
        inflate(context, R.layout.qg_view_one_second_rule, this);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvRule = (TextView) findViewById(R.id.tv_rule);
    }

    public RuleEntity getBean() {
        return mBean;
    }

    /**
     * The rule must be non-null, since it is read at once. title_color is applied to both texts
     * and bg_color to the whole row.
     */
    public void bind(final RuleEntity rule) {
        mBean = rule;
        tvTitle.setText(rule.getTitle());
        tvRule.setText(rule.getSub_title());
        setBackgroundColor(BizHelper.getColor(rule.getBg_color()));
        tvTitle.setTextColor(BizHelper.getColor(rule.getTitle_color()));
        tvRule.setTextColor(BizHelper.getColor(rule.getTitle_color()));

        // Each bind replaces the previous listener, so a tap opens the scheme of the most recent
        // rule.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterUtils.open(getContext(), rule.getScheme());
            }
        });
    }
}
