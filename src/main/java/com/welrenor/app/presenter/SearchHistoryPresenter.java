package com.welrenor.app.presenter;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.welrenor.app.R;
import com.welrenor.app.common.storage.KGManager;
import com.welrenor.app.gui.FlowLayout;
import com.welrenor.app.util.DisplayUtils;
import com.welrenor.app.view.SearchHistoryView;
import com.welrenor.app.view.SearchView;

import java.util.List;

/**
 * The keywords searched before, kept on the device, as tags: a tag searches again.
 */
public class SearchHistoryPresenter extends BasePresenter<SearchHistoryView> {

    public SearchHistoryPresenter(SearchHistoryView view) {
        super(view);
    }

    @Override
    public void start() {
        FlowLayout tags = getView().getTagGroup();
        tags.removeAllViews();
        List<String> history = KGManager.getHistorySearch();
        getView().showHistory(history != null);
        if (history == null) {
            return;
        }
        int padding = DisplayUtils.dpToPx(getContext(), 8);
        for (final String keyword : history) {
            TextView tag = new TextView(getContext());
            tag.setText(keyword);
            tag.setPadding(padding, padding / 2, padding, padding / 2);
            tag.setTextColor(ContextCompat.getColor(getContext(), R.color.search_text));
            tag.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.search_background));
            tag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((SearchView) getView().getActivity()).setSearchString(keyword);
                }
            });
            tags.addView(tag);
        }
    }

    public void clearHistory() {
        KGManager.cleanHistorySearch();
        start();
    }
}
