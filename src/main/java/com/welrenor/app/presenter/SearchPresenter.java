package com.welrenor.app.presenter;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.welrenor.app.common.storage.KGManager;
import com.welrenor.app.view.SearchView;

/**
 * The search screen: the categories first; the search box opens the history, and searching a
 * keyword keeps it in the history and lists its products.
 */
public class SearchPresenter extends BasePresenter<SearchView> {

    public SearchPresenter(SearchView view) {
        super(view);
    }

    @Override
    public void start() {
        getView().showClassify();
        getView().getEdtSearch().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    getView().showHistory();
                }
            }
        });
        getView().getEdtSearch().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getView().showHistory();
            }
        });
        getView().getEdtSearch().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(v.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });
    }

    public void search(String keyword) {
        if (keyword.isEmpty()) {
            return;
        }
        KGManager.saveHistorySearch(keyword);
        getView().setSearchString(keyword);
    }

    /** The cancel of the searching bar: back to the list, or to the categories when none is shown. */
    public void onCancel() {
        getView().getEdtSearch().clearFocus();
        if (getView().isShowList()) {
            getView().hiddenHistory();
        } else {
            getView().showClassify();
        }
    }

    public void onBack() {
        getView().getActivity().finish();
    }
}
