/*
 * Product option picker. From one product-detail response it builds a label and a FlowRadioGroup
 * of value buttons for each SKU property. It resolves the user's picks to a sku_id and shows
 * price, rebate and actual price multiplied by the chosen quantity. initViewData seeds the prices
 * from fanxian_info. onCheckedChanged joins each group's prop_id and checked value id into a key,
 * finds the matching sku_id, and recomputes the prices from that SKU's price item. The caller
 * reads getSku_id and getPurchaseQty when its confirm listener fires.
 */
package com.welrenor.app.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.welrenor.app.gui.FlowRadioGroup;
import com.welrenor.app.KGToast;
import com.welrenor.app.R;
import com.welrenor.app.net.resp.KGGetProductDetailResponse;
import com.welrenor.app.utils.SystemUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SKUPopupWindow extends BasePopupWindow implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    private static final String TAG = SKUPopupWindow.class.getSimpleName();

    KGGetProductDetailResponse mProductData;

    LinearLayout llSKU;
    ImageView ivSkuPic;
    TextView tvActualPrice;
    TextView tvPrice;
    TextView tvRebateAmount;
    TextView tvSalesQty;
    TextView tvStockResidue;
    TextView tvBuyCount;
    LinearLayout llQtyLayout;
    LinearLayout llQty;
    LinearLayout llQtyDsec;
    Button btnReduce;
    Button btnIncrease;
    TextView tvQty;
    Button btnConfirm;

    /**
     * One group per SKU property, in the order the properties arrive. onCheckedChanged walks this
     * list, so the parts of the key follow property order.
     */
    List<FlowRadioGroup> mSKURadioGroups;

    /**
     * Null until the first selection change. It is reset to empty on every change and set only
     * when the key matches an entry.
     */
    String sku_id;
    /**
     * Only btnReduce and btnIncrease change this; they never take it below 1 and raise it only
     * while it is below maxQty.
     */
    int purchaseQty = 1;
    /**
     * These three are per-unit values; setPrice multiplies each by purchaseQty.
     */
    float sku_price;
    float sku_actual_price;
    float sku_rebate_amount;
    /**
     * Purchase limit: 1 for a group buy, otherwise fanxian_info's can_buy.
     */
    int maxQty;

    boolean isGroup;

    public String getSku_id() {
        return sku_id;
    }

    public int getPurchaseQty() {
        return purchaseQty;
    }

    /**
     * Sets the only listener on btnConfirm. The popup does not dismiss itself on confirm, so the
     * listener decides what happens next.
     */
    public void SetOnConfirmClickListener(View.OnClickListener clickListener) {
        this.btnConfirm.setOnClickListener(clickListener);
    }


    public SKUPopupWindow(Context context, KGGetProductDetailResponse data, boolean isGroup) {
        super(context);
        this.mProductData = data;
        this.isGroup = isGroup;
        setContentView(R.layout.popup_sku);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);

        llSKU = findViewById(R.id.llSKU);
        ivSkuPic = findViewById(R.id.ivSkuPic);
        tvActualPrice = findViewById(R.id.tvActualPrice);
        tvPrice = findViewById(R.id.tvPrice);
        tvRebateAmount = findViewById(R.id.tvRebateAmount);
        tvSalesQty = findViewById(R.id.tvSalesQty);
        tvStockResidue = findViewById(R.id.tvStockResidue);
        tvBuyCount = findViewById(R.id.tvBuyCount);
        llQtyLayout = findViewById(R.id.llQtyLayout);
        llQty = findViewById(R.id.llQty);
        llQtyDsec = findViewById(R.id.llQtyDsec);
        btnReduce = findViewById(R.id.btnReduce);
        btnIncrease  = findViewById(R.id.btnIncrease);
        tvQty = findViewById(R.id.tvQty);
        btnConfirm = findViewById(R.id.btnConfirm);

        findViewById(R.id.ivClose).setOnClickListener(this);
        btnReduce.setOnClickListener(this);
        btnIncrease.setOnClickListener(this);
        // Runs last because it uses every view reference assigned above.
        initViewData();
    }

    void initViewData() {
        // Without sku_info there is nothing to pick, so quantity and confirm are available at
        // once. Otherwise both wait for a SKU match in onCheckedChanged.
        if (mProductData.getPayload().getSku_info() == null) {
            llQtyLayout.setVisibility(View.VISIBLE);
            btnConfirm.setEnabled(true);
        } else {
            llQtyLayout.setVisibility(View.GONE);
            btnConfirm.setEnabled(false);
            btnConfirm.setEnabled(false);
        }
        //这时是第一件商品的
        ImageLoader.getInstance().displayImage(mProductData.getPayload().getFanxian_info().getPics().getPHONE(), new ImageViewAware(ivSkuPic, false), SystemUtil.getImageLoaderDisplayImageOptions(R.mipmap.ic_launcher));
        sku_price = mProductData.getPayload().getFanxian_info().getPrice();
        sku_rebate_amount = mProductData.getPayload().getFanxian_info().getRebate_amount();
        // Base figures: price 100 with rebate 10 gives an actual price of 90.
        sku_actual_price = sku_price - sku_rebate_amount;
        // For a group buy, a group_award of 5 turns the example into an actual price of 85, and
        // the shown rebate becomes 5 instead of 10. Missing group info counts as an award of 0.
        if (isGroup) {
            float group_award = 0;
            if (mProductData.getPayload().getGroup_product_info() != null) {
                group_award = mProductData.getPayload().getGroup_product_info().getGroup_award();
            }
            sku_actual_price = sku_price - sku_rebate_amount - group_award;
            sku_rebate_amount = group_award;
        }
        setPrice();
        maxQty = isGroup ? 1 : mProductData.getPayload().getFanxian_info().getCan_buy();
        tvBuyCount.setText(String.valueOf(maxQty));
        //如果是拼团，一个一个购买
        if (maxQty == 1) {
            llQty.setVisibility(View.GONE);
            llQtyDsec.setVisibility(View.VISIBLE);
        } else {
            llQty.setVisibility(View.VISIBLE);
            llQtyDsec.setVisibility(View.GONE);
        }
        // Sold count is stock minus stock_residue; a stock of 50 with 12 left shows 38.
        tvSalesQty.setText(String.format(Locale.getDefault(), "已抢 %d件", mProductData.getPayload().getFanxian_info().getStock() - mProductData.getPayload().getFanxian_info().getStock_residue()));
        tvStockResidue.setText(String.format(Locale.getDefault(), "还剩 %d件", mProductData.getPayload().getFanxian_info().getStock_residue()));

        // 10dp converted to pixels, used for the label margins and for each button's margins and
        // padding.
        int space = SystemUtil.dpToPx(mContext, 10);

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(0,space,0,space);
        RadioGroup.LayoutParams lp2 = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
        lp2.setMargins(space,space,space,space);

        //删除所有子view
        llSKU.removeAllViews();
        // A fresh list each build; onCheckedChanged consults only the groups added below.
        mSKURadioGroups = new ArrayList<>();
        if (mProductData.getPayload().getSku_info() != null) {
            for (KGGetProductDetailResponse.PayloadBean.SkuInfoBean.SkuPropsBean.SkuPropertyBean skuPropertyBean : mProductData.getPayload().getSku_info().getSku_props().getSku_property()) {

                TextView textView = new TextView(mContext);
                textView.setLayoutParams(lp);
                textView.setText(skuPropertyBean.getProp_name());

                FlowRadioGroup radioGroup = new FlowRadioGroup(mContext);
                // The tag carries the property so onCheckedChanged can read its prop_id.
                radioGroup.setTag(skuPropertyBean);
                ViewGroup.LayoutParams flowLayoutLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                radioGroup.setLayoutParams(flowLayoutLayoutParams);

                for (KGGetProductDetailResponse.PayloadBean.SkuInfoBean.SkuPropsBean.SkuPropertyBean.ValuesBean.SkuPropertyValueBean valueBean: skuPropertyBean.getValues().getSku_property_value()) {
                    RadioButton radioButton = new RadioButton(mContext);
                    // The value id becomes the view id, so getCheckedRadioButtonId returns it and
                    // the key uses it directly. value_id must parse as an int, or Integer.valueOf
                    // throws NumberFormatException.
                    radioButton.setId(Integer.valueOf(valueBean.getValue_id()));
                    radioButton.setLayoutParams(lp2);
                    radioButton.setPadding(space,space,space,space);
                    // The transparent button drawable hides the radio mark; the sku_radio
                    // background and color state list show which value is checked.
                    radioButton.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
                    radioButton.setText(valueBean.getName());
                    radioButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f);
                    radioButton.setTextColor(mContext.getResources().getColorStateList(R.color.sku_radio_text));
                    radioButton.setBackgroundResource(R.drawable.sku_radio);
                    radioButton.setTag(valueBean);
                    radioGroup.addView(radioButton);
                }
                radioGroup.setOnCheckedChangeListener(this);
                mSKURadioGroups.add(radioGroup);
                llSKU.addView(textView);
                llSKU.addView(radioGroup);
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        System.out.println("Click Tag:"+checkedId);
        // checkedId is a value id set at build time, and the lookup is limited to this group.
        RadioButton radioButton = group.findViewById(checkedId);
        if(radioButton.getTag() != null) {
            KGGetProductDetailResponse.PayloadBean.SkuInfoBean.SkuPropsBean.SkuPropertyBean.ValuesBean.SkuPropertyValueBean skuPropertyValueBean = (KGGetProductDetailResponse.PayloadBean.SkuInfoBean.SkuPropsBean.SkuPropertyBean.ValuesBean.SkuPropertyValueBean) radioButton.getTag();
            // The picture changes only when the picked value has its own image; otherwise the
            // current picture stays.
            if (!TextUtils.isEmpty(skuPropertyValueBean.getImg_url())) {
                ImageLoader.getInstance().displayImage(skuPropertyValueBean.getImg_url(), new ImageViewAware(ivSkuPic, false), SystemUtil.getImageLoaderDisplayImageOptions(R.mipmap.ic_default));
            }
            String pv = "";
            // Groups are visited in order, unchecked groups are skipped, and parts are joined by
            // ';'. For example, prop 1 with value 10 and prop 2 with value 20 give "1:10;2:20";
            // with only the first picked, the key is "1:10".
            for (FlowRadioGroup skuRaidoGroup : mSKURadioGroups) {
                int chkId = skuRaidoGroup.getCheckedRadioButtonId();
                if (chkId != -1) {
                    if (!TextUtils.isEmpty(pv)) {
                        pv += ";";
                    }
                    pv += ((KGGetProductDetailResponse.PayloadBean.SkuInfoBean.SkuPropsBean.SkuPropertyBean) skuRaidoGroup.getTag()).getProp_id() + ":" + chkId;
                }
            }
            Log.d(TAG, "pv:" + pv);
            sku_id = "";
            // Exact string match against pv_map_sku, first match wins. A partial key usually finds
            // nothing, which leaves sku_id empty.
            if (!TextUtils.isEmpty(pv)) {
                for (KGGetProductDetailResponse.PayloadBean.SkuInfoBean.PvMapSkuListBean.PvMapSkuBean pvMapSkuBean : mProductData.getPayload().getSku_info().getPv_map_sku_list().getPv_map_sku()) {
                    if (pvMapSkuBean.getPv().equals(pv)) {
                        sku_id = pvMapSkuBean.getSku_id();
                        break;
                    }
                }
            }

            Log.d(TAG, "sku_id:" + sku_id);
            if (!TextUtils.isEmpty(sku_id)) {
                //选中了SKU 要处理一些数据，更新界面上的数据
                for (KGGetProductDetailResponse.PayloadBean.PriceInfoBean.SkuPriceListBean.SkuPriceItemBean skuPriceItemBean : mProductData.getPayload().getPrice_info().getSku_price_list().getSku_price_item()) {
                    if (skuPriceItemBean.getSku_id().equals(sku_id)) {
                        // The promotion price is used when present; otherwise the regular price.
                        String price = skuPriceItemBean.getPromotion_price() == null ? skuPriceItemBean.getPrice().getPrice() : skuPriceItemBean.getPromotion_price().getPrice();
                        sku_price = Float.parseFloat(price);
                        // Rebate = price × commission_rate × rebate_rate; for example, 100 × 0.2 ×
                        // 0.5 = 10, so the actual price is 90. A group buy also subtracts the group
                        // award and shows it as the rebate, as initViewData does.
                        sku_rebate_amount = Float.parseFloat(price) * Float.parseFloat(mProductData.getPayload().getFanxian_info().getCommission_rate()) * Float.parseFloat(mProductData.getPayload().getFanxian_info().getRebate_rate());
                        sku_actual_price = sku_price - sku_rebate_amount;
                        if (isGroup) {
                            // Overwrites the computed rebate, so a group buy shows the award, not
                            // the commission rebate.
                            sku_rebate_amount = mProductData.getPayload().getGroup_product_info() == null ? 0 : mProductData.getPayload().getGroup_product_info().getGroup_award();
                            sku_actual_price -= sku_rebate_amount;
                        }
                        setPrice();
                        break;
                    }
                }
            }

            // Confirm and quantity are shown when the product has no sku_info or a sku_id was
            // found. A selection that matches no SKU hides them again.
            if (mProductData.getPayload().getSku_info() != null && TextUtils.isEmpty(sku_id)) {
                btnConfirm.setEnabled(false);
                llQtyLayout.setVisibility(View.GONE);
            } else {
                btnConfirm.setEnabled(true);
                llQtyLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    private void setPrice() {
        // Totals scale with quantity: an actual price of 90 at quantity 2 shows 180.00, formatted
        // with two decimals in the default locale.
        tvActualPrice.setText(String.format(Locale.getDefault(), "%.2f", sku_actual_price * purchaseQty));
        tvPrice.setText(String.format(Locale.getDefault(),"支付%.2f", sku_price * purchaseQty));
        tvRebateAmount.setText(String.format(Locale.getDefault(),"返现%.2f", sku_rebate_amount * purchaseQty));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ivClose:
                dismiss();
                break;
            case R.id.btnReduce:
                if (purchaseQty > 1) {
                    purchaseQty--;
                    tvQty.setText("" + purchaseQty);
                    setPrice();
                }
                break;
            case R.id.btnIncrease:
                // At the limit, a toast reports maxQty instead of increasing; when maxQty is 1 or
                // less the quantity never rises.
                if (purchaseQty < maxQty) {
                    purchaseQty++;
                    tvQty.setText("" + purchaseQty);
                    setPrice();
                }
                else{
                    KGToast.makeText(mContext, String.format(Locale.getDefault(),"该商品仅限购%d件", maxQty)).show();
                }
                break;
        }
    }
}
