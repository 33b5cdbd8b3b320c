/*
 * Shows the product-detail tabs: mobile description, item properties, rate list and a web rule
 * page. A RadioGroup switches between them. setData stores the plan type and product detail, then
 * checks one radio button. The RadioGroup's change event reaches onCheckedChanged, which rebuilds
 * contentLayout for the chosen tab. Each show method clears contentLayout and fills it from
 * productDetail, and each does nothing while productDetail is null.
 */
package com.welrenor.app.viewgroup;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welrenor.app.R;
import com.welrenor.app.bean.KGLanguages;
import com.welrenor.app.databinding.ProDetailPropertyBinding;
import com.welrenor.app.language.LanguageManager;
import com.welrenor.app.net.body.KGGetProductDetailBody;
import com.welrenor.app.net.body.bean.DescFragmentBean;
import com.welrenor.app.net.body.bean.ItemPropertyBean;
import com.welrenor.app.net.body.bean.RateItemBean;
import com.welrenor.app.user.UserManager;
import com.welrenor.app.util.DisplayUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

public class KGProDetailProperty extends RelativeLayout implements RadioGroup.OnCheckedChangeListener {

    private static final String TAG = KGProDetailProperty.class.getSimpleName();


    /**
     * Set by setData. While it is null, every show method leaves contentLayout unchanged.
     */
    private KGGetProductDetailBody productDetail;

    /**
     * The plan type. "pintuan" chooses the starting tab in setData and the rule URL in
     * showWebDetail.
     */
    private String planType;

    ProDetailPropertyBinding binding;

    public KGProDetailProperty(Context context) {
        super(context);
        init();
    }

    public KGProDetailProperty(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public KGProDetailProperty(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    void init() {
        this.binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.kg_product_detail_property, this, true);
        this.binding.setLanguages(LanguageManager.getInstance(getContext()).getLanguages());
        // The listener is attached here, so every later radio check, including those in setData,
        // renders content.
        this.binding.radioGroup.setOnCheckedChangeListener(this);
    }


    public void setData(String planType, KGGetProductDetailBody productDetail) {
        this.planType = planType;
        this.productDetail = productDetail;
        // The pintuan tab opens first only while the user's pintuan tip flag is set. The flag is
        // cleared on the spot, so later calls open the default tab. The content is built by the
        // RadioGroup's change event, which fires only when the checked button actually changes.
        // Checking an already checked radio therefore does not rebuild.
        if ("pintuan".equals(this.planType) && UserManager.getInstance(getContext()).isPintuanTip()) {
            if (UserManager.getInstance(getContext()).isPintuanTip()) {
                UserManager.getInstance(getContext()).setPintuanTip(false);
            }
            this.binding.pintuanRadio.setChecked(true);
        } else {
            this.binding.defaultRadio.setChecked(true);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The default and mobile-description radios show the same content, and so do the pintuan
        // and web-detail radios. Any other id leaves the content as it is.
        switch (checkedId) {
            case R.id.defaultRadio:
            case R.id.mobileDescRadio:
                this.showMobileDesc();
                break;
            case R.id.itemPropertiesRadio:
                this.showItemProperties();
                break;
            case R.id.rateListRadio:
                this.showRateList();
                break;
            case R.id.pintuanRadio:
            case R.id.webDetailRadio:
                this.showWebDetail();
                break;
        }
    }

    void showRateList() {
        if (null != this.productDetail) {
            this.binding.contentLayout.removeAllViews();
            LinearLayout content = new LinearLayout(this.getContext());
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            content.setLayoutParams(layoutParams);
            content.setOrientation(LinearLayout.VERTICAL);
            // With no rate list, an empty container is still added, so the previous tab's content
            // is cleared.
            if (this.productDetail.getRate_info() != null &&
                    this.productDetail.getRate_info().getRate_list() != null &&
                    this.productDetail.getRate_info().getRate_list().getRate_item() != null) {
                for (RateItemBean item : this.productDetail.getRate_info().getRate_list().getRate_item()) {
                    // Reviews with an empty nick or empty feedback are skipped.
                    if (TextUtils.isEmpty(item.getNick()) || TextUtils.isEmpty(item.getFeedback())) {
                        continue;
                    }
                    View view = View.inflate(this.getContext(), R.layout.kg_product_detail_rate_item, null);
                    TextView nameTextView = (TextView) view.findViewById(R.id.name);
                    TextView valueTextView = (TextView) view.findViewById(R.id.value);
                    nameTextView.setText(item.getNick());
                    valueTextView.setText(item.getFeedback());
                    content.addView(view);
                }
            }
            this.binding.contentLayout.addView(content);
        }
    }

    void showMobileDesc() {
        if (null != this.productDetail) {
            this.binding.contentLayout.removeAllViews();
            LinearLayout content = new LinearLayout(this.getContext());
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            content.setLayoutParams(layoutParams);
            content.setOrientation(LinearLayout.VERTICAL);
            if (this.productDetail.getMobile_desc_info() != null &&
                    this.productDetail.getMobile_desc_info().getDesc_list() != null &&
                    this.productDetail.getMobile_desc_info().getDesc_list().getDesc_fragment() != null) {
                // Only "text" and "img" fragments are shown, and other labels are ignored. Unlike
                // the other tabs, the container is added only when the fragment list exists, so
                // otherwise contentLayout stays empty.
                for (DescFragmentBean desc : this.productDetail.getMobile_desc_info().getDesc_list().getDesc_fragment()) {
                    Log.d(TAG, "Label:" + desc.getLabel());
                    if (desc.getLabel().equals("text")) {
                        TextView textView = new TextView(this.getContext());
                        textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        textView.setText(desc.getContent());
                        content.addView(textView);
                    } else if (desc.getLabel().equals("img")) {
                        ImageView imageView = new ImageView(this.getContext());
                        imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        // Adjusting the view bounds lets the image's height follow its aspect
                        // ratio at full width.
                        imageView.setAdjustViewBounds(true);
                        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        ImageLoader.getInstance().displayImage(
                                desc.getContent(),
                                new ImageViewAware(imageView, false),
                                DisplayUtils.getImageLoaderDisplayImageOptions(R.mipmap.ic_launcher),
                                null
                        );
                        content.addView(imageView);
                    }
                }
                this.binding.contentLayout.addView(content);
            }
        }
    }

    void showItemProperties() {
        if (null != this.productDetail) {
            this.binding.contentLayout.removeAllViews();
            LinearLayout content = new LinearLayout(this.getContext());
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            content.setLayoutParams(layoutParams);
            content.setOrientation(LinearLayout.VERTICAL);
            // If any level of the property list is null, an empty container still replaces the old
            // content.
            if (this.productDetail.getItem_info() != null &&
                    this.productDetail.getItem_info().getItem_props() != null &&
                    this.productDetail.getItem_info().getItem_props().getItem_property() != null) {
                for (ItemPropertyBean item : this.productDetail.getItem_info().getItem_props().getItem_property()) {
                    View view = View.inflate(this.getContext(), R.layout.kg_product_detail_property_item, null);
                    TextView nameTextView = (TextView) view.findViewById(R.id.name);
                    TextView valueTextView = (TextView) view.findViewById(R.id.value);
                    nameTextView.setText(item.getName());
                    valueTextView.setText(item.getValue());
                    content.addView(view);
                }
            }
            this.binding.contentLayout.addView(content);
        }
    }

    void showWebDetail() {
        if (productDetail != null) {
            this.binding.contentLayout.removeAllViews();
            // A new WebView is made on every switch to this tab, and the old one is removed with
            // removeAllViews.
            WebView webView = new WebView(getContext());
            //隐藏垂直滚动条
            webView.setVerticalScrollBarEnabled(false);
            webView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            webView.getSettings().setAppCacheEnabled(false);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebViewClient(new ProDetailWebViewClient(this));
            this.binding.contentLayout.addView(webView);
            // The URL comes from the language strings, with the group-rule page for "pintuan" and
            // the plain rule page otherwise.
            if ("pintuan".equals(planType)) {
                webView.loadUrl(((KGLanguages) LanguageManager.getInstance(getContext()).getLanguages()).kg_product_detail_rule_group);
            } else {
                webView.loadUrl(((KGLanguages) LanguageManager.getInstance(getContext()).getLanguages()).kg_product_detail_rule);
            }
        }
    }
}
