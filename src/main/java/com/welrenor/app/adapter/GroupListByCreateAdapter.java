/*
 * Binds group-buy offers that a user can start into rows. Each row shows title, group price, a
 * struck-through promotion price, group size, sold count and a countdown, plus a button that
 * passes the offer to the Callback. The countdown is each item's countdown seconds minus the time
 * elapsed since setBeginTimeMillis. The caller must therefore set that start time when the data
 * arrives, and the shown time changes only when rows are rebound.
 */
package com.welrenor.app.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

import com.welrenor.app.R;
import com.welrenor.app.adapter.holder.GroupListByCreateViewHolder;
import com.welrenor.app.net.resp.KGGetGroupListResponse;
import com.welrenor.app.utils.SystemUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

import java.util.List;
import java.util.Locale;

public class GroupListByCreateAdapter extends ViewHolerAdapter<GroupListByCreateViewHolder> {

    Context context;
    List<KGGetGroupListResponse.PayloadBean.DataBean> data;
    Callback callback;
    /**
     * Wall-clock millis at which the countdown values were current. Left at 0, the elapsed time
     * dwarfs any countdown, and every row reads 00:00:00.
     */
    long mBeginTimeMillis;

    public void setBeginTimeMillis(long beginTimeMillis) {
        this.mBeginTimeMillis = beginTimeMillis;
    }

    public GroupListByCreateAdapter(Context context, List<KGGetGroupListResponse.PayloadBean.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public KGGetGroupListResponse.PayloadBean.DataBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public GroupListByCreateViewHolder onCreateViewHolder(int position, ViewGroup parent) {
        return new GroupListByCreateViewHolder(context, R.layout.view_group_list_create);
    }

    @Override
    public void onBindViewHolder(int position, GroupListByCreateViewHolder holder) {
        final KGGetGroupListResponse.PayloadBean.DataBean dataBean = getItem(position);
        holder.tvName.setText(dataBean.getTitle());
        holder.tvPrice.setText(dataBean.getGroup_price());
        holder.tvGroupPromotionPrice.setText(String.format(Locale.getDefault(), "¥%s 促销价", dataBean.getPay_price()));
        // setFlags replaces every paint flag with the strike-through flag alone, which is why
        // anti-aliasing is turned back on right after.
        holder.tvGroupPromotionPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        holder.tvGroupPromotionPrice.getPaint().setAntiAlias(true);//抗锯齿
        holder.tvGroupSize.setText(String.format(Locale.getDefault(), "%s人团", dataBean.getGroup_people()));
        // Whole seconds since the start time. A countdown of "7265" with 5 seconds elapsed leaves
        // 7260, shown as 02:01:00: 7260/3600 = 2 hours, 60/60 = 1 minute, 0 seconds.
        long times = (System.currentTimeMillis() - mBeginTimeMillis)/1000;
        // countdown must parse as an int; Integer.valueOf throws on null or non-numeric text.
        times = Integer.valueOf(dataBean.getCountdown()) - times;
        // Negative remainders are clamped, so an expired offer shows zeros instead of negative
        // fields.
        if (times <= 0) {
            times = 0;
        }
        holder.tvGroupProcess.setText(String.format(Locale.getDefault(), "已抢%s件 距结束 %02d:%02d:%02d",dataBean.getConsume(),
                times / 3600, times % 3600 / 60, times % 60));
        // A fresh listener on every bind, so a recycled row always passes its current item.
        holder.btnGroupBuying.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // callback is read at click time, so one set after binding still receives clicks.
                // While it is null, taps are ignored.
                if (callback != null) {
                    callback.onGroupCreate(dataBean);
                }
            }
        });
        ImageLoader.getInstance().displayImage(dataBean.getImage(), new ImageViewAware(holder.ivGroupImage, false), SystemUtil.getImageLoaderDisplayImageOptions(R.mipmap.ic_default));
        System.gc();
    }

    /**
     * Implemented by the host to act on the offer whose button was tapped.
     */
    public interface Callback {
        void onGroupCreate(KGGetGroupListResponse.PayloadBean.DataBean dataBean);
    }
}
