/*
 * RecyclerView adapter that shows one row per ColumnItemEntity, with its title as text and its
 * image loaded through GlideUtils, and forwards taps to an optional listener. Rows are inflated in
 * onCreateViewHolder and filled in onBindViewHolder. The holder's click handler reads the listener
 * only when tapped, so setItemClickListener may be called at any time.
 */
package com.welrenor.app.common.extension.product;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrenor.app.base.ui.R;
import com.welrenor.app.model.base.entity.ColumnItemEntity;
import com.welrenor.image.GlideUtils;

import java.util.List;

public class ColumnAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference and must not be null, since getItemCount and onBindViewHolder read it
     * directly.
     */
    private List<ColumnItemEntity> data;
    /**
     * The constructor's context, used for every image load instead of the row's own context.
     */
    private Context mContext;

    private OnItemClickListener clickListener;

    public ColumnAdapter(Context context, List<ColumnItemEntity> data) {
        this.mContext = context;
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BodyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.kg_view_item_product_column, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ColumnItemEntity model = data.get(position);

        BodyViewHolder bodyViewHolder = (BodyViewHolder) holder;
        bodyViewHolder.getTextView().setText(model.getTitle());
        // Runs on every bind, including for recycled holders, so each row's icon is requested
        // again for the item now at that position.
        GlideUtils.display(mContext, bodyViewHolder.getIconView(), model.getImg());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Non-static so onClick can reach the adapter's clickListener field.
     */
    private class BodyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView ivIcon;
        private TextView tvText;

        BodyViewHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvText = itemView.findViewById(R.id.tv_text);
            itemView.setOnClickListener(this);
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
                // The adapter position is taken at tap time and may be RecyclerView.NO_POSITION
                // (-1) if the row is being removed.
                clickListener.onClick(itemView, getAdapterPosition());
            }
        }
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.clickListener = listener;
    }

    public interface OnItemClickListener {

        void onClick(View view, int position);
    }
}
