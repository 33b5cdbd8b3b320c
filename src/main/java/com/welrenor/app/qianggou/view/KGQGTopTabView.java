/*
 * Renders a time-slot tab with a title and a description line whose size and colour depend on
 * selection and on whether the bound entity's plan_flag equals "hot". bind sets the text, the
 * unselected size and whether the description is visible. setSelected then restyles from the
 * stored entity, so selection styling needs bind to have run first.
 */
package com.welrenor.app.qianggou.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrenor.app.qianggou.R;
import com.welrenor.app.qianggou.model.entity.QGTopTabEntity;
import com.welrenor.base.util.CompatUtils;

public class KGQGTopTabView extends LinearLayout {

    private TextView tvTitle;
    private TextView tvText;
    private QGTopTabEntity mBean;

    public KGQGTopTabView(Context context) {
        super(context);
        iniview(context);
    }

    public KGQGTopTabView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        iniview(context);
    }

    public KGQGTopTabView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        iniview(context);
    }

    private void iniview(Context context) {
        inflate(context, R.layout.qg_view_tab_top, this);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvText = (TextView) findViewById(R.id.tv_text);
    }

    /**
     * With no entity bound, only the base selected state changes. Sizes are in sp: a hot tab is 24
     * when selected and 22 when not, and its title keeps the accent colour either way; any other
     * tab is 18 with accent or 14 with text_color. A null plan_flag counts as not hot, because
     * TextUtils.equals returns false against "hot".
     */
    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        if (mBean != null) {
            if (selected) {
                if (TextUtils.equals(mBean.getPlan_flag(), "hot")) {
                    tvTitle.setTextSize(24);
                } else {
                    tvTitle.setTextSize(18);
                }
                tvTitle.setTextColor(CompatUtils.getColor(R.color.colorAccent));
                tvText.setTextColor(CompatUtils.getColor(R.color.colorAccent));
            } else {
                if (TextUtils.equals(mBean.getPlan_flag(), "hot")) {
                    tvTitle.setTextSize(22);
                    tvTitle.setTextColor(CompatUtils.getColor(R.color.colorAccent));
                } else {
                    tvTitle.setTextSize(14);
                    tvTitle.setTextColor(CompatUtils.getColor(R.color.text_color));
                }
                tvText.setTextColor(CompatUtils.getColor(R.color.text_color));
            }
        }
    }

    public QGTopTabEntity getBean() {
        return mBean;
    }

    /**
     * Sets only sizes and visibility, matching the unselected case of setSelected (22 for hot, 14
     * otherwise), and hides the description for hot tabs. Colours come only from setSelected, so
     * call it after bind.
     */
    public void bind(QGTopTabEntity bean) {
        mBean = bean;

        if (TextUtils.equals(bean.getPlan_flag(), "hot")) {
            tvTitle.setTextSize(22);
            tvText.setVisibility(GONE);
        } else {
            tvTitle.setTextSize(14);
            tvText.setVisibility(VISIBLE);
        }

        tvTitle.setText(bean.getTime_str());
        tvText.setText(bean.getTime_desc());
    }
}
