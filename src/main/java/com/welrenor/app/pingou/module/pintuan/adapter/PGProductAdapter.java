/*
 * Binds each PGProductEntity to one row of the pg_view_item_pintuan layout. convert fills the
 * image, title, time, reward and subtitle from the entity. It then styles the action button from
 * the entity's ButtonEntity, using setDrawble to build a rounded, bordered background. When no
 * button entity is present it clears the button's text and background. The list data and load-more
 * handling are passed to CommonBaseAdapter.
 */
package com.welrenor.app.pingou.module.pintuan.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrenor.app.base.ui.view.recyclerview.adapter.CommonBaseAdapter;
import com.welrenor.app.base.ui.view.recyclerview.holder.BaseViewHolder;
import com.welrenor.app.common.extension.product.BizHelper;
import com.welrenor.app.model.base.entity.TagEntity;
import com.welrenor.app.pingou.R;
import com.welrenor.app.pingou.model.entity.PGProductEntity;
import com.welrenor.base.util.EmptyUtils;
import com.welrenor.base.util.SizeUtils;
import com.welrenor.image.GlideUtils;

import java.util.List;

public class PGProductAdapter extends CommonBaseAdapter<PGProductEntity> {

    public PGProductAdapter(Context context, List<PGProductEntity> datas, boolean isOpenLoadMore) {
        super(context, datas, isOpenLoadMore);
    }

    @Override
    protected void convert(BaseViewHolder holder, PGProductEntity data) {
        // An empty entity leaves the row's views as they were, with nothing rebound.
        if (EmptyUtils.isEmpty(data)) {
            return;
        }

        ImageView imageView = holder.getView(R.id.iv_img);
        TextView tvTitle = holder.getView(R.id.tv_title);
        TextView tvTime = holder.getView(R.id.tv_time);
        TextView tvAward = holder.getView(R.id.tv_award);
        TextView tvSubTitle = holder.getView(R.id.tv_sub_title);
        TextView tvBtn = holder.getView(R.id.tv_button);

        GlideUtils.display(mContext, imageView, data.getImage());
        tvTitle.setText(data.getTitle());
        tvTime.setText(data.getCreared_at());
        // The award string is parsed by BizHelper.parseFloat and wrapped in the reward label and
        // currency text.
        tvAward.setText("奖励 " + BizHelper.parseFloat(data.getAward()) + "元");

        List<TagEntity> tags = data.getTag();
        String tagStr = "";
        if (!EmptyUtils.isEmpty(tags)) {
            for (int i = 0; i < tags.size(); i++) {
                tagStr += tags.get(i).getName() + " ";
            }
        }
        tvSubTitle.setText(data.getSub_title());
        // Button text, colour and background are set only when a button entity is present.
        // Otherwise the text and background are cleared.
        if (!EmptyUtils.isEmpty(data.getButton())) {
            tvBtn.setText(data.getButton().getTitle());

            tvBtn.setTextColor(BizHelper.getColor(data.getButton().getTitle_color()));
            setDrawble(tvBtn, data.getButton());
        } else {
            tvBtn.setText("");
            // Clearing the background matters because RecyclerView reuses holders, and a reused
            // row could still show the previous item's button styling.
            tvBtn.setBackgroundResource(0);
        }
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.pg_view_item_pintuan;
    }

    /**
     * Builds a new GradientDrawable on each bind, sized in dp: a 2dp corner radius and a 1dp
     * border in the border colour, filled with the background colour. It then sets 10dp horizontal
     * and 5dp vertical padding on the view.
     */
    private void setDrawble(View view, PGProductEntity.ButtonEntity entity) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(SizeUtils.dp2px(2));
        drawable.setStroke(SizeUtils.dp2px(1), BizHelper.getColor(entity.getBorder_color()));
        drawable.setColor(BizHelper.getColor(entity.getBg_color()));
        // setBackground exists only from API 16 (JELLY_BEAN), so older devices fall back to the
        // deprecated setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(drawable);
        } else {
            view.setBackgroundDrawable(drawable);
        }
        view.setPadding(SizeUtils.dp2px(10), SizeUtils.dp2px(5), SizeUtils.dp2px(10), SizeUtils.dp2px(5));

    }
}
