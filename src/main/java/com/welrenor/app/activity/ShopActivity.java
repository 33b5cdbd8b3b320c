/*
 * Shop screen for one shop_id and plan_id: onCreate reads the ids from intent extras, binds
 * adapters to backing lists and starts a KGShopPresenter. bindTo, the ShopView method that takes a
 * KGGetShopBody, rebuilds the herald rows by hand, refills the product grid and coupon list in
 * place, and sizes the grid to its row count. Product taps open ProDetailActivity. Coupon taps
 * need an app login, then a KGBaichuan login, before a CouponPopupWindow opens, and activity
 * results are forwarded to that popup while it is showing.
 */
package com.welrenor.app.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.welrenor.app.R;
import com.welrenor.app.adapter.CouponAdapter;
import com.welrenor.app.adapter.ShopProductAdapter;
import com.welrenor.app.base.BaseActivity;
import com.welrenor.app.base.LoginResultListener;
import com.welrenor.app.databinding.ActivityShopBinding;
import com.welrenor.app.databinding.SalesItemBinding;
import com.welrenor.app.manager.ConfigManager;
import com.welrenor.app.core.KGBaichuan;
import com.welrenor.app.net.body.KGGetShopBody;
import com.welrenor.app.net.body.bean.CouponBean;
import com.welrenor.app.net.body.bean.SalesBean;
import com.welrenor.app.popup.CouponPopupWindow;
import com.welrenor.app.presenter.KGShopPresenter;
import com.welrenor.app.util.DisplayUtils;
import com.welrenor.app.view.ShopView;
import com.ixlefen.framework.android.qlink.annotation.QLinkActivity;
import com.ixlefen.framework.android.qlink.annotation.QLinkExtra;

import java.util.ArrayList;
import java.util.List;

@QLinkActivity(value = "KGShopVC")
public class ShopActivity extends BaseActivity implements AdapterView.OnItemClickListener, ShopView {
    public static final String PARAMS_SHOP_ID = "shop_id";
    public static final String PARAMS_PLAN_ID = "plan_id";
    /**
     * The key names serve both as QLink extra names and as the Intent extras read in onCreate.
     */
    @QLinkExtra(name = PARAMS_SHOP_ID)
    protected int shop_id;
    @QLinkExtra(name = PARAMS_PLAN_ID)
    protected int plan_id;

    ActivityShopBinding binding;
    List<SalesBean> salesBeen = new ArrayList<>();
    ShopProductAdapter shopProductItemAdapter;
    CouponAdapter couponAdapter;
    List<CouponBean> couponBeanList = new ArrayList<>();
    CouponPopupWindow couponPopupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An extra overrides the field only when present; otherwise the field keeps its current
        // value, 0 by default.
        if (getIntent().hasExtra(PARAMS_SHOP_ID)) {
            shop_id = getIntent().getIntExtra(PARAMS_SHOP_ID, 0);
        }
        if (getIntent().hasExtra(PARAMS_PLAN_ID)) {
            plan_id = getIntent().getIntExtra(PARAMS_PLAN_ID, 0);
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_shop);
        binding.setLanguages(getLanguages());
        // The adapters wrap salesBeen and couponBeanList directly, so bindTo must refill these
        // same list objects rather than replace them.
        shopProductItemAdapter = new ShopProductAdapter(this, salesBeen);
        binding.productGridView.setAdapter(shopProductItemAdapter);
        binding.productGridView.setOnItemClickListener(this);
        couponAdapter = new CouponAdapter(this, couponBeanList);
        binding.couponListView.setAdapter(couponAdapter);
        // One listener serves both lists; onItemClick tells them apart by parent.
        binding.couponListView.setOnItemClickListener(this);
        // The presenter is built after the ids are read so it receives them; start performs the
        // first load.
        binding.setPresenter(new KGShopPresenter(this, shop_id, plan_id));
        binding.getPresenter().start();//首次初始化

    }

    @Override
    public ViewGroup getBodyView() {
        return binding.bodyLayout;
    }

    @Override
    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return binding.swipeRefreshLayout;
    }

    @Override
    public void bindTo(KGGetShopBody body) {
        // Clearing first keeps a repeated bindTo from stacking duplicate rows.
        binding.heraldLayout.removeAllViews();
        // One params object, full width and one divider line thick with a 10 dp left inset, is
        // shared by every divider.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.divide_line_width));
        layoutParams.leftMargin = DisplayUtils.dpToPx(this, 10);
        for (int i = 0; i < body.getHerald_product().size(); i++) {
            // A divider precedes every item except the first, so n herald items give n-1 dividers.
            if (i > 0) {
                //add divide line
                View view = new View(this);
                view.setLayoutParams(layoutParams);
                view.setBackgroundResource(R.color.shop_divide_line);
                binding.heraldLayout.addView(view);
            }
            // The item is held in a final local so each row's click listener opens its own item.
            final SalesBean item = body.getHerald_product().get(i);
            SalesItemBinding itemBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.sales_item, binding.heraldLayout, false);
            itemBinding.setLanguages(getLanguages());
            itemBinding.setSalesBean(item);
            // The stock shortage threshold comes from the cached config, not from the shop body.
            itemBinding.setStockLackNum(ConfigManager.getInstance(this).getConfig().getStock_lack_num());
            itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onProductDetail(item);
                }
            });
            binding.heraldLayout.addView(itemBinding.getRoot());
        }
        salesBeen.clear();
        salesBeen.addAll(body.getPlan_product());
        shopProductItemAdapter.notifyDataSetChanged();
        // two products per row
        int row = body.getPlan_product().size() / 2;
        // This takes the ceiling of size / 2. For 5 products, 5 / 2 = 2, plus 1 for the remainder,
        // gives 3 rows, so the grid height is set to 3 × 240 dp.
        if (body.getPlan_product().size() % 2 > 0) {
            row++;
        }
        binding.productGridView.getLayoutParams().height = row * DisplayUtils.dpToPx(getContext(), 240);
        couponBeanList.clear();
        couponBeanList.addAll(body.getCoupons());
        couponAdapter.notifyDataSetChanged();

        binding.setBody(body);

        // Applies the pending binding of body now instead of on the next frame.
        binding.executePendingBindings();
    }

    /**
     * The detail screen is keyed by the tapped item's plan_id and plan_type.
     */
    final void onProductDetail(SalesBean item) {
        startActivity(new Intent(this, ProDetailActivity.class).putExtra("plan_id"
                , item.getPlan_id()).putExtra("plan_type", item.getPlan_type()));
    }

    private void onLingQuan(final CouponBean bean) {
        // When logged out, the popup opens only if the login callback's first argument equals
        // RESULT_OK; any other value drops the tap.
        if (!isLogin())
            requestLogin(new LoginResultListener() {
                @Override
                public void onLoginSucceed(int request, Intent data) {
                    if (request == RESULT_OK)
                        showCouponPopupWindow(bean);
                }
            });
        else
            showCouponPopupWindow(bean);

    }

    /**
     * 领取优惠券的popupwindow
     *
     * @param bean
     */
    final void showCouponPopupWindow(final CouponBean bean) {
        // 申请阿里功能授权协议
        KGBaichuan.login(ShopActivity.this, null, new KGBaichuan.onBaichuanLoginListener() {
            @Override
            public void onSucceed(String openid, String headimgImage, String nick) {
                // The popup is kept in a field so onActivityResult can forward results to it, and
                // it is cleared on dismiss so forwarding stops. A failed KGBaichuan login does
                // nothing.
                couponPopupWindow = new CouponPopupWindow(ShopActivity.this, bean.getUrl(), false);
                couponPopupWindow.showAtLocation(binding.bodyLayout, Gravity.CENTER, 0, 0);
                couponPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        couponPopupWindow = null;
                    }
                });
            }

            @Override
            public void onFailed(int code, String message) {

            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (parent == binding.productGridView) {
            onProductDetail(shopProductItemAdapter.getBean(position));
        } else if (parent == binding.couponListView) {
            onLingQuan(couponAdapter.getBean(position));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded only while a coupon popup exists, after the base class has handled
        // them.
        if (couponPopupWindow != null) {
            couponPopupWindow.onActivityResult(requestCode, resultCode, data);
        }
    }

}
