/*
 * Pre-search page with two tag sections: hot keywords taken from the stored config, and saved
 * search history. A tapped tag hands its keyword to the listener that the host activity sets.
 * While started, the fragment is registered on EventBus; each SearchPreEvent saves its keyword to
 * history and redraws the history tags. The clean icon wipes the stored history and empties the
 * history tags.
 */
package com.welrenor.app.qianggou.module.search;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welrenor.app.base.ui.view.flowtag.FlowTagLayout;
import com.welrenor.app.base.ui.view.flowtag.OnTagClickListener;
import com.welrenor.app.base.ui.view.flowtag.TagAdapter;
import com.welrenor.app.common.base.BaseFragment;
import com.welrenor.app.common.extension.eventbus.SearchPreEvent;
import com.welrenor.app.common.storage.KGManager;
import com.welrenor.app.model.base.bean.ConfigBean;
import com.welrenor.app.qianggou.R;
import com.welrenor.base.util.EmptyUtils;
import com.welrenor.base.util.LogUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description：搜索前的热门搜索和历史搜索页面
 */

public class SearchPreFragment extends BaseFragment {

    private LinearLayout llHotSearch;
    private FlowTagLayout ftlHotSearch;

    private LinearLayout llHistorySearch;
    private FlowTagLayout ftlHistorySearch;
    private ImageView ivClean;

    private TagAdapter<String> hotSearchAdapter;
    private TagAdapter<String> historySearchAdapter;

    /**
     * Set by the host; tag taps are dropped while it is null.
     */
    private OnSearchListener listener;

    @Override
    protected int bindLayout() {
        return R.layout.qg_fragment_search_pre;
    }

    @Override
    protected void initView(View view) {
        llHotSearch = (LinearLayout) view.findViewById(R.id.ll_hot_search);
        ftlHotSearch = (FlowTagLayout) view.findViewById(R.id.ftl_hot_search);

        llHistorySearch = (LinearLayout) view.findViewById(R.id.ll_history_search);
        ftlHistorySearch = (FlowTagLayout) view.findViewById(R.id.ftl_history_search);
        ivClean = (ImageView) view.findViewById(R.id.iv_clean);
    }

    @Override
    protected void initData() {
        // Created here and attached in initListener, so initData must run first.
        hotSearchAdapter = new TagAdapter<>(getContext());
        historySearchAdapter = new TagAdapter<>(getContext());
    }

    @Override
    protected void initListener() {
        ftlHotSearch.setAdapter(hotSearchAdapter);
        ftlHistorySearch.setAdapter(historySearchAdapter);
        ivClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears storage before refilling. fillhistorySearchView returns early on an empty
                // list without touching the adapter, which is why the adapter is cleared here
                // directly.
                KGManager.cleanHistorySearch();
                historySearchAdapter.clear();
                fillhistorySearchView();
            }
        });

        ftlHotSearch.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onItemClick(FlowTagLayout parent, View view, int position) {
                // The cast holds because both adapters are TagAdapter<String>.
                String keyword = (String) parent.getAdapter().getItem(position);
                if (listener != null) {
                    listener.onSearch(keyword);
                }
            }
        });

        ftlHistorySearch.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onItemClick(FlowTagLayout parent, View view, int position) {
                String keyword = (String) parent.getAdapter().getItem(position);
                if (listener != null) {
                    listener.onSearch(keyword);
                }
            }
        });

    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        fillHotSearchView();
        fillhistorySearchView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Hiding a fragment does not stop it, so events still arrive while the results page covers
        // this one; they stop only between onStop and the next onStart.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it redraws views; the keyword is saved first so the refill
     * reads it back from storage.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(SearchPreEvent event) {
        LogUtils.d("接收到：添加历史记录 事件");
        KGManager.saveHistorySearch(event.getKeyInput());
        fillhistorySearchView();
    }

    /**
     * Hides the hot section when either the config or its keyword list is empty.
     */
    private void fillHotSearchView() {
        ConfigBean config = KGManager.getConfigInfo();

        if (EmptyUtils.isEmpty(config)) {
            llHotSearch.setVisibility(View.GONE);
            return;
        }

        List<String> hotKeys = config.getHot_keyword();
        if (EmptyUtils.isEmpty(hotKeys)) {
            llHotSearch.setVisibility(View.GONE);
            return;
        }

        llHotSearch.setVisibility(View.VISIBLE);
        hotSearchAdapter.clearAndAddAll(hotKeys);
    }

    private void fillhistorySearchView() {
        List<String> historys = KGManager.getHistorySearch();
        // An empty history hides the section and leaves the adapter's earlier tags in place.
        if (EmptyUtils.isEmpty(historys)) {
            llHistorySearch.setVisibility(View.GONE);
            return;
        }

        llHistorySearch.setVisibility(View.VISIBLE);
        historySearchAdapter.clearAndAddAll(historys);
    }

    public void setListener(OnSearchListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the tapped keyword exactly as stored, without trimming.
     */
    public interface OnSearchListener {

        void onSearch(String keyword);
    }
}
