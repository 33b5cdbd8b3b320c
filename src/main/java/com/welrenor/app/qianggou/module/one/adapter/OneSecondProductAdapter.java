/*
 * Binds each row of a flash-sale product list from a TransOneSecondEntity, which may carry a group
 * header, a product item, or both. convert runs for each row of the layout given by
 * getItemLayoutId. It looks up every view first, then fills the header bar and the product part
 * separately, each only when that part is not empty. The header icon and product image load
 * through GlideUtils with the adapter's mContext. Colors sent by the server go through BizHelper,
 * and app colors come from CompatUtils.
 */
package com.welrenor.app.qianggou.module.one.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrenor.app.base.ui.view.recyclerview.adapter.CommonBaseAdapter;
import com.welrenor.app.base.ui.view.recyclerview.holder.BaseViewHolder;
import com.welrenor.app.common.extension.product.BizHelper;
import com.welrenor.app.model.base.entity.TagEntity;
import com.welrenor.app.qianggou.R;
import com.welrenor.app.qianggou.model.entity.OneSecondHeadEntity;
import com.welrenor.app.qianggou.model.entity.OneSecondItemEntity;
import com.welrenor.app.qianggou.model.entity.TransOneSecondEntity;
import com.welrenor.base.util.CompatUtils;
import com.welrenor.base.util.EmptyUtils;
import com.welrenor.image.GlideUtils;

import java.util.List;

public class OneSecondProductAdapter extends CommonBaseAdapter<TransOneSecondEntity> {

    public OneSecondProductAdapter(Context context, List<TransOneSecondEntity>
            datas, boolean isOpenLoadMore) {
        super(context, datas, isOpenLoadMore);
    }

    @Override
    protected void convert(BaseViewHolder holder, final TransOneSecondEntity data) {

        if(!EmptyUtils.isEmpty(data)) {
            LinearLayout ll_group_bar = holder.getView(R.id.ll_group_bar);
            ImageView iv_head_icon = holder.getView(R.id.iv_head_icon);
            TextView tv_group_title = holder.getView(R.id.tv_group_title);

            ImageView iv_img = holder.getView(R.id.iv_img);
            TextView tv_sold_out = holder.getView(R.id.tv_sold_out);
            TextView tv_title = holder.getView(R.id.tv_title);
            TextView tv_price = holder.getView(R.id.tv_price);
            TextView tv_pay_price = holder.getView(R.id.tv_pay_price);
            TextView tv_tag = holder.getView(R.id.tv_tag);

            TextView tv_remark = holder.getView(R.id.tv_remark);
            TextView tv_button = holder.getView(R.id.tv_button);

            TextView tv_start_time = holder.getView(R.id.tv_start_time);

            // The header bar's visibility is set on every bind, so a recycled row that showed a
            // header hides it when the new data has none.
            if(!EmptyUtils.isEmpty(data.getHead())) {
                OneSecondHeadEntity headEntity = data.getHead();
                ll_group_bar.setVisibility(View.VISIBLE);
                tv_group_title.setText(headEntity.getTitle());
                GlideUtils.display(mContext, iv_head_icon, headEntity.getIcon());
                // 设置头部标题颜色
                tv_group_title.setTextColor(BizHelper.getColor(headEntity.getTitle_color()));

            } else {
                ll_group_bar.setVisibility(View.GONE);
            }

            if(!EmptyUtils.isEmpty(data.getItem())) {

                OneSecondItemEntity itemEntity = data.getItem();
                GlideUtils.display(mContext, iv_img,  itemEntity.getImage());

                // Only a remaining stock of exactly 0 shows the sold-out label; any other value, a
                // negative one included, hides it.
                if(itemEntity.getStock_residue() == 0) {
                    tv_sold_out.setVisibility(View.VISIBLE);
                } else {
                    tv_sold_out.setVisibility(View.GONE);
                }
                List<TagEntity> tags = itemEntity.getTag();
                // Each tag name is followed by a space, so tags "New" and "Hot" give "New Hot "
                // with length 8, which is placed before the title.
                String tagStr = "";
                if(!EmptyUtils.isEmpty(tags)) {
                    for(int i =0; i < tags.size(); i++) {
                        tagStr += tags.get(i).getName() + " ";
                    }
                }
                SpannableString span = new SpannableString(tagStr + itemEntity.getTitle());
                // Both spans run from 0 to tagStr.length(), so only the tag prefix is colored and
                // shrunk to 80% size while the title after it keeps the view's style; with no tags
                // the range is 0 to 0 and covers no text.
                span.setSpan(new ForegroundColorSpan(CompatUtils.getColor(R.color.colorAccent)), 0, tagStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.setSpan(new RelativeSizeSpan(0.8f), 0, tagStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_title.setText(span);
                tv_price.setText("¥" + itemEntity.getPrice());
                // The pay line shows market_price, while tv_price above shows price.
                tv_pay_price.setText("支付 ¥ " + itemEntity.getMarket_price());

                List<TagEntity> tags1 = itemEntity.getTag1();

                // Every secondary tag name, the last one included, is followed by "、", so "A" and
                // "B" give "A、B、"; the whole string is drawn in sub_text_color.
                String tagStr1 = "";
                if(!EmptyUtils.isEmpty(tags1)) {
                    for(int i =0; i < tags1.size(); i++) {
                        tagStr1 += tags1.get(i).getName() + "、";
                    }
                }

                SpannableString span1 = new SpannableString(tagStr1);
                span1.setSpan(new ForegroundColorSpan(CompatUtils.getColor(R.color.sub_text_color)), 0, tagStr1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_tag.setText(span1);

                tv_start_time.setText(itemEntity.getStart_time());
                // The start time takes the button's background color as its text color, and only
                // when a button exists.
                if(!EmptyUtils.isEmpty(itemEntity.getButton())) {
                    tv_start_time.setTextColor(BizHelper.getColor(itemEntity.getButton().getBg_color()));
                }

                tv_remark.setText(itemEntity.getRemarks());

                if(!EmptyUtils.isEmpty(itemEntity.getButton())) {
                    tv_button.setText(itemEntity.getButton().getTitle());
                    tv_button.setTextColor(BizHelper.getColor(itemEntity.getButton().getBg_color()));
                } else {
                    // Without a button the label is blanked, so a recycled row does not keep the
                    // previous row's button title.
                    tv_button.setText("");
                }
            }

        }
    }

    /**
     * Every row, header or product, inflates this same layout.
     */
    @Override
    protected int getItemLayoutId() {
        return R.layout.qg_list_item_one_second;
    }
}
