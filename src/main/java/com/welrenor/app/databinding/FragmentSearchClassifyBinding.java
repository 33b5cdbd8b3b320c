package com.welrenor.app.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.welrenor.app.R;
import com.welrenor.app.bean.KGLanguages;
import com.welrenor.app.gui.KGScrollView;
import com.welrenor.app.gui.KGTagGroup;
import com.welrenor.app.viewgroup.KGSortPage;

/**
 * Binding of layout fragment_search_classify: variable language, the title of the categories.
 */
public class FragmentSearchClassifyBinding extends ViewDataBinding {
    public final KGTagGroup saleMenu;
    public final KGSortPage classifyMenu;
    public final KGScrollView scrollView;
    public final View dataLayout;
    private final TextView classifyTitle;

    private FragmentSearchClassifyBinding(View root) {
        super(root);
        saleMenu = root.findViewById(R.id.sale_menu);
        classifyMenu = root.findViewById(R.id.classify_menu);
        scrollView = root.findViewById(R.id.scroll_view);
        dataLayout = root.findViewById(R.id.data_layout);
        classifyTitle = root.findViewById(R.id.classify_title);
    }

    public static FragmentSearchClassifyBinding bind(View root) {
        return new FragmentSearchClassifyBinding(root);
    }

    public void setLanguage(KGLanguages language) {
        classifyTitle.setText(language.kg_classify_title);
    }
}
