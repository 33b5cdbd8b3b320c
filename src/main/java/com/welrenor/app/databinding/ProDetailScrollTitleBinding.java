package com.welrenor.app.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.welrenor.app.R;
import com.welrenor.app.bean.KGLanguages;
import com.welrenor.app.gui.KGProTextView;
import com.welrenor.app.net.body.KGGetProductDetailBody;

/**
 * Binding of layout kg_product_detail_scroll_title: variables languages, status (the countdown
 * shows before the start and while on sale) and productDetail (the stock left).
 */
public class ProDetailScrollTitleBinding extends ViewDataBinding {
    public final KGProTextView digit1;
    public final KGProTextView digit2;
    public final KGProTextView digit3;
    public final KGProTextView digit4;
    public final KGProTextView digit5;
    public final KGProTextView digit6;
    public final KGProTextView digit7;
    public final KGProTextView digit8;
    public final KGProTextView planTypeView;
    public final View countdownLayout;
    public final TextView statusText;
    public final ProgressBar progressBar;
    public final TextView buyButton;
    public final TextView stockHint;
    public final ViewGroup rootLayout;
    private KGLanguages languages;

    private ProDetailScrollTitleBinding(View root) {
        super(root);
        digit1 = root.findViewById(R.id.digit1);
        digit2 = root.findViewById(R.id.digit2);
        digit3 = root.findViewById(R.id.digit3);
        digit4 = root.findViewById(R.id.digit4);
        digit5 = root.findViewById(R.id.digit5);
        digit6 = root.findViewById(R.id.digit6);
        digit7 = root.findViewById(R.id.digit7);
        digit8 = root.findViewById(R.id.digit8);
        planTypeView = root.findViewById(R.id.planTypeView);
        countdownLayout = root.findViewById(R.id.countdownLayout);
        statusText = root.findViewById(R.id.statusText);
        progressBar = root.findViewById(R.id.progressBar);
        buyButton = root.findViewById(R.id.buyButton);
        stockHint = root.findViewById(R.id.stockHint);
        rootLayout = root.findViewById(R.id.rootLayout);
    }

    public static ProDetailScrollTitleBinding bind(View root) {
        return new ProDetailScrollTitleBinding(root);
    }

    public void setLanguages(KGLanguages languages) {
        this.languages = languages;
        buyButton.setText(languages.kg_product_detail_buy);
    }

    public void setStatus(int status) {
        countdownLayout.setVisibility(status == 1 || status == 2 ? View.VISIBLE : View.GONE);
    }

    public void setProductDetail(KGGetProductDetailBody productDetail) {
        stockHint.setText(String.format(languages.kg_product_detail_stock_residue, productDetail.getWelrenor().getStock_residue()));
    }
}
