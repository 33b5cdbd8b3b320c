/*
 * Renders the product-detail title area: a status text, a stock progress bar, a buy button and an
 * eight-digit countdown. setData and setStatus push the status into the binding, then run
 * applyStatus. applyStatus styles the texts, the progress bar and the button for status 1 to 4,
 * then walks the whole view tree to pass the status to every custom pro view. setCountdown fills
 * the digit views, but only while the countdown layout is visible.
 */
package com.welrenor.app.viewgroup;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.welrenor.app.R;
import com.welrenor.app.bean.KGLanguages;
import com.welrenor.app.databinding.ProDetailScrollTitleBinding;
import com.welrenor.app.gui.KGProFrameLayout;
import com.welrenor.app.gui.KGProTextView;
import com.welrenor.app.gui.KGProView;
import com.welrenor.app.manager.LanguageManager;
import com.welrenor.app.net.body.KGGetProductDetailBody;

import java.util.Locale;

public class KGProDetailScrollTitle extends RelativeLayout {

    private ProDetailScrollTitleBinding binding;
    private KGGetProductDetailBody productDetail;
    /**
     * Eight views in order, two digits each for days, hours, minutes and seconds.
     */
    private KGProTextView[] digitViews;
    private KGLanguages languages;

    public KGProDetailScrollTitle(Context context) {
        super(context);
        init();
    }

    public KGProDetailScrollTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public KGProDetailScrollTitle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void init() {
        this.binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.kg_product_detail_scroll_title, this, true);
        this.languages = LanguageManager.getInstance(getContext()).getLanguages();
        this.binding.setLanguages(this.languages);
        this.digitViews = new KGProTextView[]{
                this.binding.digit1,
                this.binding.digit2,
                this.binding.digit3,
                this.binding.digit4,
                this.binding.digit5,
                this.binding.digit6,
                this.binding.digit7,
                this.binding.digit8
        };
    }

    /**
     * Unlike setData, this keeps the stored product detail. The styling in applyStatus runs only
     * after setData has given it a non-null detail.
     */
    public void setStatus(int status) {
        this.binding.setStatus(status);
        this.applyStatus(status);
    }

    /**
     * Depth first: a custom pro view that is also a ViewGroup gets the status, and then its
     * children get it too.
     */
    private void applyStatusToChildren(ViewGroup inner, int status) {
        for (int i = 0; i < inner.getChildCount(); ++i) {
            View child = inner.getChildAt(i);
            if (child instanceof KGProTextView) {
                ((KGProTextView) child).setProStatus(status);
            } else if (child instanceof KGProView) {
                ((KGProView) child).setProStatus(status);
            } else if (child instanceof KGProFrameLayout) {
                ((KGProFrameLayout) child).setProStatus(status);
            }
            if (child instanceof ViewGroup) {
                this.applyStatusToChildren((ViewGroup) child, status);
            }
        }
    }

    public void setData(int status, String planType, KGGetProductDetailBody productDetail) {
        this.productDetail = productDetail;
        this.binding.planTypeView.setPlanType(planType);
        this.binding.setProductDetail(productDetail);
        this.binding.setStatus(status);
        this.applyStatus(status);
    }

    public void setCountdown(int days, int hours, int minutes, int seconds) {
        if (this.binding.countdownLayout.getVisibility() == VISIBLE) {
            // Two digits each for days, hours, minutes and seconds, e.g. 1 day 2 h 3 min 4 s gives
            // "01020304".
            String value = String.format(Locale.getDefault(), "%02d%02d%02d%02d", days, hours, minutes, seconds);
            // days must be under 100. A three-digit day count makes the string longer than eight
            // characters, and the digits then shift out of their slots.
            char[] chars = value.toCharArray();

            //去掉第一位的0
            if (chars[0] != '0') {
                this.digitViews[0].setVisibility(VISIBLE);
                this.digitViews[0].setText(String.valueOf(chars[0]));
            } else {
                this.digitViews[0].setVisibility(GONE);
            }

            // 从1开始，跳过第一位0
            for (int i = 1; i < this.digitViews.length; ++i) {
                // Only the tens digit of days is hidden when it is zero, so 5 days reads "5".
                this.digitViews[i].setText(String.valueOf(chars[i]));
            }
        }
    }

    /**
     * Does nothing until productDetail is set. A status outside 1 to 4 leaves these views as they
     * are, but it still reaches the children below.
     */
    private void applyStatus(int status) {

        if (productDetail != null) {

            switch (status) {
                // Before the sale, the bar's maximum is the stock and its progress is 0, with the
                // button enabled in its waiting style.
                case 1: //即将开场
                    this.binding.statusText.setTextColor(ContextCompat.getColor(this.getContext(), R.color.title_gray_color));
                    this.binding.statusText.setText(languages.kg_product_detail_sales_zero_desc);
                    // getWelrenor() must be non-null for every handled status.
                    this.binding.progressBar.setMax(productDetail.getWelrenor().getStock());
                    this.binding.progressBar.setProgress(0);
                    this.binding.progressBar.setEnabled(true);
                    this.binding.progressBar.setProgressDrawable(ContextCompat.getDrawable(this.getContext(), R.drawable.home_progress_waiting_bg));
                    this.binding.buyButton.setEnabled(true);
                    this.binding.buyButton.setBackgroundResource(R.mipmap.kg_button_waiting_selector);
                    break;
                // During the sale, the bar shows sold against total stock, with the button enabled
                // in its normal style.
                case 2: //正在抢购
                    this.binding.statusText.setTextColor(ContextCompat.getColor(this.getContext(), R.color.title_gray_color));
                    this.binding.statusText.setText(languages.kg_home_sales_title_desc);
                    this.binding.buyButton.setEnabled(true);
                    this.binding.buyButton.setBackgroundResource(R.mipmap.kg_button_selector);
                    this.binding.progressBar.setMax(productDetail.getWelrenor().getStock());
                    this.binding.progressBar.setProgress(productDetail.getWelrenor().getStockSold());
                    this.binding.progressBar.setEnabled(true);
                    this.binding.progressBar.setProgressDrawable(ContextCompat.getDrawable(this.getContext(), R.drawable.home_progress_bg));
                    break;
                // Sold out: the stock hint is hidden and the buy button is disabled. No status
                // shown here makes the hint visible again.
                case 3: //抢购完成
                    this.binding.statusText.setTextColor(ContextCompat.getColor(this.getContext(), R.color.title_red_color));
                    this.binding.statusText.setText(languages.kg_product_detail_stock_sale_out);
                    this.binding.stockHint.setVisibility(GONE);
                    this.binding.buyButton.setEnabled(false);
                    this.binding.buyButton.setBackgroundResource(R.mipmap.kg_button_stock_selector);
                    this.binding.progressBar.setMax(productDetail.getWelrenor().getStock());
                    this.binding.progressBar.setProgress(productDetail.getWelrenor().getStockSold());
                    this.binding.progressBar.setProgressDrawable(ContextCompat.getDrawable(this.getContext(), R.drawable.home_progress_stock_bg));
                    break;
                case 4: //已过期
                    this.binding.statusText.setTextColor(ContextCompat.getColor(this.getContext(), R.color.title_red_color));
                    // Expired: the status text is the end-time description from the product data,
                    // not a language string.
                    this.binding.statusText.setText(productDetail.getWelrenor().getEnd_time_desc());
                    this.binding.stockHint.setVisibility(GONE);
                    this.binding.progressBar.setMax(productDetail.getWelrenor().getStock());
                    this.binding.progressBar.setProgress(productDetail.getWelrenor().getStockSold());
                    this.binding.progressBar.setProgressDrawable(ContextCompat.getDrawable(this.getContext(), R.drawable.home_progress_stock_bg));
                    this.binding.buyButton.setEnabled(false);
                    this.binding.buyButton.setBackgroundResource(R.mipmap.kg_button_stock_selector);
                    break;
            }

            // Runs after every status, so the custom views under rootLayout match the texts and
            // button styled above.
            this.applyStatusToChildren(this.binding.rootLayout, status);
        }
    }
}
