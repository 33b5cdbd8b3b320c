package com.welrenor.app.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.welrenor.app.R;
import com.welrenor.app.bean.KGLanguages;

/**
 * Binding of layout activity_settings: variable languages, the rows' texts. The rows keep the ids
 * SettingsActivity's click switch names.
 */
public class ActivitySettingsBinding extends ViewDataBinding {
    public final View backButton;
    public final TextView title;
    public final TextView verifyMobileView;
    public final CompoundButton notifySwitch;
    public final TextView clearCacheView;
    public final TextView versionView;
    public final TextView newestVersionView;
    public final TextView aboutPageView;
    public final TextView serviceView;
    public final TextView feedbackView;
    public final View logoutLayout;
    public final TextView logoutView;

    private ActivitySettingsBinding(View root) {
        super(root);
        backButton = root.findViewById(R.id.back_button);
        title = root.findViewById(R.id.title);
        verifyMobileView = root.findViewById(R.id.id_verify_mobile);
        notifySwitch = root.findViewById(R.id.notify_switch);
        clearCacheView = root.findViewById(R.id.id_clear_cache);
        versionView = root.findViewById(R.id.id_version);
        newestVersionView = root.findViewById(R.id.id_newest_version);
        aboutPageView = root.findViewById(R.id.id_about_page);
        serviceView = root.findViewById(R.id.id_about);
        feedbackView = root.findViewById(R.id.id_feedback);
        logoutLayout = root.findViewById(R.id.logout_layout);
        logoutView = root.findViewById(R.id.id_logout);
    }

    public static ActivitySettingsBinding bind(View root) {
        return new ActivitySettingsBinding(root);
    }

    public void setLanguages(KGLanguages languages) {
        title.setText(languages.kg_settings_title);
        verifyMobileView.setText(languages.kg_settings_change_mobile);
        notifySwitch.setText(languages.kg_settings_notification);
        clearCacheView.setText(languages.kg_settings_clear_cache);
        versionView.setText(languages.kg_settings_version);
        aboutPageView.setText(languages.kg_settings_about);
        serviceView.setText(languages.kg_settings_service);
        feedbackView.setText(languages.kg_settings_feedback);
        logoutView.setText(languages.kg_settings_logout);
    }
}
