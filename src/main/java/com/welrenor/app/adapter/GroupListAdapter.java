package com.welrenor.app.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.welrenor.app.R;
import com.welrenor.app.adapter.holder.GroupListByCreateViewHolder;
import com.welrenor.app.bean.KGLanguages;
import com.welrenor.app.net.body.bean.GroupItemBean;
import com.welrenor.app.util.DisplayUtils;

import java.util.List;
import java.util.Locale;

/**
 * A category's group plans (to open a group of) and open groups (to join), each counting down
 * from the time the page was loaded.
 */
public class GroupListAdapter extends ViewHolerAdapter<GroupListByCreateViewHolder> {
    private final Context context;
    private final KGLanguages languages;
    private final List<GroupItemBean> data;
    private long beginTimeMillis;
    private Callback callback;

    public GroupListAdapter(Context context, KGLanguages languages, List<GroupItemBean> data) {
        this.context = context;
        this.languages = languages;
        this.data = data;
    }

    public void setBeginTimeMillis(long beginTimeMillis) {
        this.beginTimeMillis = beginTimeMillis;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public GroupItemBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public GroupListByCreateViewHolder onCreateViewHolder(int position, ViewGroup parent) {
        return new GroupListByCreateViewHolder(context, R.layout.view_group_list_create);
    }

    @Override
    public void onBindViewHolder(int position, GroupListByCreateViewHolder holder) {
        final GroupItemBean bean = getItem(position);
        holder.tvName.setText(bean.getPlan_title());
        holder.tvPrice.setText(String.format(languages.kg_pintuan_price, DisplayUtils.subZeroAndDot(bean.getPintuan_price())));
        holder.tvGroupPromotionPrice.setText(String.format(languages.kg_pintuan_sub_price, DisplayUtils.subZeroAndDot(bean.getPrice())));
        holder.tvGroupPromotionPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        holder.tvGroupSize.setText(String.format(Locale.getDefault(), languages.kg_group_min_people, bean.getMin_people()));
        long times = Math.max(0, bean.getCountdown() - (System.currentTimeMillis() - beginTimeMillis) / 1000);
        holder.tvGroupProcess.setText(String.format(Locale.getDefault(), "已抢%d件 距结束 %02d:%02d:%02d", bean.getConsume(),
                times / 3600, times % 3600 / 60, times % 60));
        holder.btnGroupBuying.setText(bean.getPintuan_id() == 0 ? languages.kg_group_list_by_create_button
                : languages.kg_group_list_by_join_button);
        holder.btnGroupBuying.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onGroupClick(bean);
                }
            }
        });
        ImageLoader.getInstance().displayImage(bean.getImg(), new ImageViewAware(holder.ivGroupImage, false),
                DisplayUtils.getImageLoaderDisplayImageOptions(R.mipmap.ic_default));
    }

    public interface Callback {
        void onGroupClick(GroupItemBean bean);
    }
}
