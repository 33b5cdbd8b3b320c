package com.welrenor.app.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welrenor.app.R;
import com.welrenor.app.bean.KGLanguages;
import com.welrenor.app.gui.BadgeButton;
import com.welrenor.app.presenter.GroupPresenter;

/**
 * Binding of layout fragment_group: variables language (the titles) and presenter (the badge of
 * my groups opens them).
 */
public class FragmentGroupBinding extends ViewDataBinding {
    public final View back;
    public final ViewGroup topLayout;
    public final ViewGroup mainLayout;
    public final BadgeButton totalBadge;
    private final TextView title;
    private GroupPresenter presenter;

    private FragmentGroupBinding(View root) {
        super(root);
        back = root.findViewById(R.id.back);
        topLayout = root.findViewById(R.id.top_layout);
        mainLayout = root.findViewById(R.id.main_layout);
        totalBadge = root.findViewById(R.id.total_badge);
        title = root.findViewById(R.id.title);
    }

    public static FragmentGroupBinding bind(View root) {
        return new FragmentGroupBinding(root);
    }

    public void setLanguage(KGLanguages language) {
        title.setText(language.kg_pintuan);
        totalBadge.setText(language.kg_group_tab_me);
    }

    public GroupPresenter getPresenter() {
        return presenter;
    }

    public void setPresenter(final GroupPresenter presenter) {
        this.presenter = presenter;
        totalBadge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.openMyGroups();
            }
        });
    }
}
