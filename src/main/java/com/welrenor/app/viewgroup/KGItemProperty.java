/*
 * A product detail panel where a three-tab radio group picks what fills the flMain container:
 * parameters, description or a fixed guarantee page. The tab change callback dispatches to one
 * show method per tab. Each method returns early while no data is set; otherwise it clears flMain
 * before adding its content. setData stores the product response and makes sure the description
 * tab is the one rendered. The description view stacks text and image fragments vertically, and
 * each image is resized to the screen width once its bitmap has loaded.
 */
package com.welrenor.app.viewgroup;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welrenor.app.R;
import com.welrenor.app.net.resp.KGGetProductDetailResponse;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public class KGItemProperty extends RelativeLayout implements RadioGroup.OnCheckedChangeListener {
    private static final String TAG = KGItemProperty.class.getSimpleName();
    FrameLayout flMain;
    RadioGroup rgProductPro;

    /**
     * Returns the last response passed to setData, or null before the first call.
     */
    public KGGetProductDetailResponse getData() {
        return data;
    }

    /**
     * Checking the description button raises onCheckedChanged, which renders the description for
     * the new data. If it is already checked, the description is rendered directly.
     */
    public void setData(KGGetProductDetailResponse data) {
        this.data = data;
        RadioButton rabDescInfo = (RadioButton) findViewById(R.id.rabDescInfo);
        // The check-change listener does not fire when the button is already checked, so the
        // render has to be called directly here.
        if (rabDescInfo.isChecked()) {
            showProductDesc();
        } else {
            rabDescInfo.setChecked(true);
        }
    }

    /**
     * While this is null, all three show methods return without touching flMain.
     */
    private KGGetProductDetailResponse data;
    /**
     * The window manager is used only to read the display width when sizing loaded description
     * images.
     */
    private WindowManager wm;

    public KGItemProperty(Context context) {
        super(context);
        initViews();
    }

    public KGItemProperty(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public KGItemProperty(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    void initViews() {
        inflate(getContext(), R.layout.view_product_props, this);
        rgProductPro = (RadioGroup) findViewById(R.id.rgProductPro);
        flMain = (FrameLayout) findViewById(R.id.flMain);
        rgProductPro.setOnCheckedChangeListener(this);
        // The window manager is fetched once at inflation, so the image callbacks can use it
        // later.
        wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Ids other than the three tabs are ignored.
        switch (checkedId) {
            case R.id.rabProps:
                showProductParams();
                break;
            case R.id.rabDescInfo:
                showProductDesc();
                break;
            case R.id.rabReadme:
                showReadme();
                break;
        }

    }

    void showProductDesc() {
        if (data == null) {
            return;
        }
        // The container is cleared before the description checks, so a response without a
        // description shows an empty panel instead of the previous tab.
        flMain.removeAllViews();
        if (data.getPayload().getMobile_desc_info() == null || data.getPayload().getMobile_desc_info().getDesc_list() == null || data.getPayload().getMobile_desc_info().getDesc_list().getDesc_fragment() == null) {
            return;
        }
        LinearLayout lv = new LinearLayout(getContext());
        lv.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        lv.setOrientation(LinearLayout.VERTICAL);
        for (KGGetProductDetailResponse.PayloadBean.MobileDescInfoBean.DescListBean.DescFragmentBean descFragmentBean : data.getPayload().getMobile_desc_info().getDesc_list().getDesc_fragment()) {
            Log.d(TAG,"Label:"+descFragmentBean.getLabel());
            // Fragments labelled anything other than "text" or "img" are skipped. Each label must
            // be non-null for equals to be called on it.
            if (descFragmentBean.getLabel().equals("text")) {
                TextView textView = new TextView(getContext());
                textView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                textView.setText(descFragmentBean.getContent());
                lv.addView(textView);
            } else if (descFragmentBean.getLabel().equals("img")) {
                final ImageView imageView = new ImageView(getContext());
                imageView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // Loading is asynchronous. The ImageView is added right away with wrap-content
                // height and resized only when its bitmap arrives.
                ImageLoader.getInstance().displayImage(descFragmentBean.getContent(), new ImageViewAware(imageView, false), new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String s, View view) {

                    }

                    @Override
                    public void onLoadingFailed(String s, View view, FailReason failReason) {

                    }

                    @Override
                    public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                        // Scale the image to the screen width while keeping its aspect ratio
                        float scale = ((float) bitmap.getHeight() / (float) bitmap.getWidth());
                        int width = wm.getDefaultDisplay().getWidth();
                        // For example, a 750x1000 bitmap gives a scale of 1.333. On a
                        // 1080-pixel-wide display that makes the height 1440.
                        int height = (int) ((float) width * scale);
                        // The width comes from the whole display, not from this panel's measured
                        // width.
                        view.setLayoutParams(new LinearLayout.LayoutParams(width, height));
                    }

                    @Override
                    public void onLoadingCancelled(String s, View view) {

                    }
                });
                lv.addView(imageView);
            }
        }
        flMain.addView(lv);
    }

    void showProductParams() {
        if (data == null) {
            return;
        }
        // Unlike the description path, this assumes item_info, item_props and its property list
        // are all present.
        flMain.removeAllViews();

        LinearLayout lv = new LinearLayout(getContext());
        lv.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        lv.setOrientation(LinearLayout.VERTICAL);
        for (KGGetProductDetailResponse.PayloadBean.ItemInfoBean.ItemPropsBean.ItemPropertyBean itemPropertyBean : data.getPayload().getItem_info().getItem_props().getItem_property()) {
            // Each row is inflated without a parent, so the LinearLayout assigns its layout
            // parameters when the row is added.
            View property = inflate(getContext(), R.layout.view_product_item_property, null);
            ((TextView) property.findViewById(R.id.tvPropertyName)).setText(itemPropertyBean.getName());
            ((TextView) property.findViewById(R.id.tvPropertyValue)).setText(itemPropertyBean.getValue());
            lv.addView(property);
        }
        flMain.addView(lv);
    }

    void showReadme() {
        if (data == null) {
            return;
        }
        flMain.removeAllViews();
        // The guarantee page does not use data, but it is still only shown once data has been set.
        View guarantee = inflate(getContext(), R.layout.view_guarantee, null);
        flMain.addView(guarantee);
    }

}
