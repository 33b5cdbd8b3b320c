/*
 * RecyclerView adapter that shows one title row per ClassifyItemEntity and reports taps to an
 * optional listener. onCreateViewHolder inflates a row and wires its click, and onBindViewHolder
 * fills the title for a position. The holder's click reads the listener only at tap time, so it
 * may be set after the adapter is attached.
 */
package com.welrenor.app.common.extension.product;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welrenor.app.base.ui.R;
import com.welrenor.app.model.base.entity.ClassifyItemEntity;

import java.util.List;

public class ClassifyAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference, not copied: changes the caller makes show up after a notify call. It must
     * not be null, because getItemCount calls size on it.
     */
    private List<ClassifyItemEntity> data;

    private OnItemClickListener clickListener;

    public ClassifyAdapter(List<ClassifyItemEntity> data) {
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BodyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.kg_view_item_product_classify, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ClassifyItemEntity model = data.get(position);

        // The cast holds because onCreateViewHolder builds only BodyViewHolder, whatever the view
        // type.
        BodyViewHolder bodyViewHolder = (BodyViewHolder) holder;
        bodyViewHolder.getTextView().setText(model.getTitle());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Non-static so onClick can read the adapter's clickListener field.
     */
    private class BodyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView tvText;

        BodyViewHolder(View itemView) {
            super(itemView);
            tvText = itemView.findViewById(R.id.tv_text);

            itemView.setOnClickListener(this);
        }

        Context getContext() {
            return itemView.getContext();
        }

        TextView getTextView() {
            return tvText;
        }

        @Override
        public void onClick(View v) {
            if (clickListener != null) {
                // The position is read at tap time, not bind time, so a row moved since binding
                // reports its current index. It can be RecyclerView.NO_POSITION (-1) while a
                // change is waiting for layout.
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
