/*
 * Shows bill types as checkable buttons and writes each button's checked state back into its
 * BillType. Callers read the selection from the same list they passed in, since the adapter keeps
 * that list by reference. Item ids are simply positions.
 */
package com.welrenor.app.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.welrenor.app.R;
import com.welrenor.app.adapter.holder.BillTypeViewHolder;

import java.util.List;

public class BillTypeAdapter extends ViewHolerAdapter<BillTypeViewHolder> {


    Context context;

    List<BillType> mData;

    public BillTypeAdapter(Context context, List<BillType> data) {
        this.context = context;
        mData = data;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public BillType getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public BillTypeViewHolder onCreateViewHolder(int position, ViewGroup parent) {
        return new BillTypeViewHolder(context, R.layout.view_bill_type);
    }

    @Override
    public void onBindViewHolder(int position, BillTypeViewHolder holder) {
        final BillType billType = getItem(position);
        holder.rbBillType.setText(billType.typeName);
        // The new listener replaces the previous item's listener before setChecked runs. Restoring
        // the stored state therefore writes back only into this item. In the reverse order, the
        // old listener would copy this item's state into whichever BillType the holder showed
        // before.
        holder.rbBillType.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                billType.isChecked = isChecked;
            }
        });
        holder.rbBillType.setChecked(billType.isChecked);
    }

    public static class BillType {
        public BillType(String typeName, int typeValue) {
            this.typeName = typeName;
            this.typeValue = typeValue;
            this.isChecked = false;
        }

        public String typeName;
        public int typeValue;
        /**
         * Boxed Boolean that starts false. setChecked unboxes it, so it must never be set to null.
         */
        public Boolean isChecked;
    }
}
