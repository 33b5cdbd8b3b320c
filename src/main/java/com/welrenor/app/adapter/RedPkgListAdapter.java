package com.welrenor.app.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welrenor.app.R;
import com.welrenor.app.bean.KGLanguages;
import com.welrenor.app.manager.LanguageManager;
import com.welrenor.app.net.resp.KGRedPkgListResponse;

import java.util.List;

/**
 * The red packets: amount, date and source, and whether it waits to be opened (status 1) or was
 * taken (2).
 */
public class RedPkgListAdapter extends BaseAdapter {
    private final List<KGRedPkgListResponse.PayloadBean> data;
    private final Activity activity;

    public RedPkgListAdapter(List<KGRedPkgListResponse.PayloadBean> data, Activity activity) {
        this.data = data;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public KGRedPkgListResponse.PayloadBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : activity.getLayoutInflater().inflate(R.layout.view_red_pkg, parent, false);
        KGRedPkgListResponse.PayloadBean redPkg = getItem(position);
        ((TextView) view.findViewById(R.id.tvRedAmount)).setText(redPkg.getAmount() + "元");
        ((TextView) view.findViewById(R.id.tvRedSource)).setText(redPkg.getDate() + " " + redPkg.getSource_name());
        TextView status = view.findViewById(R.id.tvRedStatus);
        KGLanguages languages = LanguageManager.getInstance(activity).getLanguages();
        status.setText(redPkg.getStatus() == 1 ? languages.kg_red_package_status_wait : languages.kg_red_package_status_received);
        status.setTextColor(redPkg.getStatus() == 1 ? 0xFFFF3E3E : 0xFF999999);
        return view;
    }
}
