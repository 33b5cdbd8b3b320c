package com.welrenor.app.presenter;

import com.welrenor.app.manager.LanguageManager;
import com.welrenor.app.net.KGAPI;
import com.welrenor.app.net.resp.KGGetProductListResponse;
import com.welrenor.app.view.SearchListView;
import com.welrenor.app.view.SearchView;

import retrofit2.Call;

/**
 * The products matching the keyword in the search box of the search screen.
 */
public class SearchListPresenter extends ProductListPresenter<SearchListView> {
    private final String keyword;

    public SearchListPresenter(SearchListView view) {
        super(view, null, view.getListView(), view.getEmptyView(), view.getBackTopView());
        keyword = ((SearchView) view.getActivity()).getEdtSearch().getText().toString().trim();
        view.setEmptyMessage(LanguageManager.getInstance(getContext()).getLanguages().kg_search_empty_message);
    }

    @Override
    Call<KGGetProductListResponse> request(int page) {
        return KGAPI.getAPI().getProductList(keyword, null, null, page);
    }
}
