/*
 * Popup listing a product's rating items. The constructor stores the list and binds it to the
 * ListView through RateItemAdapter. It also puts the item count in the title, so a list of 3 items
 * shows (3) after the label. Only the close view has a click handler.
 */
package com.welrenor.app.popup;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.welrenor.app.R;
import com.welrenor.app.adapter.RateItemAdapter;
import com.welrenor.app.net.resp.KGGetProductDetailResponse;

import java.util.List;
import java.util.Locale;

public class RatePopupWindow extends BasePopupWindow implements View.OnClickListener {

    ListView lvRate;
    TextView tvTitle;

    List<KGGetProductDetailResponse.PayloadBean.RateInfoBean.RateListBean.RateItemBean> mData;

    public RatePopupWindow(Context context, List<KGGetProductDetailResponse.PayloadBean.RateInfoBean.RateListBean.RateItemBean> data) {
        super(context);
        mData = data;
        setContentView(R.layout.popup_rate);
        lvRate = findViewById(R.id.lvRate);
        tvTitle = findViewById(R.id.tvTitle);
        findViewById(R.id.ivClose).setOnClickListener(this);
        lvRate.setAdapter(new RateItemAdapter(context, mData));
        // data must be non-null because size() is read here. The count is fixed at construction
        // and not refreshed if the list changes later.
        tvTitle.setText(String.format(Locale.getDefault(), "精彩评论(%d)", mData.size()));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ivClose:
                dismiss();
                break;
        }
    }
}
