/*
 * A checkable tab showing a title and an icon. bind stores the bean and the checked state, then
 * refreshes the views. A tap goes through TabClickListener to the OnTabClickListener. If that
 * returns true, this tab is checked and every sibling KGGroupTab is unchecked. Otherwise the check
 * box is set back to the stored state.
 */
package com.welrenor.app.viewgroup;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.welrenor.app.R;
import com.welrenor.app.databinding.ViewGroupTabBinding;
import com.welrenor.app.net.body.bean.GroupTabsItemBean;
import com.welrenor.app.util.DisplayUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

public class KGGroupTab extends RelativeLayout {
    OnTabClickListener onTabClickListener;
    private boolean checked;
    private GroupTabsItemBean bean;
    private ViewGroupTabBinding binding;

    public GroupTabsItemBean getBean() {
        return bean;
    }

    public void bind(GroupTabsItemBean bean, boolean checked) {
        Log.d("KGGroupTab", "bind");
        this.bean = bean;
        this.checked = checked;
        updateViews();
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        // Updates both the stored flag and the check box. The bean is not changed.
        binding.checkBox.setChecked(this.checked);
    }

    public KGGroupTab(Context context) {
        super(context);
        initViews();
    }

    public KGGroupTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public KGGroupTab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public void setOnTabClickListener(OnTabClickListener onTabClickListener) {
        this.onTabClickListener = onTabClickListener;
    }

    void initViews() {
        Log.d("KGGroupTab", "initViews");
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_group_tab, this, true);
        // A single TabClickListener handles every tap on the check box.
        binding.checkBox.setOnClickListener(new TabClickListener(this));
    }

    private void updateViews() {
        if (bean != null) {
            binding.checkBox.setChecked(checked);
            binding.titleText.setText(bean.getTitle());
            String img = bean.getImg();
            Log.d("KGGroupTab", "img:" + img);
            // The bean's img must be non-null. An http or https address is loaded through
            // ImageLoader, and anything else is taken as the name of a mipmap resource.
            if (img.startsWith("http://") || img.startsWith("https://")) {
                ImageLoader.getInstance().displayImage(img,
                        new ImageViewAware(binding.icon, false),
                        DisplayUtils.getImageLoaderDisplayImageOptions());
            } else {
                binding.icon.setImageResource(getImageResId(img));
            }
        }
    }

    private int getImageResId(String icon) {
        // The pattern is a regular expression in which the dot matches any character. For example,
        // "tab_home.png" becomes "tab_home".
        String name = icon.replaceAll(".png", "");
        // getIdentifier returns 0 when no mipmap has that name.
        int resId = getResources().getIdentifier(name, "mipmap", getContext().getPackageName());

        return resId;
    }

    public interface OnTabClickListener {
        /**
         * @return true when the tab's page was shown, so the tab becomes the checked one
         */
        boolean onTabClick(KGGroupTab tab);
    }

    /** A click on the tab: checks it and unchecks its siblings when its page was shown. */
    static class TabClickListener implements OnClickListener {
        private final KGGroupTab tab;

        TabClickListener(KGGroupTab tab) {
            this.tab = tab;
        }

        @Override
        public void onClick(android.view.View v) {
            if (tab.onTabClickListener != null && tab.onTabClickListener.onTabClick(tab)) {
                // The tab must be a direct child of a ViewGroup for this cast to hold.
                android.view.ViewGroup bar = (android.view.ViewGroup) tab.getParent();
                for (int i = 0; i < bar.getChildCount(); i++) {
                    if (bar.getChildAt(i) instanceof KGGroupTab) {
                        ((KGGroupTab) bar.getChildAt(i)).setChecked(bar.getChildAt(i) == tab);
                    }
                }
            } else {
                // Reapplies the stored checked value to the check box, undoing any change the tap
                // made to it.
                tab.setChecked(tab.isChecked());
            }
        }
    }
}
