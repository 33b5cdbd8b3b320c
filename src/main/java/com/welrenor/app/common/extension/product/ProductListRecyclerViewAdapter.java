/*
 * Renders a feed of IndexDataEntity rows in which each row's integer type chooses both the item
 * layout and the binder that fills it. getViewType returns the entity's own type, getItemLayoutId
 * maps 1 to 20 to a matching layout and anything else to a default one, and convert sends the same
 * number to a convertViewTypeN method. Each binder turns the row's data payload into a
 * type-specific bean with GsonUtils, hides the row when that yields nothing, then fills views and
 * attaches click handlers. Taps end in RouterUtils.open, directly or through openScheme, which may
 * first append serialized share data to the scheme. Price text, button styling and stock-progress
 * drawables are shared through small private helpers.
 */
package com.welrenor.app.common.extension.product;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welrenor.app.base.ui.R;
import com.welrenor.app.base.ui.view.KGCountDownView;
import com.welrenor.app.base.ui.view.banner.RecyclerViewBanner;
import com.welrenor.app.base.ui.view.recyclerview.adapter.MultiBaseAdapter;
import com.welrenor.app.base.ui.view.recyclerview.holder.BaseViewHolder;
import com.welrenor.app.common.extension.gson.GsonUtils;
import com.welrenor.app.common.extension.router.RouterUtils;
import com.welrenor.app.model.base.bean.ProductType11Bean;
import com.welrenor.app.model.base.bean.ProductType12Bean;
import com.welrenor.app.model.base.bean.ProductType13Bean;
import com.welrenor.app.model.base.bean.ProductType14Bean;
import com.welrenor.app.model.base.bean.ProductType15Bean;
import com.welrenor.app.model.base.bean.ProductType16Bean;
import com.welrenor.app.model.base.bean.ProductType1Bean;
import com.welrenor.app.model.base.bean.ProductType20Bean;
import com.welrenor.app.model.base.bean.ProductType2Bean;
import com.welrenor.app.model.base.bean.ProductType3Bean;
import com.welrenor.app.model.base.bean.ProductType4Bean;
import com.welrenor.app.model.base.bean.ProductType5Bean;
import com.welrenor.app.model.base.bean.ProductType6Bean;
import com.welrenor.app.model.base.bean.ProductType7Bean;
import com.welrenor.app.model.base.bean.ProductType8Bean;
import com.welrenor.app.model.base.bean.ProductType9Bean;
import com.welrenor.app.model.base.bean.ShareBean;
import com.welrenor.app.model.base.entity.ButtonEntity;
import com.welrenor.app.model.base.entity.ClassifyItemEntity;
import com.welrenor.app.model.base.entity.ColumnItemEntity;
import com.welrenor.app.model.base.entity.ImageEntity;
import com.welrenor.app.model.base.entity.IndexDataEntity;
import com.welrenor.app.model.base.entity.TagEntity;
import com.welrenor.base.util.CompatUtils;
import com.welrenor.base.util.EmptyUtils;
import com.welrenor.base.util.SizeUtils;
import com.welrenor.image.GlideUtils;

import java.util.List;

/**
 * Items are IndexDataEntity rows; mContext, used below for image loading, drawables and routing,
 * is not declared here and comes from MultiBaseAdapter.
 */
public class ProductListRecyclerViewAdapter extends MultiBaseAdapter<IndexDataEntity> {
    public ProductListRecyclerViewAdapter(Context context, List<IndexDataEntity> datas, boolean isLoadMore) {
        super(context, datas, isLoadMore);
    }

    public ProductListRecyclerViewAdapter(Context context, List<IndexDataEntity> datas, boolean isLoadMore, boolean isAddHeader) {
        super(context, datas, isLoadMore, isAddHeader);
    }

    /**
     * Receives the view type already resolved by getViewType for this row, so the number tested
     * here is always the entity's own type value.
     */
    @Override
    protected void convert(BaseViewHolder baseViewHolder, IndexDataEntity indexDataEntity, int viewType) {
        // Holders are reused across rows, and a binder hides its row with GONE when the payload
        // gives no bean. Visibility is therefore reset to VISIBLE before any binder runs; without
        // this, a holder hidden once would stay hidden when reused for a valid row. Types outside
        // 1 to 20 match no branch below and get only this reset on the default layout.
        baseViewHolder.getConvertView().setVisibility(View.VISIBLE);
        // This chain must stay in step with getItemLayoutId: each number here picks the binder
        // whose view ids exist in the layout returned there for the same number, so adding a type
        // means adding both a layout mapping and a branch.
        if (viewType == 1) {
            convertViewType1(baseViewHolder, indexDataEntity);
        } else if (viewType == 2) {
            convertViewType2(baseViewHolder, indexDataEntity);
        } else if (viewType == 3) {
            convertViewType3(baseViewHolder, indexDataEntity);
        } else if (viewType == 4) {
            convertViewType4(baseViewHolder, indexDataEntity);
        } else if (viewType == 5) {
            convertViewType5(baseViewHolder, indexDataEntity);
        } else if (viewType == 6) {
            convertViewType6(baseViewHolder, indexDataEntity);
        } else if (viewType == 7) {
            convertViewType7(baseViewHolder, indexDataEntity);
        } else if (viewType == 8) {
            convertViewType8(baseViewHolder, indexDataEntity);
        } else if (viewType == 9) {
            convertViewType9(baseViewHolder, indexDataEntity);
        } else if (viewType == 10) {
            convertViewType10(baseViewHolder, indexDataEntity);
        } else if (viewType == 11) {
            convertViewType11(baseViewHolder, indexDataEntity);
        } else if (viewType == 12) {
            convertViewType12(baseViewHolder, indexDataEntity);
        } else if (viewType == 13) {
            convertViewType13(baseViewHolder, indexDataEntity);
        } else if (viewType == 14) {
            convertViewType14(baseViewHolder, indexDataEntity);
        } else if (viewType == 15) {
            convertViewType15(baseViewHolder, indexDataEntity);
        } else if (viewType == 16) {
            convertViewType16(baseViewHolder, indexDataEntity);
        } else if (viewType == 17) {
            convertViewType17(baseViewHolder, indexDataEntity);
        } else if (viewType == 18) {
            convertViewType18(baseViewHolder, indexDataEntity);
        } else if (viewType == 19) {
            convertViewType19(baseViewHolder, indexDataEntity);
        } else if (viewType == 20) {
            convertViewType20(baseViewHolder, indexDataEntity);
        }
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        // Maps a view type to its layout resource: 7 gives kg_list_item_product7, while 0, 21 or
        // any negative value falls through to kg_list_item_product_default.
        return viewType == 1 ? R.layout.kg_list_item_product1
                : viewType == 2 ? R.layout.kg_list_item_product2
                : viewType == 3 ? R.layout.kg_list_item_product3
                : viewType == 4 ? R.layout.kg_list_item_product4
                : viewType == 5 ? R.layout.kg_list_item_product5
                : viewType == 6 ? R.layout.kg_list_item_product6
                : viewType == 7 ? R.layout.kg_list_item_product7
                : viewType == 8 ? R.layout.kg_list_item_product8
                : viewType == 9 ? R.layout.kg_list_item_product9
                : viewType == 10 ? R.layout.kg_list_item_product10
                : viewType == 11 ? R.layout.kg_list_item_product11
                : viewType == 12 ? R.layout.kg_list_item_product12
                : viewType == 13 ? R.layout.kg_list_item_product13
                : viewType == 14 ? R.layout.kg_list_item_product14
                : viewType == 15 ? R.layout.kg_list_item_product15
                : viewType == 16 ? R.layout.kg_list_item_product16
                : viewType == 17 ? R.layout.kg_list_item_product17
                : viewType == 18 ? R.layout.kg_list_item_product18
                : viewType == 19 ? R.layout.kg_list_item_product19
                : viewType == 20 ? R.layout.kg_list_item_product20
                : R.layout.kg_list_item_product_default;
    }

    @Override
    protected int getViewType(int position, IndexDataEntity indexDataEntity) {
        // The server-supplied type is used unchanged as the view type, so rows with equal type
        // share the same layout and binder, and a type value with no mapping lands on the default
        // layout.
        return indexDataEntity.getType();
    }

    /**
     * Builds a new GradientDrawable on each call and installs it as the view's background, so no
     * two buttons share one mutable drawable. Stroke and fill colors come from the button's
     * border_color and bg_color through BizHelper.getColor; the stroke is 1dp wide and the corners
     * 2dp.
     */
    private void setDrawble(View view, ButtonEntity button) {
        GradientDrawable buttonDrawble = new GradientDrawable();
        buttonDrawble.setShape(GradientDrawable.RECTANGLE);// 设置矩形
        buttonDrawble.setCornerRadius(SizeUtils.dp2px(2f));// 设置图形的四个圆脚的弧度半径
        buttonDrawble.setStroke(SizeUtils.dp2px(1), BizHelper.getColor(button.getBorder_color()));//设置图形的边框的宽度及颜色
        buttonDrawble.setColor(BizHelper.getColor(button.getBg_color()));
        // View.setBackground exists only from API 16 (JELLY_BEAN); older devices use
        // setBackgroundDrawable, which installs the drawable the same way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(buttonDrawble);
        } else {
            view.setBackgroundDrawable(buttonDrawble);
        }
        // Padding is applied after the background is installed, so the button ends with 10dp
        // horizontal and 5dp vertical insets.
        view.setPadding(SizeUtils.dp2px(10), SizeUtils.dp2px(5), SizeUtils.dp2px(10), SizeUtils.dp2px(5));
    }

    /**
     * Splits the price at its decimal point so the integer part is drawn large and the currency
     * sign and fraction small. For "199.90" intStr is "199" and deciStr ".90", giving
     * <small>¥</small><big>199</big><small>.90</small>; for "199" deciStr stays empty. price must
     * not be null, since split is called on it directly.
     */
    private void setHandPrice(TextView tvPrice, String price) {
        String intStr, deciStr = "";
        // split takes a regular expression, so the dot is escaped; an unescaped dot would match
        // every character. For "1.2.3" the pieces are 1, 2 and 3, and only the first two are used,
        // giving "1" and ".2". For "199." split drops the trailing empty piece, the length is 1,
        // and intStr becomes the whole "199." with its dot.
        String[] priceStr = price.split("\\.");
        if (priceStr.length < 2) {
            intStr = price;
        } else {
            intStr = priceStr[0];
            // The dot removed by split is put back in front of the fraction, so "0.5" yields
            // intStr "0" and deciStr ".5".
            deciStr = String.format(".%s", priceStr[1]);
        }
        String str = String.format("<small>\u00A5</small><big>%s</big><small>%s</small>", intStr, deciStr);
        Spanned s = Html.fromHtml(str);
        // SDK_INT above M means API 24 and later, where the one-argument fromHtml is deprecated;
        // there the string is parsed again with FROM_HTML_MODE_LEGACY, and older versions keep the
        // first result.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            s = Html.fromHtml(str, Html.FROM_HTML_MODE_LEGACY);
        }
        tvPrice.setText(s);
    }

    /**
     * 根据剩余库存设置库存左右两边颜色
     */
    private void setCountProgress(ProgressBar pgCount, ProductType1Bean productType1Bean) {
        // Chooses one of three progress drawables from remaining stock against min_stock. With
        // min_stock 10: residue 25 gives state1, residue 10 or 5 gives state2, and residue 0 or
        // below gives state3. The first test is strict, so a residue equal to min_stock already
        // counts as low.
        int res;
        if (productType1Bean.getStock_residue() > productType1Bean.getMin_stock()) {
            res = R.drawable.shape_progress_state1;
        } else if (productType1Bean.getStock_residue() > 0) {
            res = R.drawable.shape_progress_state2;
        } else {
            res = R.drawable.shape_progress_state3;
        }
        // Context.getDrawable(int) exists only from API 21 (LOLLIPOP); earlier versions fetch the
        // same resource through Resources.getDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            pgCount.setProgressDrawable(mContext.getDrawable(res));
        } else {
            pgCount.setProgressDrawable(mContext.getResources().getDrawable(res));
        }
    }

    /**
     * 单品大美图样式（类型1）
     */
    private void convertViewType1(BaseViewHolder baseViewHolder, IndexDataEntity indexDataEntity) {
        // The row's data payload is converted into the bean class for this view type; the binders
        // below start the same way and differ only in the class they ask for.
        ProductType1Bean productType1Bean = GsonUtils.convertBean(indexDataEntity.getData(), ProductType1Bean.class);
        // When the payload does not yield a bean, the row is hidden and nothing is bound. Every
        // binder below follows the same rule.
        if (EmptyUtils.isEmpty(productType1Bean)) {
            baseViewHolder.getConvertView().setVisibility(View.GONE);
            return;
        }

        // These ids come from the layout getItemLayoutId returns for type 1; the views are looked
        // up again on each bind rather than cached in this class.
        ImageView ivImg = (ImageView) baseViewHolder.getView(R.id.iv_img);
        TextView tvTitle = (TextView) baseViewHolder.getView(R.id.tv_title);
        TextView tvPrice = (TextView) baseViewHolder.getView(R.id.tv_price);
        TextView tvSubTitle = (TextView) baseViewHolder.getView(R.id.tv_sub_title);
        TextView tvStockDesc = (TextView) baseViewHolder.getView(R.id.tv_stock_desc);
        ProgressBar pgCount = (ProgressBar) baseViewHolder.getView(R.id.pg_count);
        TextView tvButton = (TextView) baseViewHolder.getView(R.id.tv_button);
        GlideUtils.display(mContext, ivImg, productType1Bean.getImage());
        TextView tvSoldOut = (TextView) baseViewHolder.getView(R.id.tv_sold_out);

        // The sold-out marker shows only when residue is exactly 0; a negative residue leaves it
        // hidden, although setCountProgress then picks the empty-stock drawable.
        if (productType1Bean.getStock_residue() == 0) {
            tvSoldOut.setVisibility(View.VISIBLE);
        } else {
            tvSoldOut.setVisibility(View.GONE);
        }
        List<TagEntity> tags = productType1Bean.getTag();
        String strTag = "";
        // Tag names are joined with a space after each one, so tags "A" and "B" give "A B ". A
        // null or empty tag list leaves strTag as the empty string.
        if (!EmptyUtils.isEmpty(tags)) {
            for (int i = 0; i < tags.size(); i++) {
                strTag += tags.get(i).getName() + " ";
            }
        }
        tvTitle.setText(productType1Bean.getTitle());
        // With tags "A" and "B" and stock_desc "X" the text becomes "A B ,X"; with no tags it
        // starts with a bare comma, as in ",X".
        tvStockDesc.setText(String.format("%s,%s", strTag, productType1Bean.getStock_desc()));//特色标签和库存描述
        // Text, color and background are set only when a button is present; otherwise tvButton is
        // not touched here and shows whatever the layout or an earlier bind of this holder left in
        // it.
        if (!EmptyUtils.isEmpty(productType1Bean.getButton())) {
            tvButton.setText(productType1Bean.getButton().getTitle());
            tvButton.setTextColor(BizHelper.getColor(productType1Bean.getButton().getTitle_color()));
            setDrawble(tvButton, productType1Bean.getButton());
        }
        // The listener captures this row's bean, so a tap opens its scheme with its share data
        // appended; binding the holder again replaces the listener.
        baseViewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openScheme(productType1Bean.getScheme(), productType1Bean.getShare());
            }
        });
        setHandPrice(tvPrice, productType1Bean.getPrice());
        tvSubTitle.setText(productType1Bean.getSub_title());
        // The bar shows sold units rather than remaining ones: with stock 100 and residue 30 the
        // maximum is 100 and the progress 70.
        pgCount.setMax(productType1Bean.getStock());
        pgCount.setProgress(productType1Bean.getStock() - productType1Bean.getStock_residue());
        // The drawable depends only on residue and min_stock, not on the progress value just set,
        // so it is chosen after the bar values without affecting them.
        setCountProgress(pgCount, productType1Bean);
    }

    /**
     * 普通list样式（类型2）
     */
    private void convertViewType2(BaseViewHolder baseViewHolder, IndexDataEntity indexDataEntity) {
        ProductType2Bean productType2Bean = GsonUtils.convertBean(indexDataEntity.getData(), ProductType2Bean.class);
        if (EmptyUtils.isEmpty(productType2Bean)) {
            baseViewHolder.getConvertView().setVisibility(View.GONE);
            return;
        }
        ImageView ivImg = (ImageView) baseViewHolder.getView(R.id.iv_img);
        TextView tvTitle = (TextView) baseViewHolder.getView(R.id.tv_title);
        TextView tvPrice = (TextView) baseViewHolder.getView(R.id.tv_price);
        TextView tvSubTitle = (TextView) baseViewHolder.getView(R.id.tv_sub_title);
        TextView tvStockDesc = (TextView) baseViewHolder.getView(R.id.tv_stock_desc);
        GlideUtils.display(mContext, ivImg, productType2Bean.getImage());
        TextView tvSoldOut = (TextView) baseViewHolder.getView(R.id.tv_sold_out);
        if (productType2Bean.getStock_residue() == 0) {
            tvSoldOut.setVisibility(View.VISIBLE);
        } else {
            tvSoldOut.setVisibility(View.GONE);
        }
        List<TagEntity> tags = productType2Bean.getTag();
        String strTag = "";
        if (!EmptyUtils.isEmpty(tags)) {
            for (int i = 0; i < tags.size(); i++) {
                strTag += tags.get(i).getName() + " ";
            }
        }
        tvTitle.setText(productType2Bean.getTitle());
        // Unlike types 1, 3 and 15, which go through setHandPrice, this price is plain text at one
        // size: "59.9" shows as "¥59.9".
        tvPrice.setText("\u00A5" + productType2Bean.getPrice());
        // Tags are wrapped in square brackets before the subtitle: tags "A" and "B" with subtitle
        // "S" give "[A B ]S", and no tags give "[]S".
        tvSubTitle.setText(String.format("[%s]%s", strTag, productType2Bean.getSub_title()));
        // For a preview item the button title takes the place of the stock description and its
        // title color tints both that text and the price; with no button, the stock text and both
        // colors are left as they were. Otherwise the stock description is shown, and only when a
        // button exists is it set to the sub-text color and the price tinted with the button
        // color.
        if (productType2Bean.getIs_preview() == 1) {//即将开抢
            if (!EmptyUtils.isEmpty(productType2Bean.getButton())) {
                tvStockDesc.setText(productType2Bean.getButton().getTitle());
                tvStockDesc.setTextColor(BizHelper.getColor(productType2Bean.getButton().getTitle_color()));
                tvPrice.setTextColor(BizHelper.getColor(productType2Bean.getButton().getTitle_color()));
            }
        } else {
            tvStockDesc.setText(productType2Bean.getStock_desc());
            if (!EmptyUtils.isEmpty(productType2Bean.getButton())) {
                tvStockDesc.setTextColor(CompatUtils.getColor(R.color.sub_text_color));
                tvPrice.setTextColor(BizHelper.getColor(productType2Bean.getButton().getTitle_color()));
            }
        }
        // As in type 1, the tap opens this item's scheme with its share data appended.
        baseViewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openScheme(productType2Bean.getScheme(), productType2Bean.getShare());
            }
        });

    }

    /**
     * 带边标榜单list样式（类型3）
     */
    private void convertViewType3(BaseViewHolder baseViewHolder, IndexDataEntity indexDataEntity) {
        ProductType3Bean productType3Bean = GsonUtils.convertBean(indexDataEntity.getData(), ProductType3Bean.class);
        if (EmptyUtils.isEmpty(productType3Bean)) {
            baseViewHolder.getConvertView().setVisibility(View.GONE);
            return;
        }
        ImageView ivImg = (ImageView) baseViewHolder.getView(R.id.iv_img);
        ImageView ivRank = (ImageView) baseViewHolder.getView(R.id.iv_rank);
        TextView tvTitle = (TextView) baseViewHolder.getView(R.id.tv_title);
        TextView tvPrice = (TextView) baseViewHolder.getView(R.id.tv_price);
        TextView tvRemark = (TextView) baseViewHolder.getView(R.id.tv_remark);
        TextView tvSubTitle = (TextView) baseViewHolder.getView(R.id.tv_sub_title);
        TextView tvHotIndex = (TextView) baseViewHolder.getView(R.id.tv_hot_index);
        GlideUtils.display(mContext, ivImg, productType3Bean.getImage());
        TextView tvSoldOut = (TextView) baseViewHolder.getView(R.id.tv_sold_out);
        if (productType3Bean.getStock_residue() == 0) {
            tvSoldOut.setVisibility(View.VISIBLE);
        } else {
            tvSoldOut.setVisibility(View.GONE);
        }
        tvTitle.setText(productType3Bean.getTitle());
        tvSubTitle.setText(productType3Bean.getSub_title());
        // Uses the same split-size price rendering as type 1, so price must be a non-null string
        // here too.
        setHandPrice(tvPrice, productType3Bean.getPrice());
        tvRemark.setText(productType3Bean.getRemark());
        // INVISIBLE rather than GONE keeps the hot-index slot's space when the mark is empty, so
        // the surrounding views keep their places.
        if (EmptyUtils.isEmpty(productType3Bean.getHot_mark())) {
            tvHotIndex.setVisibility(View.INVISIBLE);
        } else {
            tvHotIndex.setVisibility(View.VISIBLE);
            tvHotIndex.setText("火热指数：" + productType3Bean.getHot_mark());
        }
        // Ranks 1, 2 and 3 each get their own badge image and hot-index background; any other
        // rank, including 0 or values above 3, hides the badge and uses the ic_tx_tiao strip.
        // Every branch sets the background, so a reused holder never keeps a top-three strip from
        // an earlier row.
        if (productType3Bean.getRank() == 1) {
            ivRank.setImageResource(R.mipmap.ic_t1);
            ivRank.setVisibility(View.VISIBLE);
            tvHotIndex.setBackgroundResource(R.mipmap.ic_t1_tiao);
        } else if (productType3Bean.getRank() == 2) {
            ivRank.setImageResource(R.mipmap.ic_t2);
            ivRank.setVisibility(View.VISIBLE);
            tvHotIndex.setBackgroundResource(R.mipmap.ic_t2_tiao);
        } else if (productType3Bean.getRank() == 3) {
            ivRank.setImageResource(R.mipmap.ic_t3);
            ivRank.setVisibility(View.VISIBLE);
            tvHotIndex.setBackgroundResource(R.mipmap.ic_t3_tiao);
        } else {
            ivRank.setVisibility(View.GONE);
            tvHotIndex.setBackgroundResource(R.mipmap.ic_tx_tiao);
        }
        baseViewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openScheme(productType3Bean.getScheme(), productType3Bean.getShare());
            }
        });
    }

    /**
     * 顶部banner样式（类型4）
     */
    private void convertViewType4(BaseViewHolder baseViewHolder, IndexDataEntity indexDataEntity) {
        ProductType4Bean productType4Bean = GsonUtils.convertBean(indexDataEntity.getData(), ProductType4Bean.class);
        // A banner with no images is treated like a missing bean, and the row is hidden.
        if (EmptyUtils.isEmpty(productType4Bean) || EmptyUtils.isEmpty(productType4Bean.getImages())) {
            baseViewHolder.getConvertView().setVisibility(View.GONE);
            return;
        }
        // images is final so the anonymous listeners below can read it; they index it with the
        // banner's reported position, which must therefore stay within this list.
        final List<ImageEntity> images = productType4Bean.getImages();
        RecyclerViewBanner rvBanner = (RecyclerViewBanner) baseViewHolder.getView(R.id.rvb_banner);
        // The cast requires the banner's layout params to be LinearLayout.LayoutParams; a banner
        // placed in a parent of another type would throw ClassCastException here.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) rvBanner.getLayoutParams(); //取控件当前的布局参数
        // The payload's height is treated as dp and converted to pixels before being set, so a
        // height of 150 becomes dp2px(150f); a string value that does not parse as a number makes
        // Float.valueOf throw NumberFormatException.
        linearParams.height = SizeUtils.dp2px(Float.valueOf(productType4Bean.getHeight()));
        rvBanner.setLayoutParams(linearParams);
        rvBanner.setRvBannerData(images);
        rvBanner.setVisibility(View.VISIBLE);
        // The banner reports each position it shows together with its image view, and this handler
        // loads the image at that position of images into that view.
        rvBanner.setOnSwitchRvBannerListener(new RecyclerViewBanner.OnSwitchRvBannerListener() {
            @Override
            public void switchBanner(int currentPos, AppCompatImageView ivView) {
                GlideUtils.display(mContext, ivView, images.get(currentPos).getImg());
            }
        });
        // Banner taps call RouterUtils.open directly with the tapped image's scheme, which is the
        // same call openScheme(String) makes; no share data is added.
        rvBanner.setOnRvBannerClickListener(new RecyclerViewBanner.OnRvBannerClickListener() {
            @Override
            public void onClick(int currentPos) {
                RouterUtils.open(mContext,images.get(currentPos).getScheme());
            }
        });
    }

    /**
     * 2栏轮播样式（类型5）
     */
    private void convertViewType5(BaseViewHolder baseViewHolder, IndexDataEntity indexDataEntity) {
        ProductType5Bean productType5Bean = GsonUtils.convertBean(indexDataEntity.getData(), ProductType5Bean.class);
        if (EmptyUtils.isEmpty(productType5Bean) || EmptyUtils.isEmpty(productType5Bean.getItems())) {
            baseViewHolder.getConvertView().setVisibility(View.GONE);
            return;
        }
        // Only indices 0 and 1 are bound, to the two fixed slots; further items are ignored. With
        // a single item, the second slot is not touched and keeps what the layout or an earlier
        // bind of this holder set.
        List<ColumnItemEntity> items = productType5Bean.getItems();
        for (int m = 0; m < items.size(); m++) {
            // Declared fresh and final in each iteration so each slot's anonymous listener
            // captures its own item rather than a shared loop variable.
            final ColumnItemEntity findItem = items.get(m);
            if (m == 0) {
                RelativeLayout rlItem1 = (RelativeLayout) baseViewHolder.getView(R.id.rl_item1);
                TextView tvItem1Title = (TextView) baseViewHolder.getView(R.id.tv_item1_title);
                TextView tvItem1SubTitle = (TextView) baseViewHolder.getView(R.id.tv_item1_sub_title);
                ImageView ivItem1Img = (ImageView) baseViewHolder.getView(R.id.iv_item1_img);
                tvItem1Title.setText(findItem.getTitle());
                tvItem1SubTitle.setText(findItem.getSubtitle());
                GlideUtils.display(mContext, ivItem1Img, findItem.getImg());
                rlItem1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openScheme(findItem.getScheme());
                    }
                });
            } else if (m == 1) {
                RelativeLayout rlItem2 = (RelativeLayout) baseViewHolder.getView(R.id.rl_item2);
                TextView tvItem2Title = (TextView) baseViewHolder.getView(R.id.tv_item2_title);
                TextView tvItem2SubTitle = (TextView) baseViewHolder.getView(R.id.tv_item2_sub_title);
                ImageView ivItem2Img = (ImageView) baseViewHolder.getView(R.id.iv_item2_img);
                tvItem2Title.setText(findItem.getTitle());
                tvItem2SubTitle.setText(findItem.getSubtitle());
                GlideUtils.display(mContext, ivItem2Img, findItem.getImg());
                rlItem2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openScheme(findItem.getScheme());
                    }
                });
            }
        }
    }

    /**
     * 3栏金刚区样式（类型6）
     */
    private void convertViewType6(BaseViewHolder baseViewHolder, IndexDataEntity indexDataEntity) {
        ProductType6Bean productType6Bean = GsonUtils.convertBean(indexDataEntity.getData(), ProductType6Bean.class);
        if (EmptyUtils.isEmpty(productType6Bean) || EmptyUtils.isEmpty(productType6Bean.getItems())) {
            baseViewHolder.getConvertView().setVisibility(View.GONE);
            return;
        }
        // Same fixed-slot pattern as type 5 with three slots; items after the third are ignored,
        // and slots without an item keep their previous content.
        List<ColumnItemEntity> items = productType6Bean.getItems();
        for (int m = 0; m < items.size(); m++) {
            final ColumnItemEntity findItem = items.get(m);
            if (m == 0) {
                RelativeLayout rlItem1 = (RelativeLayout) baseViewHolder.getView(R.id.rl_item1);
                TextView tvItem1Title = (TextView) baseViewHolder.getView(R.id.tv_item1_title);
                TextView tvItem1SubTitle = (TextView) baseViewHolder.getView(R.id.tv_item1_sub_title);
                ImageView ivItem1Img = (ImageView) baseViewHolder.getView(R.id.iv_item1_img);
                tvItem1Title.setText(findItem.getTitle());
                // A title color is applied only when the item supplies one; otherwise the title
                // keeps its current color, which may be one set by an earlier bind of this holder.
                if (!TextUtils.isEmpty(findItem.getTitle_color())) {
                    tvItem1Title.setTextColor(BizHelper.getColor(findItem.getTitle_color()));
                }
                tvItem1SubTitle.setText(findItem.getSubtitle());
                GlideUtils.display(mContext, ivItem1Img, findItem.getImg());
                rlItem1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openScheme(findItem.getScheme());
                    }
                });
            } else if (m == 1) {
                RelativeLayout rlItem2 = (RelativeLayout) baseViewHolder.getView(R.id.rl_item2);
                TextView tvItem2Title = (TextView) baseViewHolder.getView(R.id.tv_item2_title);
                TextView tvItem2SubTitle = (TextView) baseViewHolder.getView(R.id.tv_item2_sub_title);
                ImageView ivItem2Img = (ImageView) baseViewHolder.getView(R.id.iv_item2_img);
                tvItem2Title.setText(findItem.getTitle());
                if (!TextUtils.isEmpty(findItem.getTitle_color())) {
                    tvItem2Title.setTextColor(BizHelper.getColor(findItem.getTitle_color()));
                }
                tvItem2SubTitle.setText(findItem.getSubtitle());
                GlideUtils.display(mContext, ivItem2Img, findItem.getImg());
                rlItem2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openScheme(findItem.getScheme());
                    }
                });
            } else if (m == 2) {
                RelativeLayout rlItem3 = (RelativeLayout) baseViewHolder.getView(R.id.rl_item3);
                TextView tvItem3Title = (TextView) baseViewHolder.getView(R.id.tv_item3_title);
                TextView tvItem3SubTitle = (TextView) baseViewHolder.getView(R.id.tv_item3_sub_title);
                ImageView ivItem3Img = (ImageView) baseViewHolder.getView(R.id.iv_item3_img);
                tvItem3Title.setText(findItem.getTitle());
                if (!TextUtils.isEmpty(findItem.getTitle_color())) {
                    tvItem3Title.setTextColor(BizHelper.getColor(findItem.getTitle_color()));
                }
                tvItem3SubTitle.setText(findItem.getSubtitle());
                GlideUtils.display(mContext, ivItem3Img, findItem.getImg());
                rlItem3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openScheme(findItem.getScheme());
                    }
                });
            }
        }
    }

    /**
     * 4栏金刚区样式（类型7）
     */
    private void convertViewType7(BaseViewHolder baseViewHolder, IndexDataEntity indexDataEntity) {
        ProductType7Bean productType7Bean = GsonUtils.convertBean(indexDataEntity.getData(), ProductType7Bean.class);
        if (EmptyUtils.isEmpty(productType7Bean) || EmptyUtils.isEmpty(productType7Bean.getItems())) {
            baseViewHolder.getConvertView().setVisibility(View.GONE);
            return;
        }
        // Unlike the fixed-slot types, every item is shown, through a nested RecyclerView; items
        // is final so the click handler can read from it.
        final List<ColumnItemEntity> items = productType7Bean.getItems();
        RecyclerView rvTab = (RecyclerView) baseViewHolder.getView(R.id.rv_tab);
        // A new ColumnAdapter and, below, a new GridLayoutManager are created on every bind and
        // replace the previous ones on this inner RecyclerView.
        ColumnAdapter columnAdapter = new ColumnAdapter(mContext, items);
        columnAdapter.setItemClickListener(new ColumnAdapter.OnItemClickListener() {

            @Override
            public void onClick(View view, int position) {
                // The position reported by ColumnAdapter indexes the same items list that was
                // handed to it, and a null entry at that position is skipped without routing.
                ColumnItemEntity columnItemEntity = items.get(position);
                if (!EmptyUtils.isEmpty(columnItemEntity)) {
                    openScheme(columnItemEntity.getScheme());
                }
            }
        });
        rvTab.setAdapter(columnAdapter);
        // Four columns per grid row, so eight items fill two rows and nine items start a third.
        GridLayoutManager layoutManager = new GridLayoutManager(rvTab.getContext(), 4);
        rvTab.setLayoutManager(layoutManager);
    }

    /**
     * 多栏金刚区样式（类型8）
     */
    private void convertViewType8(BaseViewHolder baseViewHolder, IndexDataEntity indexDataEntity) {
        ProductType8Bean productType8Bean = GsonUtils.convertBean(indexDataEntity.getData(), ProductType8Bean.class);
        if (EmptyUtils.isEmpty(productType8Bean) || EmptyUtils.isEmpty(productType8Bean.getItems())) {
            baseViewHolder.getConvertView().setVisibility(View.GONE);
            return;
        }
        // Three fixed slots; only the first has a tip view, and items after the third are ignored.
        List<ColumnItemEntity> items = productType8Bean.getItems();
        for (int m = 0; m < items.size(); m++) {
            final ColumnItemEntity findItem = items.get(m);
            if (m == 0) {
                RelativeLayout rlItem1 = (RelativeLayout) baseViewHolder.getView(R.id.rl_item1);
                TextView tvItem1Title = (TextView) baseViewHolder.getView(R.id.tv_item1_title);
                TextView tvItem1SubTitle = (TextView) baseViewHolder.getView(R.id.tv_item1_sub_title);
                ImageView ivItem1Img = (ImageView) baseViewHolder.getView(R.id.iv_item1_img);
                TextView tvItem1Tip = (TextView) baseViewHolder.getView(R.id.tv_item1_tip);
                tvItem1Title.setText(findItem.getTitle());
                // A non-empty tip is prefixed with the currency sign, so tip "9.9" shows "¥9.9"; a
                // null or empty tip hides the view with GONE, collapsing its space.
                if (!TextUtils.isEmpty(findItem.getTip())) {
                    tvItem1Tip.setText("¥" + findItem.getTip());
                    tvItem1Tip.setVisibility(View.VISIBLE);
                } else {
                    tvItem1Tip.setVisibility(View.GONE);
                }
                tvItem1SubTitle.setText(findItem.getSubtitle());
                GlideUtils.display(mContext, ivItem1Img, findItem.getImg());
                rlItem1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openScheme(findItem.getScheme());
                        }
                    });
                } else if (m == 1) {
                    RelativeLayout rlItem2 = (RelativeLayout) baseViewHolder.getView(R.id.rl_item2);
                    TextView tvItem2Title = (TextView) baseViewHolder.getView(R.id.tv_item2_title);
                    TextView tvItem2SubTitle = (TextView) baseViewHolder.getView(R.id.tv_item2_sub_title);
                    ImageView ivItem2Img = (ImageView) baseViewHolder.getView(R.id.iv_item2_img);
                    tvItem2Title.setText(findItem.getTitle());
                    tvItem2SubTitle.setText(findItem.getSubtitle());
                    GlideUtils.display(mContext, ivItem2Img, findItem.getImg());
                    rlItem2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openScheme(findItem.getScheme());
                        }
                    });
                } else if (m == 2) {
                    RelativeLayout rlItem3 = (RelativeLayout) baseViewHolder.getView(R.id.rl_item3);
                    TextView tvItem3Title = (TextView) baseViewHolder.getView(R.id.tv_item3_title);
                    TextView tvItem3SubTitle = (TextView) baseViewHolder.getView(R.id.tv_item3_sub_title);
                    ImageView ivItem3Img = (ImageView) baseViewHolder.getView(R.id.iv_item3_img);
                    tvItem3Title.setText(findItem.getTitle());
                    tvItem3SubTitle.setText(findItem.getSubtitle());
                    GlideUtils.display(mContext, ivItem3Img, findItem.getImg());
                    rlItem3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openScheme(findItem.getScheme());
                        }
                    });
                }
            }
    }

    /**
     * 5栏金刚区样式（类型9）
     */
    private void convertViewType9(BaseViewHolder baseViewHolder, IndexDataEntity indexDataEntity) {
        ProductType9Bean productType9Bean = GsonUtils.convertBean(indexDataEntity.getData(), ProductType9Bean.class);
        if (EmptyUtils.isEmpty(productType9Bean) || EmptyUtils.isEmpty(productType9Bean.getItems())) {
            baseViewHolder.getConvertView().setVisibility(View.GONE);
            return;
        }
        // Four fixed slots; only the second has a tip view, and items after the fourth are
        // ignored.
        List<ColumnItemEntity> items = productType9Bean.getItems();
        for (int m = 0; m < items.size(); m++) {
            final ColumnItemEntity findItem = items.get(m);
            if (m == 0) {
                RelativeLayout rlItem1 = (RelativeLayout) baseViewHolder.getView(R.id.rl_item1);
                TextView tvItem1Title = (TextView) baseViewHolder.getView(R.id.tv_item1_title);
                TextView tvItem1SubTitle = (TextView) baseViewHolder.getView(R.id.tv_item1_sub_title);
                ImageView ivItem1Img = (ImageView) baseViewHolder.getView(R.id.iv_item1_img);
                tvItem1Title.setText(findItem.getTitle());
                tvItem1SubTitle.setText(findItem.getSubtitle());
                GlideUtils.display(mContext, ivItem1Img, findItem.getImg());
                rlItem1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openScheme(findItem.getScheme());
                    }
                });
            } else if (m == 1) {
                RelativeLayout rlItem2 = (RelativeLayout) baseViewHolder.getView(R.id.rl_item2);
                TextView tvItem2Title = (TextView) baseViewHolder.getView(R.id.tv_item2_title);
                TextView tvItem2SubTitle = (TextView) baseViewHolder.getView(R.id.tv_item2_sub_title);
                TextView tvItem2Tip = (TextView) baseViewHolder.getView(R.id.tv_item2_tip);
                ImageView ivItem2Img = (ImageView) baseViewHolder.getView(R.id.iv_item2_img);
                tvItem2Title.setText(findItem.getTitle());
                tvItem2SubTitle.setText(findItem.getSubtitle());
                GlideUtils.display(mContext, ivItem2Img, findItem.getImg());
                // Unlike type 8, a tip that EmptyUtils reports as empty is hidden with INVISIBLE,
                // keeping its space, and a present tip is shown as given, without a currency sign.
                if (EmptyUtils.isEmpty(findItem.getTip())) {
                    tvItem2Tip.setVisibility(View.INVISIBLE);
                } else {
                    tvItem2Tip.setVisibility(View.VISIBLE);
                    tvItem2Tip.setText(findItem.getTip());
                }
                rlItem2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openScheme(findItem.getScheme());
                    }
                });
            } else if (m == 2) {
                RelativeLayout rlItem3 = (RelativeLayout) baseViewHolder.getView(R.id.rl_item3);
                TextView tvItem3Title = (TextView) baseViewHolder.getView(R.id.tv_item3_title);
                TextView tvItem3SubTitle = (TextView) baseViewHolder.getView(R.id.tv_item3_sub_title);
                ImageView ivItem3Img = (ImageView) baseViewHolder.getView(R.id.iv_item3_img);
                tvItem3Title.setText(findItem.getTitle());
                tvItem3SubTitle.setText(findItem.getSubtitle());
                GlideUtils.display(mContext, ivItem3Img, findItem.getImg());
                rlItem3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openScheme(findItem.getScheme());
                    }
                });
            } else if (m == 3) {
                RelativeLayout rlItem4 = (RelativeLayout) baseViewHolder.getView(R.id.rl_item4);
                TextView tvItem4Title = (TextView) baseViewHolder.getView(R.id.tv_item4_title);
                TextView tvItem4SubTitle = (TextView) baseViewHolder.getView(R.id.tv_item4_sub_title);
                ImageView ivItem4Img = (ImageView) baseViewHolder.getView(R.id.iv_item4_img);
                tvItem4Title.setText(findItem.getTitle());
                tvItem4SubTitle.setText(findItem.getSubtitle());
                GlideUtils.display(mContext, ivItem4Img, findItem.getImg());
                rlItem4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openScheme(findItem.getScheme());
                    }
                });
            }
        }
    }

    /**
     * 分栏推荐样式（类型10）
     */
    private void convertViewType10(BaseViewHolder baseViewHolder, IndexDataEntity indexDataEntity) {
    }

    /**
     * 前N后M推荐样式（类型11）
     */
    private void convertViewType11(BaseViewHolder baseViewHolder, IndexDataEntity indexDataEntity) {
        ProductType11Bean productType11Bean = GsonUtils.convertBean(indexDataEntity.getData(), ProductType11Bean.class);
        if (EmptyUtils.isEmpty(productType11Bean)) {
            baseViewHolder.getConvertView().setVisibility(View.GONE);
            return;
        }
        // This binder sets only the two texts and the countdown and attaches no click listener.
        TextView tvTitle = (TextView) baseViewHolder.getView(R.id.tv_title);
        TextView tvSubTitle = (TextView) baseViewHolder.getView(R.id.tv_sub_title);
        KGCountDownView cdvTime = (KGCountDownView) baseViewHolder.getView(R.id.cdv_time);
        tvTitle.setText(productType11Bean.getTitle());
        tvSubTitle.setText(productType11Bean.getSubtitle());
        //倒计时秒杀时间
        cdvTime.bind(productType11Bean.getSystime(), productType11Bean.getEndtime(), true);
    }

    /**
     * 品牌推荐样式（类型12）
     */
    private void convertViewType12(BaseViewHolder baseViewHolder, IndexDataEntity indexDataEntity) {
        // Rows of this type open their scheme on tap without share data, like types 12 to 16.
        ProductType12Bean productType12Bean = GsonUtils.convertBean(indexDataEntity.getData(), ProductType12Bean.class);
        if (EmptyUtils.isEmpty(productType12Bean)) {
            baseViewHolder.getConvertView().setVisibility(View.GONE);
            return;
        }
        ImageView ivImg = (ImageView) baseViewHolder.getView(R.id.iv_img);
        // The view with id tv_shop_icon is cast to ImageView, so the type 12 layout must declare
        // it as an image view.
        ImageView ivLogo = (ImageView) baseViewHolder.getView(R.id.tv_shop_icon);
        TextView tvTitle = (TextView) baseViewHolder.getView(R.id.tv_shop_title);
        TextView tvSale = (TextView) baseViewHolder.getView(R.id.tv_sold_count);
        GlideUtils.display(mContext, ivImg, productType12Bean.getImage());
        GlideUtils.display(mContext, ivLogo, productType12Bean.getLogo());
        tvTitle.setText(productType12Bean.getTitle());
        // A sale count of 0 hides the line with GONE; a count of 12 shows "已抢 12 件".
        if (productType12Bean.getSale() == 0) {
            tvSale.setVisibility(View.GONE);
        } else {
            tvSale.setText("已抢 " + productType12Bean.getSale() + " 件");
            tvSale.setVisibility(View.VISIBLE);
        }
        baseViewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openScheme(productType12Bean.getScheme());
            }
        });
    }

    /**
     * 分隔tab组件样式（类型13）
     */
    private void convertViewType13(BaseViewHolder baseViewHolder, IndexDataEntity indexDataEntity) {
        ProductType13Bean productType13Bean = GsonUtils.convertBean(indexDataEntity.getData(), ProductType13Bean.class);
        if (EmptyUtils.isEmpty(productType13Bean)) {
            baseViewHolder.getConvertView().setVisibility(View.GONE);
            return;
        }
        TextView tvTitle = (TextView) baseViewHolder.getView(R.id.tv_title);
        TextView tvTip = (TextView) baseViewHolder.getView(R.id.tv_tip);
        tvTitle.setText(productType13Bean.getTitle());
        // The tip is shown only when non-empty; otherwise GONE collapses its space so the title
        // stands alone.
        if (!TextUtils.isEmpty(productType13Bean.getTip())) {
            tvTip.setVisibility(View.VISIBLE);
            tvTip.setText(productType13Bean.getTip());
        } else {
            tvTip.setVisibility(View.GONE);
        }
        // The listener is attached on every bind but routes only when the scheme is non-empty, so
        // a row without a scheme still consumes taps with no effect.
        baseViewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(productType13Bean.getScheme())) {
                    openScheme(productType13Bean.getScheme());
                }
            }
        });
    }

    /**
     * 空白组件（类型14）
     */
    private void convertViewType14(BaseViewHolder baseViewHolder, IndexDataEntity indexDataEntity) {
        ProductType14Bean productType14Bean = GsonUtils.convertBean(indexDataEntity.getData(), ProductType14Bean.class);
        if (EmptyUtils.isEmpty(productType14Bean)) {
            baseViewHolder.getConvertView().setVisibility(View.GONE);
            return;
        }
        TextView tvTitle = (TextView) baseViewHolder.getView(R.id.tv_title);
        TextView tvSubTitle = (TextView) baseViewHolder.getView(R.id.tv_sub_title);
        tvTitle.setText(productType14Bean.getTitle());
        tvSubTitle.setText(productType14Bean.getSub_title());
        // The scheme is passed to the router without the emptiness check that type 13 makes.
        baseViewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openScheme(productType14Bean.getScheme());
            }
        });
    }

    /**
     * 品牌单品背景list样式（类型15）
     */
    private void convertViewType15(BaseViewHolder baseViewHolder, IndexDataEntity indexDataEntity) {
        ProductType15Bean productType15Bean = GsonUtils.convertBean(indexDataEntity.getData(), ProductType15Bean.class);
        if (EmptyUtils.isEmpty(productType15Bean)) {
            baseViewHolder.getConvertView().setVisibility(View.GONE);
            return;
        }
        ImageView ivImg = (ImageView) baseViewHolder.getView(R.id.iv_img);
        TextView tvTitle = (TextView) baseViewHolder.getView(R.id.tv_title);
        TextView tvPrice = (TextView) baseViewHolder.getView(R.id.tv_price);
        TextView tvSubTitle = (TextView) baseViewHolder.getView(R.id.tv_sub_title);
        TextView tvStockDesc = (TextView) baseViewHolder.getView(R.id.tv_stock_desc);
        TextView tvButton = (TextView) baseViewHolder.getView(R.id.tv_button);
        GlideUtils.display(mContext, ivImg, productType15Bean.getImage());
        TextView tvSoldOut = (TextView) baseViewHolder.getView(R.id.tv_sold_out);
        if (productType15Bean.getStock_residue() == 0) {
            tvSoldOut.setVisibility(View.VISIBLE);
        } else {
            tvSoldOut.setVisibility(View.GONE);
        }
        tvTitle.setText(productType15Bean.getTitle());
        tvSubTitle.setText(productType15Bean.getSub_title());
        setHandPrice(tvPrice, productType15Bean.getPrice());
        // Brand and stock description are joined by a full-width comma, so brand "B" and
        // description "X" give "B，X", where type 1 uses an ASCII comma.
        tvStockDesc.setText(String.format("%s，%s", productType15Bean.getBrand(), productType15Bean.getStock_desc()));
        // As in type 1, the button is styled only when present; with no button, tvButton is left
        // untouched.
        if (!EmptyUtils.isEmpty(productType15Bean.getButton())) {
            tvButton.setText(productType15Bean.getButton().getTitle());
            tvButton.setTextColor(BizHelper.getColor(productType15Bean.getButton().getTitle_color()));
            setDrawble(tvButton, productType15Bean.getButton());
        }
        baseViewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openScheme(productType15Bean.getScheme());
            }
        });
    }

    /**
     * 分栏金刚区样式（类型16）
     */
    private void convertViewType16(BaseViewHolder baseViewHolder, IndexDataEntity indexDataEntity) {
        ProductType16Bean productType16Bean = GsonUtils.convertBean(indexDataEntity.getData(), ProductType16Bean.class);
        if (EmptyUtils.isEmpty(productType16Bean) || EmptyUtils.isEmpty(productType16Bean.getItems())) {
            baseViewHolder.getConvertView().setVisibility(View.GONE);
            return;
        }
        // Every item is shown in a nested RecyclerView; items is final so the click handler can
        // read the entry at the position ClassifyAdapter reports, skipping null entries.
        final List<ClassifyItemEntity> items = productType16Bean.getItems();
        RecyclerView rvClassify = (RecyclerView) baseViewHolder.getView(R.id.rv_classify);
        // ClassifyAdapter is built from the items alone, without a context; it and a new 4-column
        // GridLayoutManager replace the previous ones on each bind.
        ClassifyAdapter classifyAdapter = new ClassifyAdapter(items);
        classifyAdapter.setItemClickListener(new ClassifyAdapter.OnItemClickListener() {

            @Override
            public void onClick(View view, int position) {
                ClassifyItemEntity classifyItemEntity = items.get(position);
                if (!EmptyUtils.isEmpty(classifyItemEntity)) {
                    openScheme(classifyItemEntity.getScheme());
                }
            }
        });
        rvClassify.setAdapter(classifyAdapter);
        GridLayoutManager layoutManager = new GridLayoutManager(rvClassify.getContext(), 4);
        rvClassify.setLayoutManager(layoutManager);
    }

    /**
     * 明星list样式（类型17）
     */
    private void convertViewType17(BaseViewHolder baseViewHolder, IndexDataEntity indexDataEntity) {
    }

    /**
     * 白底分栏商品样式（类型18）
     */
    private void convertViewType18(BaseViewHolder baseViewHolder, IndexDataEntity indexDataEntity) {
    }

    /**
     * 小挂件样式（类型19）
     */
    private void convertViewType19(BaseViewHolder baseViewHolder, IndexDataEntity indexDataEntity) {
    }

    /**
     * 限时特卖商品样式（类型20）
     */
    private void convertViewType20(BaseViewHolder baseViewHolder, IndexDataEntity indexDataEntity) {
        ProductType20Bean productType20Bean = GsonUtils.convertBean(indexDataEntity.getData(), ProductType20Bean.class);
        if (EmptyUtils.isEmpty(productType20Bean) || EmptyUtils.isEmpty(productType20Bean.getItems())) {
            baseViewHolder.getConvertView().setVisibility(View.GONE);
            return;
        }
        // Two fixed slots: the first shows a currency-prefixed tip like type 8, the second has no
        // tip, and items after the second are ignored.
        List<ColumnItemEntity> items = productType20Bean.getItems();
        for (int m = 0; m < items.size(); m++) {
            final ColumnItemEntity findItem = items.get(m);
            if (m == 0) {
                RelativeLayout rlItem1 = (RelativeLayout) baseViewHolder.getView(R.id.rl_item1);
                TextView tvItem1Title = (TextView) baseViewHolder.getView(R.id.tv_item1_title);
                ImageView ivItem1Img = (ImageView) baseViewHolder.getView(R.id.iv_item1_img);
                TextView tvLocationLeft = (TextView) baseViewHolder.getView(R.id.tv_item1_tip);
                TextView tvItem1SubTitle = (TextView) baseViewHolder.getView(R.id.tv_item1_sub_title);
                tvItem1Title.setText(findItem.getTitle());
                tvItem1SubTitle.setText(findItem.getSubtitle());
                // A non-empty tip such as "9.9" shows as "¥9.9"; a null or empty tip hides the
                // view with GONE.
                if (!TextUtils.isEmpty(findItem.getTip())) {
                    tvLocationLeft.setText("¥" + findItem.getTip());
                    tvLocationLeft.setVisibility(View.VISIBLE);
                } else {
                    tvLocationLeft.setVisibility(View.GONE);
                }
                GlideUtils.display(mContext, ivItem1Img, findItem.getImg());
                rlItem1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openScheme(findItem.getScheme());
                    }
                });

            } else if (m == 1) {
                RelativeLayout rlItem2 = (RelativeLayout) baseViewHolder.getView(R.id.rl_item2);
                TextView tvItem2Title = (TextView) baseViewHolder.getView(R.id.tv_item2_title);
                TextView tvItem2SubTitle = (TextView) baseViewHolder.getView(R.id.tv_item2_sub_title);
                ImageView ivItem2Img = (ImageView) baseViewHolder.getView(R.id.iv_item2_img);
                tvItem2Title.setText(findItem.getTitle());
                tvItem2SubTitle.setText(findItem.getSubtitle());
                GlideUtils.display(mContext, ivItem2Img, findItem.getImg());
                rlItem2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openScheme(findItem.getScheme());
                    }
                });
            }
        }
    }

    /**
     * The fixed-slot, grid and simple rows route through here, and types 1 to 3 reach it through
     * the two-argument overload; the scheme is passed unchanged to RouterUtils with the adapter's
     * context.
     */
    private void openScheme(String scheme) {
        RouterUtils.open(mContext, scheme);
    }

    /**
     * Adds the share bean as a share parameter joined with '&': for scheme "s?id=5" the result is
     * "s?id=5&share=" followed by the JSON text from GsonUtils.obj2Str. With a null share the
     * scheme is passed on unchanged.
     */
    private void openScheme(String scheme, ShareBean share) {
        if (share != null) {
            scheme = String.format("%s&share=%s", scheme, GsonUtils.obj2Str(share));
        }
        openScheme(scheme);
    }
}
