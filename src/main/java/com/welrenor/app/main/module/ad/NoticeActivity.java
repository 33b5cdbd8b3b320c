/*
 * Shows a full-window notice passed in as a serialized NoticeBean under PARAMS_NOTICE. preCreate
 * reads the bean and picks one of three kinds from substrings of its scheme. bindLayout then
 * chooses the matching layout, and initView fills it through the matching fillNoticeView method,
 * so these steps rely on running in that order. The notice's is_close value decides whether the
 * close icon shows and whether the back key can dismiss the screen. Each fill method wires an
 * optional action button that opens its scheme through the router and then finishes.
 */
package com.welrenor.app.main.module.ad;

import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.graphics.Paint;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.welrenor.app.common.base.BaseActivity;
import com.welrenor.app.common.extension.product.BizHelper;
import com.welrenor.app.common.extension.router.RouterUtils;
import com.welrenor.app.main.R;
import com.welrenor.app.model.base.bean.NoticeBean;
import com.welrenor.app.model.base.entity.ButtonEntity;
import com.welrenor.app.model.base.entity.NoticeEntity;
import com.welrenor.app.model.base.entity.TagEntity;
import com.welrenor.base.util.ClipboardUtils;
import com.welrenor.base.util.CompatUtils;
import com.welrenor.base.util.EmptyUtils;
import com.welrenor.base.util.SizeUtils;
import com.welrenor.image.GlideUtils;

import java.util.List;

/**
 * Both route forms, the app scheme and the http URL, open this same screen through the router.
 */
@Route({"welrenor://KGNoticeVC", "http://welrenor.com/KGNoticeVC"})
public class NoticeActivity extends BaseActivity {
    // 公告
    public static final String PARAMS_NOTICE = "notice";
    RelativeLayout rootView;

    // Assigned only in preCreate. The fill methods read it without a null check, so they depend on
    // preCreate having found a notice.
    private NoticeBean notice;

    /**
     * 0=文字 1=商品 2=图片
     */
    private int type;
    // Copied from the notice in preCreate. A value of 0 blocks the back key and 1 shows the close
    // icon. Any other value, for example 2, lets back work but hides the icon.
    private int isClose;

    @Override
    protected void preCreate() {
        if (getIntent() != null) {
            notice = (NoticeBean) getIntent().getSerializableExtra(PARAMS_NOTICE);
        }
        if (EmptyUtils.isEmpty(notice)) {
            finish();
        } else {
            isClose = notice.getIs_close();
            String scheme = notice.getScheme();
            if (EmptyUtils.isEmpty(scheme)) {//scheme为空
                finish();
            } else {
                // Matching is by substring and the first hit wins, so a scheme containing both
                // KGTitleNotice and KGImageNotice is treated as a text notice. An unmatched scheme
                // leaves type at its default 0.
                if (scheme.contains("KGTitleNotice")) {//文字公告
                    type = 0;
                } else if (scheme.contains("KGProductNotice")) {//商品公告
                    type = 1;
                    // 清空剪贴板
                    ClipboardUtils.copyText("");
                } else if (scheme.contains("KGImageNotice")) {//图片公告
                    type = 2;
                } else {//不匹配的类型
                    finish();
                }
            }
        }
    }

    @Override
    protected int bindLayout() {
        // Any type other than 1 or 2 falls back to the text layout, including the default 0 left
        // by an unmatched scheme.
        return type == 0 ? R.layout.activity_notice_title : type == 1 ? R.layout.activity_notice_product : type == 2 ? R.layout.activity_notice_image : R.layout.activity_notice_title;
    }

    @Override
    protected void initView() {
        // Stretches the activity window to fill the screen in both directions before the chosen
        // fill method populates it.
        this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setTitle("");
        rootView = (RelativeLayout) findViewById(R.id.rootView);
        if (type == 0) {
            fillNoticeView0();
        } else if (type == 1) {
            fillNoticeView1();
        } else if (type == 2) {
            fillNoticeView2();
        }
    }

    // This hook and the next both return false, so BaseActivity sets up neither a toolbar nor a
    // status bar for this screen.
    @Override
    protected boolean isSettingToolbar() {
        return false;
    }

    @Override
    protected boolean isSettingStatusbar() {
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is consumed only when isClose is 0, and the close icon is hidden in that case
            // too. Such a notice can then be left only through its action button. Any other value
            // lets super handle back as usual.
            if (isClose == 0) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 文字公告
     */
    private void fillNoticeView0() {
        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvSubTitle = findViewById(R.id.tv_sub_title);
        TextView tvContent = findViewById(R.id.tv_content);
        TextView tvButton = findViewById(R.id.tv_button);
        ImageView ivClose = findViewById(R.id.iv_close);
        tvTitle.setText(notice.getTitle());
        tvSubTitle.setText(notice.getSub_title());
        List<String> contents = notice.getContent();
        if (!EmptyUtils.isEmpty(contents)) {
            // Each line gets a trailing newline, so lines "a" and "b" become "a", newline, "b",
            // newline. With no content, the layout's default text stays.
            String content = "";
            for (int i = 0; i < contents.size(); i++) {
                content += contents.get(i) + "\n";
            }
            tvContent.setText(content);
        }

        final ButtonEntity btnEntity = notice.getButton();
        // Without a button entity, the button view keeps its layout defaults and gets no click
        // handler.
        if (!EmptyUtils.isEmpty(btnEntity)) {
            tvButton.setText(btnEntity.getTitle());
            tvButton.setTextColor(BizHelper.getColor(btnEntity.getTitle_color()));
            tvButton.setBackgroundColor(BizHelper.getColor(btnEntity.getBg_color()));
            tvButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The router is called only for a non-empty scheme, but the notice finishes on
                    // every click.
                    if (!TextUtils.isEmpty(btnEntity.getScheme())) {
                        RouterUtils.open(NoticeActivity.this, btnEntity.getScheme());
                    }
                    finish();
                }
            });
        }

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Visibility is read from the notice again rather than from isClose, and both hold the
        // same value.
        if (notice.getIs_close() == 1) {
            ivClose.setVisibility(View.VISIBLE);
        } else {
            ivClose.setVisibility(View.GONE);
        }
    }

    /**
     * 商品公告
     */
    private void fillNoticeView1() {
        ImageView ivImg = findViewById(R.id.iv_img);
        TextView tvName = findViewById(R.id.tv_name);
        TextView tvPrice = findViewById(R.id.tv_price);
        TextView tvMarketPrice = findViewById(R.id.tv_market_price);
        TextView tvDiscount = findViewById(R.id.tv_discount);
        TextView tvStock = findViewById(R.id.tv_stock);
        TextView tvButton = findViewById(R.id.tv_button);
        final ImageView ivClose = findViewById(R.id.iv_close);
        NoticeEntity entity = notice.getData();
        GlideUtils.display(this, ivImg, entity.getImage());
        List<TagEntity> tags = entity.getTag();
        // Each tag name ends in a space, and together they form a prefix of the title. For
        // example, tags New and Hot with title Tea give "New Hot Tea", and the spans below cover 0
        // to 8, the tag part only.
        String tagStr = "";
        if (!EmptyUtils.isEmpty(tags)) {
            for (int i = 0; i < tags.size(); i++) {
                tagStr += tags.get(i).getName() + " ";
            }
        }
        SpannableString sp = new SpannableString(tagStr + entity.getTitle());
        sp.setSpan(new ForegroundColorSpan(CompatUtils.getColor(R.color.colorAccent)), 0,
                tagStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);// 标签字体颜色
        sp.setSpan(new RelativeSizeSpan(.8f), 0, tagStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvName.setText(sp);
        // Both prices are shown as returned, with a yen sign prefix and no formatting or rounding.
        tvPrice.setText("¥" + entity.getPrice());
        tvMarketPrice.setText("¥" + entity.getMarket_price());
        tvMarketPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // Discount text is set only when both title and value are present, joined by a space.
        // Otherwise the view keeps its layout text.
        if (!EmptyUtils.isEmpty(entity.getDiscount_title()) && !EmptyUtils.isEmpty(entity.getDiscount_value())) {
            tvDiscount.setText(entity.getDiscount_title() + " " + entity.getDiscount_value());
        }
        // The stock line appears only with a non-empty remaining count and is hidden otherwise.
        if (!EmptyUtils.isEmpty(entity.getStock_residue())) {
            tvStock.setText("还剩" + entity.getStock_residue() + "件");
            tvStock.setVisibility(View.VISIBLE);
        } else {
            tvStock.setVisibility(View.GONE);
        }

        final ButtonEntity btnEntity = notice.getButton();
        if (!EmptyUtils.isEmpty(btnEntity)) {

            tvButton.setText(btnEntity.getTitle());
            tvButton.setTextColor(BizHelper.getColor(btnEntity.getTitle_color()));
            tvButton.setBackgroundColor(BizHelper.getColor(btnEntity.getBg_color()));

            tvButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!TextUtils.isEmpty(btnEntity.getScheme())) {
                        RouterUtils.open(NoticeActivity.this, btnEntity.getScheme());
                    }
                    finish();
                }
            });
        }

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        if (notice.getIs_close() == 1) {
            ivClose.setVisibility(View.VISIBLE);
        } else {
            ivClose.setVisibility(View.GONE);
        }

    }

    /**
     * 图片公告
     */
    private void fillNoticeView2() {
        ImageView ivImg = findViewById(R.id.iv_img);
        final ImageView ivClose = findViewById(R.id.iv_close);
        TextView tvButton = findViewById(R.id.tv_button);
        // The cast requires the image to sit directly in a LinearLayout in the image layout. Any
        // other parent type throws ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ivImg.getLayoutParams();
        // The notice height is taken as dp and converted to pixels, for example 200 at density 3
        // gives 600 px. This sizes the image box before loading starts.
        params.height = SizeUtils.dp2px(Float.valueOf(notice.getHeight()));
        ivImg.setLayoutParams(params);
        // Glide loads into the view only after the fixed height is applied, so the image is fitted
        // into that box.
        GlideUtils.display(this, ivImg, notice.getImg());

        // The button wiring here matches the other two notice kinds: the scheme opens only when
        // non-empty, and the notice finishes on every click.
        final ButtonEntity btnEntity = notice.getButton();
        if (!EmptyUtils.isEmpty(btnEntity)) {
            tvButton.setText(btnEntity.getTitle());
            tvButton.setTextColor(BizHelper.getColor(btnEntity.getTitle_color()));
            tvButton.setBackgroundColor(BizHelper.getColor(btnEntity.getBg_color()));
            tvButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!TextUtils.isEmpty(btnEntity.getScheme())) {
                        RouterUtils.open(NoticeActivity.this, btnEntity.getScheme());
                    }
                    finish();
                }
            });
        }

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The close icon shows only when is_close is exactly 1 and is removed from layout
        // otherwise.
        if (notice.getIs_close() == 1) {
            ivClose.setVisibility(View.VISIBLE);
        } else {
            ivClose.setVisibility(View.GONE);
        }
    }


}
