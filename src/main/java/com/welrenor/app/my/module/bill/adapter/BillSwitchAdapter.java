/*
 * Feeds a list of selectable bill-type labels to an AdapterView and keeps each label's selected
 * state in its BillSwitchModel. getView binds a recycled row and tags its text view with the row
 * position. The holder's click handler reads that tag and flips the model's isChecked; in
 * single-choice mode it also clears the earlier choice tracked by selectPosition, then redraws
 * every row. The adapter holds the caller's list itself, not a copy, so the caller sees the
 * isChecked flags changed here.
 */
package com.welrenor.app.my.module.bill.adapter;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welrenor.app.my.R;

import java.util.List;

public class BillSwitchAdapter extends BaseAdapter {

    private Context context;
    private List<BillSwitchModel> datas;
    /**
     * Position of the one checked row in single-choice mode, or -1 when there is none;
     * multi-choice mode never reads or writes it.
     */
    private int selectPosition = -1;
    private boolean isSelectMore;

    public BillSwitchAdapter(Context context, List<BillSwitchModel> dataList, boolean isSelectMore) {
        this.context = context;
        this.datas = dataList;
        this.isSelectMore = isSelectMore;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BillTypeHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.my_view_item_bill_type, null);
            holder = new BillTypeHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (BillTypeHolder) convertView.getTag();
        }
        BillSwitchModel billSwitchModel = datas.get(position);
        TextView tv = holder.rbBillType;
        // The tag carries the current row position to the shared click listener, because a
        // recycled view may now show a different row.
        tv.setTag(position);
        tv.setText(billSwitchModel.typeName);
        // Checked state is shown through the view's selected state, which drives its look.
        tv.setSelected(billSwitchModel.isChecked);
        tv.setGravity(Gravity.CENTER);
        return convertView;
    }

    private class BillTypeHolder implements View.OnClickListener {
        public TextView rbBillType;

        public BillTypeHolder(View convertView) {
            rbBillType = (TextView) convertView.findViewById(R.id.chkBillType);
            rbBillType.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            TextView tex = (TextView) v;
            int position = (int) tex.getTag();
            Log.d("BillTypeHolder", "onClick:" + position);
            // Toggle first, then clear the old choice. Tapping A then B leaves only B checked and
            // selectPosition at B. Tapping B again unchecks it, the clear hits B itself, and
            // selectPosition falls back to -1.
            datas.get(position).isChecked = !datas.get(position).isChecked;
            // 单选模式下取消上一次的选中项
            if (!isSelectMore) {
                if (selectPosition != -1) {
                    datas.get(selectPosition).isChecked = false;
                }
                selectPosition = datas.get(position).isChecked ? position : -1;
            }
            // Redraws all rows so that a cleared earlier choice also loses its selected look.
            BillSwitchAdapter.this.notifyDataSetChanged();
        }
    }

    public static class BillSwitchModel {
        public String typeName;
        public int typeValue;
        public Boolean isChecked;

        public BillSwitchModel(String typeName, int typeValue) {
            this.typeName = typeName;
            this.typeValue = typeValue;
            this.isChecked = false;
        }
    }
}
