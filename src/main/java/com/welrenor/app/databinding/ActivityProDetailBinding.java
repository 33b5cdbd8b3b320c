package com.welrenor.app.databinding;

import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.welrenor.app.R;
import com.welrenor.app.bean.KGLanguages;
import com.welrenor.app.gui.BadgeButton;
import com.welrenor.app.gui.KGProTextView;
import com.welrenor.app.gui.KGScrollView;
import com.welrenor.app.gui.KGTypeGroup;
import com.welrenor.app.net.body.KGGetProductDetailBody;
import com.welrenor.app.presenter.ProDetailPresenter;
import com.welrenor.app.viewgroup.KGCoupons;
import com.welrenor.app.viewgroup.KGGroupAssists;
import com.welrenor.app.viewgroup.KGProDetailScrollTitle;

/**
 * Binding of layout activity_pro_detail: variables languages, planType and pinTuanId (a group
 * plan shows the group-buy button, or the join button for a given group), cartCount (the badge),
 * aliLogin, selectTab (the tab marked in both tab bars), presenter (the buttons' and tabs'
 * clicks), favorite (the buy button marked), body (title, tips, which parts show) and status
 * (the buy buttons' state).
 */
public class ActivityProDetailBinding extends ViewDataBinding {
    private static final int[] TABS = {R.id.tabDesc, R.id.tabParams, R.id.tabComment, R.id.tabRule};

    public final BadgeButton cartView;
    public final ConvenientBanner banner;
    public final WebView pintuanRuleWebView;
    public final KGCoupons couponsView;
    public final KGGroupAssists groupAssistView;
    public final KGProTextView tvPlanType;
    public final KGProTextView tvPriceDesc;
    public final KGScrollView scrollView;
    public final View btnBack;
    public final WebView backWebView;
    public final FrameLayout popParentView;
    public final TextView tvPrice;
    public final LinearLayout bodyView;
    public final LinearLayout llBuyGroup;
    public final TextView buyGroupTip;
    public final KGProTextView tvBuyByGroupJoin;
    public final TextView groupJoinTip;
    public final KGProDetailScrollTitle proStatusView;
    public final KGTypeGroup tagsView;
    public final KGProTextView tvBuy;
    public final LinearLayout scrollContent;
    public final View toolbar;
    public final View toolbarBackground;
    public final TextView toolbarTitle;
    public final ViewGroup tabBar;
    public final ViewGroup floatingTabBar;
    public final View btnScrollTop;
    public final FrameLayout detailContainer;
    private final TextView tvTitle;
    private final TextView tvBuyGroup;

    private KGLanguages languages;
    private String planType;
    private int pinTuanId;
    private int selectTab;
    private ProDetailPresenter presenter;
    private KGGetProductDetailBody body;

    private ActivityProDetailBinding(View root) {
        super(root);
        cartView = root.findViewById(R.id.cartView);
        banner = root.findViewById(R.id.banner);
        pintuanRuleWebView = root.findViewById(R.id.pintuanRuleWebView);
        couponsView = root.findViewById(R.id.couponsView);
        groupAssistView = root.findViewById(R.id.groupAssistView);
        tvPlanType = root.findViewById(R.id.tvPlanType);
        tvPriceDesc = root.findViewById(R.id.tvPriceDesc);
        scrollView = root.findViewById(R.id.scrollView);
        btnBack = root.findViewById(R.id.btnBack);
        backWebView = root.findViewById(R.id.backWebView);
        popParentView = root.findViewById(R.id.popParentView);
        tvPrice = root.findViewById(R.id.tvPrice);
        bodyView = root.findViewById(R.id.bodyView);
        llBuyGroup = root.findViewById(R.id.llBuyGroup);
        buyGroupTip = root.findViewById(R.id.buyGroupTip);
        tvBuyByGroupJoin = root.findViewById(R.id.tvBuyByGroupJoin);
        groupJoinTip = root.findViewById(R.id.groupJoinTip);
        proStatusView = root.findViewById(R.id.proStatusView);
        tagsView = root.findViewById(R.id.tagsView);
        tvBuy = root.findViewById(R.id.tvBuy);
        scrollContent = root.findViewById(R.id.scrollContent);
        toolbar = root.findViewById(R.id.toolbar);
        toolbarBackground = root.findViewById(R.id.toolbarBackground);
        toolbarTitle = root.findViewById(R.id.toolbarTitle);
        tabBar = root.findViewById(R.id.tabBar);
        floatingTabBar = root.findViewById(R.id.floatingTabBar);
        btnScrollTop = root.findViewById(R.id.btnScrollTop);
        detailContainer = root.findViewById(R.id.detailContainer);
        tvTitle = root.findViewById(R.id.tvTitle);
        tvBuyGroup = root.findViewById(R.id.tvBuyGroup);
    }

    public static ActivityProDetailBinding bind(View root) {
        return new ActivityProDetailBinding(root);
    }

    public void setLanguages(KGLanguages languages) {
        this.languages = languages;
        String[] titles = {languages.kg_product_detail_tab_desc, languages.kg_product_detail_tab_property,
                languages.kg_product_detail_tab_comment, languages.kg_product_detail_tab_guarantee};
        for (int i = 0; i < TABS.length; i++) {
            ((TextView) tabBar.findViewById(TABS[i])).setText(titles[i]);
            ((TextView) floatingTabBar.findViewById(TABS[i])).setText(titles[i]);
        }
        cartView.setText(languages.kg_product_detail_cart);
        tvBuyGroup.setText(languages.kg_group_list_by_create_button);
    }

    public void setPlanType(String planType) {
        this.planType = planType;
        if (body != null) {
            pintuanRuleWebView.setVisibility("pintuan".equals(planType) ? View.VISIBLE : View.GONE);
        }
        showButtons();
    }

    public void setPinTuanId(int pinTuanId) {
        this.pinTuanId = pinTuanId;
        showButtons();
    }

    /** A group plan buys alone or opens a group; with a group given it joins that group instead. */
    private void showButtons() {
        boolean group = "pintuan".equals(planType);
        llBuyGroup.setVisibility(group && pinTuanId == 0 ? View.VISIBLE : View.GONE);
        tvBuyByGroupJoin.setVisibility(group && pinTuanId != 0 ? View.VISIBLE : View.GONE);
        tvBuy.setVisibility(group && pinTuanId != 0 ? View.GONE : View.VISIBLE);
        buyGroupTip.setVisibility(body != null ? llBuyGroup.getVisibility() : View.GONE);
        groupJoinTip.setVisibility(body != null ? tvBuyByGroupJoin.getVisibility() : View.GONE);
    }

    public void setCartCount(int cartCount) {
        cartView.setBadgeText(String.valueOf(cartCount)).setBadgeVisible(cartCount > 0);
    }

    /** No view of the page shows the Taobao sign-in: the presenter asks for it before a coupon or trade. */
    public void setAliLogin(boolean aliLogin) {
    }

    public void setSelectTab(int selectTab) {
        this.selectTab = selectTab;
        for (int i = 0; i < TABS.length; i++) {
            for (ViewGroup bar : new ViewGroup[]{tabBar, floatingTabBar}) {
                TextView tab = bar.findViewById(TABS[i]);
                tab.setSelected(i == selectTab);
                tab.setTextColor(i == selectTab ? Color.parseColor("#FF3E3E") : Color.parseColor("#333333"));
            }
        }
    }

    public int getSelectTab() {
        return selectTab;
    }

    public void setPresenter(final ProDetailPresenter presenter) {
        this.presenter = presenter;
        tvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onBuy();
            }
        });
        View.OnClickListener group = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onBuyByGroup();
            }
        };
        llBuyGroup.setOnClickListener(group);
        tvBuyByGroupJoin.setOnClickListener(group);
        cartView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onCart();
            }
        });
        btnScrollTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onScrollTop();
            }
        });
        for (int i = 0; i < TABS.length; i++) {
            final int position = i;
            View.OnClickListener tab = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.onSelectTab(position);
                }
            };
            tabBar.findViewById(TABS[i]).setOnClickListener(tab);
            floatingTabBar.findViewById(TABS[i]).setOnClickListener(tab);
        }
    }

    public ProDetailPresenter getPresenter() {
        return presenter;
    }

    /** The buy button is marked while the start reminder is set. */
    public void setFavorite(int favorite) {
        tvBuy.setSelected(favorite == 2);
    }

    public void setBody(KGGetProductDetailBody body) {
        this.body = body;
        tvTitle.setText(body.getWelrenor().getTitle());
        toolbarTitle.setText(body.getWelrenor().getTitle());
        buyGroupTip.setText(String.format(languages.kg_group_min_people, body.getWelrenor().getMin_people()));
        groupJoinTip.setText(String.format(languages.kg_product_detail_group_assist_process, body.getWelrenor().getSurplus_num()));
        couponsView.setVisibility(body.isCoupons() ? View.VISIBLE : View.GONE);
        boolean assists = body.getWelrenor().getPintuan_assist() != null && !body.getWelrenor().getPintuan_assist().isEmpty();
        groupAssistView.setVisibility(assists ? View.VISIBLE : View.GONE);
        pintuanRuleWebView.setVisibility("pintuan".equals(planType) ? View.VISIBLE : View.GONE);
        showButtons();
    }

    public void setStatus(int status) {
        tvBuy.setProStatus(status);
        tvBuyByGroupJoin.setProStatus(status);
        tvBuy.setEnabled(status == 1 || status == 2);
    }
}
