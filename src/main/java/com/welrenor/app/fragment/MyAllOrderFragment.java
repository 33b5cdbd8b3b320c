/*
 * Lists the user's orders of one type with pull-to-refresh paging: onResume and pull-down reset
 * page to 1 and reload, while pull-up loads again with the current page. Requests go out through
 * loadOrders, which keeps the last call in request so that cancelRequest can stop it; each
 * response is handed to an OrderListCallback built with this fragment. refreshList empties the
 * shown orders when page is 1 or below before handing the list to the adapter. Tapping an order
 * either shows a tip dialog whose buttons are bound to delete, look and close, or opens the
 * order's link.
 */
package com.welrenor.app.fragment;

import android.util.Log;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.welrenor.app.R;
import com.welrenor.app.adapter.OrderListAdapter;
import com.welrenor.app.dialog.TipDialogBuilder;
import com.ixlefen.framework.android.qlink.QLinkRouter;
import com.welrenor.app.net.KGAPI;
import com.welrenor.app.net.resp.KGGetUserOrderListResponse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class MyAllOrderFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener2 {
	private String TAG = MyAllOrderFragment.class.getName();

	PullToRefreshListView listView = null;
	OrderListAdapter adapter = null;
	List<KGGetUserOrderListResponse.PayloadBean.DataBean> orders;
	public int page = 1;

	int type = 0;
	public LoadStatusListener listener;

	Call<KGGetUserOrderListResponse> request;

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_myorder;
	}

	public void setType(int type) {

		this.type = type;
	}

	public void setListener(LoadStatusListener listener) {
		this.listener = listener;
	}

	void onOrderClick(final KGGetUserOrderListResponse.PayloadBean.DataBean orderBean) {
		// Status 2: show the invalid-order tip instead of opening the order
		if (orderBean.getOrder().getStatus() == 2) {
			TipDialogBuilder.getInstance().create(getActivity(), R.layout.tip_invalid_order)
					.setClickListener(R.id.mTvDelete, new DeleteOrderListener(this, orderBean), true)
					.setClickListener(R.id.mTvLook, new LookOrderListener(this, orderBean), true)
					.setClickListener(R.id.mIvClose, null, true)
					.setCancelable(true)
					.setCanceledOnTouchOutside(true)
					.show();
		} else {
			// Any status other than 2 opens the order's show_tb_url through QLinkRouter.
			openSchemeUrl(orderBean.getOrder().getShow_tb_url());
		}
	}

	@Override
	protected void initViews() {
		listView = (PullToRefreshListView) findViewById(R.id.lvOrder);
		orders = new ArrayList<>();
		adapter = new OrderListAdapter(orders, getActivity());
		adapter.setListener(new OrderItemListener(this));
		listView.setAdapter(adapter);
		listView.setOnRefreshListener(this);
	}

	void cancelOrder(KGGetUserOrderListResponse.PayloadBean.DataBean orderBean) {
		KGAPI.getAPI().cancelOrder(orderBean.getOrder().getIndex_id()).enqueue(new CancelOrderCallback(this));

	}

	/** The app's own links open their screens, other links the app that shows them. */
	void openSchemeUrl(String url) {
		QLinkRouter.getInstance().openUrl(getActivity(), url);
	}

	public void cancelRequest() {
		if (request != null) {
			request.cancel();
		}
		Log.e(TAG, "request cancel");
	}

	public void loadOrders() {
		request = KGAPI.getAPI().getUserOrderList(page, type);
		request.enqueue(new OrderListCallback(this));

	}

	void refreshList() {
		try {
			// At page 1 or below the shared list is emptied before it goes to the adapter; on
			// later pages, orders keeps what it holds.
			if (page <= 1) {
				orders.clear();
			}
			adapter.setData(orders);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		// Cancelling first stops an in-flight response for an older page from landing after the
		// reset.
		cancelRequest();
		page = 1;
		loadOrders();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		loadOrders();

	}

	@Override
	public void onResume() {
		super.onResume();
		// Every return to this screen restarts from the first page, without cancelling an earlier
		// request.
		page = 1;
		loadOrders();
	}
}
