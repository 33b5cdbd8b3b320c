package com.welrenor.app.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.welrenor.app.R;
import com.welrenor.app.bean.KGLanguages;
import com.welrenor.app.net.body.bean.GroupAssistBean;
import com.welrenor.app.util.DisplayUtils;

/**
 * Binding of layout view_group_assist_user: variables languages, bean (an open group: its
 * master's avatar and the people it still needs) and countdownText.
 */
public class ViewGroupAssistUserBinding extends ViewDataBinding {
    public final ImageView avatarView;
    public final TextView joinButton;
    public final TextView masterIdText;
    private final TextView processText;
    private final TextView countdownText;
    private KGLanguages languages;
    private GroupAssistBean bean;

    private ViewGroupAssistUserBinding(View root) {
        super(root);
        avatarView = root.findViewById(R.id.avatarView);
        joinButton = root.findViewById(R.id.joinButton);
        masterIdText = root.findViewById(R.id.masterIdText);
        processText = root.findViewById(R.id.processText);
        countdownText = root.findViewById(R.id.countdownText);
    }

    public static ViewGroupAssistUserBinding bind(View root) {
        return new ViewGroupAssistUserBinding(root);
    }

    public void setLanguages(KGLanguages languages) {
        this.languages = languages;
        joinButton.setText(languages.kg_product_detail_group_assist_join);
    }

    public void setBean(GroupAssistBean bean) {
        this.bean = bean;
        processText.setText(String.format(languages.kg_product_detail_group_assist_process, bean.getSurplus_num()));
        ImageLoader.getInstance().displayImage(bean.getAvatar(), avatarView, DisplayUtils.getImageLoaderDisplayImageOptions(R.drawable.default_pic));
    }

    public GroupAssistBean getBean() {
        return bean;
    }

    public void setCountdownText(String text) {
        countdownText.setText(text);
    }
}
