/*
 * A tab view that inflates a title layout into itself, shows the title of a bound entity, and
 * switches the title color between two resource colors as its selected state changes.
 */
package com.welrenor.app.bigou.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrenor.app.bigou.R;
import com.welrenor.app.bigou.model.entity.BGTopTabEntity;
import com.welrenor.base.util.CompatUtils;

public class KGBGTopTabView extends LinearLayout {

    private BGTopTabEntity mBean;
    private TextView tvTitle;

    public KGBGTopTabView(Context context) {
        super(context);
        iniview(context);
    }

    public KGBGTopTabView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        iniview(context);
    }

    public KGBGTopTabView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        iniview(context);
    }

    /**
     * All three constructors call this, so tvTitle is set before bind or setSelected can use it.
     */
    private void iniview(Context context) {
        View.inflate(context, R.layout.bg_view_tab_top, this);
        tvTitle = (TextView) findViewById(R.id.tv_title);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Before any bind the selection state still changes but the text color is left alone, so
        // color only tracks selection for a bound tab.
        if (mBean != null) {
            if (selected) {
                tvTitle.setTextColor(CompatUtils.getColor(R.color.text_color));
            } else {
                tvTitle.setTextColor(CompatUtils.getColor(R.color.sub_title_color));
            }
        }
    }

    public BGTopTabEntity getBean() {
        return mBean;
    }

    public void bind(BGTopTabEntity bean) {
        mBean = bean;
        // A null bean throws here; binding does not recolor the title, so the color matching the
        // current selection appears only on the next setSelected call.
        tvTitle.setText(bean.getTitle());
    }
}
