/*
 * Binds a list of ColumnBoxEntity items to cells inflated from my_view_item_column, each with a
 * title text and an icon image. onBindViewHolder looks up the entity at the given position, sets
 * its title, loads its image through GlideUtils, and paints the cell background from its bg_color
 * via BizHelper. Taps are caught by each BodyViewHolder and passed on to the listener set with
 * setItemClickListener, when one is set.
 */
package com.welrenor.app.my.module.my.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrenor.app.common.extension.product.BizHelper;
import com.welrenor.app.my.R;
import com.welrenor.app.my.model.entity.ColumnBoxEntity;
import com.welrenor.image.GlideUtils;

import java.util.List;

public class NineAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * The list is stored by reference. getItemCount and onBindViewHolder read it directly, so it
     * must be non-null, and later changes to it appear only after the adapter is notified.
     */
    private List<ColumnBoxEntity> data;
    private NineAdapter.OnItemClickListener clickListener;

    public NineAdapter(Context mContext, List<ColumnBoxEntity> data) {
        this.mContext = mContext;
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NineAdapter.BodyViewHolder(LayoutInflater
                .from(parent.getContext()).
                        inflate(R.layout.my_view_item_column, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ColumnBoxEntity entity = data.get(position);
        // The cast holds because onCreateViewHolder returns a BodyViewHolder for every view type.
        NineAdapter.BodyViewHolder bodyViewHolder = (NineAdapter.BodyViewHolder) holder;
        bodyViewHolder.getTextView().setText(entity.getTitle());
        GlideUtils.display(mContext,bodyViewHolder.getIconView(),entity.getImg());
        bodyViewHolder.itemView.setBackgroundColor(BizHelper.getColor(entity.getBg_color()));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public interface OnItemClickListener {
        void onClick(View view, int position);
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.clickListener = listener;
    }


    private class BodyViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        private TextView tvText;
        private ImageView ivIcon;

        BodyViewHolder(View itemView) {
            super(itemView);
            tvText = (TextView) itemView.findViewById(R.id.tv_text);
            ivIcon = (ImageView) itemView.findViewById(R.id.iv_icon);
            // The holder handles clicks for the whole cell, so the listener receives itemView
            // rather than the child view that was tapped.
            itemView.setOnClickListener(this);
        }

        // 获取上下文
        Context getContext() {
            return itemView.getContext();
        }


        TextView getTextView() {
            return tvText;
        }

        ImageView getIconView() {
            return ivIcon;
        }

        @Override
        public void onClick(View v) {
            if (clickListener != null) {
                // getAdapterPosition is read at tap time, so it reflects the current data. It can
                // be RecyclerView.NO_POSITION if the item was removed before the next layout.
                clickListener.onClick(itemView, getAdapterPosition());
            }
        }
    }

}
