/*
 * Shows coupons in a horizontal RecyclerView and passes coupon taps to a listener. init inflates
 * the layout, sets up a horizontal linear layout manager with a 5 dp spacing decoration, and
 * builds the adapter over an internal list. bindView refills that same list in place and refreshes
 * the adapter. init has to run before bindView, because bindView uses the list, view and adapter
 * that init creates.
 */
package com.welrenor.app.viewgroup;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.welrenor.app.R;
import com.welrenor.app.adapter.CouponAdapter;
import com.welrenor.app.adapter.OnAdapterItemClickListener;
import com.welrenor.app.net.body.bean.CouponBean;
import com.welrenor.app.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class KGCoupons extends KGViewGroup implements OnAdapterItemClickListener<CouponBean> {
    private static final String TAG = KGCoupons.class.getSimpleName();
    CouponClickListener onClickCouponsListener;
    private SpaceItemDecoration itemDecoration;
    /**
     * 优惠券记录
     */
    private List<CouponBean> coupons;
    private RecyclerView recyclerView;
    private CouponAdapter adapter;

    public void setOnClickCouponsListener(CouponClickListener onClickCouponsListener) {
        this.onClickCouponsListener = onClickCouponsListener;
    }

    public KGCoupons(Context context) {
        super(context);
    }

    public KGCoupons(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KGCoupons(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init() {
        Log.d(TAG, "initViews");
        View view = inflate(getContext(), R.layout.view_coupon, this);
        // The 5 dp gap is turned into pixels for the current screen density.
        itemDecoration = new SpaceItemDecoration(DisplayUtils.dpToPx(getContext(), 5.0F));

        recyclerView = (RecyclerView) view.findViewById(R.id.list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.addItemDecoration(itemDecoration);
        // Tells the RecyclerView that changes to its content never change its own size, so an
        // adapter refresh does not trigger a new layout of the parent.
        recyclerView.setHasFixedSize(true);
        // The adapter keeps this same list instance. bindView therefore has to clear and refill it
        // rather than assign a new list.
        coupons = new ArrayList<>();
        adapter = new CouponAdapter(getContext(), coupons);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    public void bindView(List<CouponBean> couponBeanList){
        Log.d(TAG, "bindView");
        // A null list leaves the coupons already shown. An empty list clears them.
        if (couponBeanList != null) {
            coupons.clear();
            coupons.addAll(couponBeanList);
            // Drops cached item views before the full refresh, so no holder from the old data is
            // reused.
            recyclerView.getRecycledViewPool().clear();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(CouponBean item) {
        Log.d(TAG, "onItemClick");
        // With no listener set, taps are only logged.
        if (onClickCouponsListener != null) {
            onClickCouponsListener.OnClickCoupon(item);
        }
    }
}
