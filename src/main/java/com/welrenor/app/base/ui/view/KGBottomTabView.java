package com.welrenor.app.base.ui.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrenor.app.base.ui.R;
import com.welrenor.app.model.base.entity.BottomTabEntity;
import com.welrenor.base.util.SizeUtils;
import com.welrenor.image.GlideUtils;

public class KGBottomTabView extends LinearLayout {

    private BottomTabEntity mBean;
    private ImageView ivIcon;
    private TextView tvText;
    private boolean isChecked;
    private OnTabClickListener onTabClickListener;


    public KGBottomTabView(Context context) {
        super(context);
        iniview(context);
    }

    public KGBottomTabView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        iniview(context);
    }

    public KGBottomTabView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        iniview(context);
    }

    private void iniview(Context context) {
        View.inflate(context, R.layout.kg_view_tab_bottom, this);
        ivIcon = (ImageView) findViewById(R.id.iv_icon);
        tvText = (TextView) findViewById(R.id.tv_text);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onTabClickListener != null) {
                    onTabClickListener.onTabClick(KGBottomTabView.this);
                }
            }
        });
    }

    public BottomTabEntity getBean() {
        return mBean;
    }

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * Requires bind to have run first, because refesh reads mBean.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
        refesh(checked);
    }

    public void bind(BottomTabEntity bean, boolean checked) {
        this.mBean = bean;
        this.isChecked = checked;

        // Spacing in dp above the icon and below the text; a top of 0 falls back to 6, so top 10
        // gives 10 dp on each side.
        float density = 6;
        if (bean.getTop() != 0) {
            density = bean.getTop();
        }
        // The cast to LinearLayout.LayoutParams assumes the icon's parent in kg_view_tab_bottom is
        // a LinearLayout; width and height come from the entity in dp.
        LayoutParams ivLP = (LayoutParams) ivIcon.getLayoutParams();
        ivLP.width = SizeUtils.dp2px(bean.getWidth());
        ivLP.height = SizeUtils.dp2px(bean.getHeight());
        ivLP.setMargins(0, SizeUtils.dp2px(density), 0, 0);
        ivIcon.setLayoutParams(ivLP);

        LayoutParams tvLP = (LayoutParams) tvText.getLayoutParams();
        tvLP.setMargins(0, 0, 0, SizeUtils.dp2px(density));
        tvText.setLayoutParams(tvLP);

        tvText.setText(bean.getTitle());
        refesh(isChecked);
    }

    private void refesh(boolean checked) {
        String url;
        if (checked) {
            url = mBean.getSelected_image_name();
        } else {
            url = mBean.getImage_name();
        }
        // Only a URL scheme prefix sends the name to Glide; any other name goes to the resource
        // lookup.
        if (url.startsWith("http://") || url.startsWith("https://")) {
            GlideUtils.display(getContext(), ivIcon, url);
        } else {
            ivIcon.setImageResource(getResId(url));
        }
    }


    private int getResId(String name) {
        // replaceAll takes regular expressions; tabHome.png becomes tabHome, then tab_Home, then
        // tab_home. getIdentifier returns 0 when no mipmap of that name exists.
        name = name.replaceAll(".png", "").replaceAll("tab", "tab_").toLowerCase();
        return getResources().getIdentifier(name, "mipmap", getContext().getPackageName());
    }


    public void setOnTabClickListener(OnTabClickListener tabClickListener) {
        this.onTabClickListener = tabClickListener;
    }


    /**
     * The callback gets the clicked tab itself, so the handler can read getBean and isChecked.
     */
    public interface OnTabClickListener {
        void onTabClick(KGBottomTabView tab);
    }
}
