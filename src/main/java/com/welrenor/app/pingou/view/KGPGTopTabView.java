/*
 * Shows one PGTopTabEntity's title as a selectable tab. Constructors inflate pg_view_tab_top into
 * this LinearLayout and cache the title view. bind stores the entity and sets the title text.
 * setSelected switches the title between text_color and sub_title_color.
 */
package com.welrenor.app.pingou.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrenor.app.pingou.R;
import com.welrenor.app.pingou.model.entity.PGTopTabEntity;
import com.welrenor.base.util.CompatUtils;

public class KGPGTopTabView extends LinearLayout {
    private TextView tvTitle;
    private PGTopTabEntity mBean;

    public KGPGTopTabView(Context context) {
        super(context);
        iniview(context);
    }

    public KGPGTopTabView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        iniview(context);
    }

    public KGPGTopTabView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        iniview(context);
    }

    private void iniview(Context context) {
        View.inflate(context, R.layout.pg_view_tab_top, this);
        tvTitle = (TextView) findViewById(R.id.tv_title);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Before any bind, the selection state still changes but the title keeps the layout's
        // color. bind does not recolor, so setSelected must be called after bind for the color to
        // match the state.
        if (mBean == null)
            return;
        if (selected) {
            tvTitle.setTextColor(CompatUtils.getColor(R.color.text_color));
        } else {
            tvTitle.setTextColor(CompatUtils.getColor(R.color.sub_title_color));
        }
    }

    public PGTopTabEntity getBean() {
        return mBean;
    }

    public void bind(PGTopTabEntity bean) {
        this.mBean = bean;
        tvTitle.setText(bean.getTitle());
    }
}
