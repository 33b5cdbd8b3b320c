/*
 * Shows a pull-to-refresh list of red packets of one type, fetched page by page from the API. A
 * pull down reloads page 1 and a pull up asks for the next page, both through loadData, whose
 * callback is built with this fragment.
 */
package com.welrenor.app.fragment;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.welrenor.app.R;
import com.welrenor.app.adapter.RedPkgListAdapter;
import com.welrenor.app.net.KGAPI;
import com.welrenor.app.net.resp.KGRedPkgListResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部红包
 */

public class 	AllRedPkgFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener2 {

	PullToRefreshListView listView = null;
	List<KGRedPkgListResponse.PayloadBean> redPkgList;
	RedPkgListAdapter adapter;
	int page = 1;
	int type = 1;
	int pageSize = 20;

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_red;
	}

	/**
	 * The first request in initViews reads type, so setType only affects that load if it is called
	 * before.
	 */
	public void setType(int type){
		this.type = type;
	}

	@Override
	protected void initViews() {

		listView = (PullToRefreshListView) findViewById(R.id.lvOrder);
		redPkgList = new ArrayList<>();
		adapter = new RedPkgListAdapter(redPkgList, getActivity());
		listView.setAdapter(adapter);
		listView.setOnRefreshListener(this);
		loadData();
	}

	void loadData(){
		KGAPI.getAPI().getRedPkgList(type, page, pageSize).enqueue(new RedPkgCallback(this));
	}
	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		page  = 1;
		loadData();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		// page is raised before the request goes out, so it stays advanced even if that request
		// fails.
		page++;
		loadData();
	}
}
