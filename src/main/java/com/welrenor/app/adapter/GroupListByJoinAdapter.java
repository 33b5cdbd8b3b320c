/*
 * Binds group-buy offers the user can join into rows. Each row shows title, price, group id, a
 * struck-through promotion price, a fill bar, a remaining-slots line, the sold count and a
 * countdown, plus a button that passes the offer to the Callback. The bar and slot text come from
 * group_people and surplus_num, which must parse as ints. The countdown is each item's countdown
 * seconds minus the time since setBeginTimeMillis, clamped at zero, and it refreshes only when
 * rows are rebound.
 */
package com.welrenor.app.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;

import com.welrenor.app.R;
import com.welrenor.app.adapter.holder.GroupListByJoinViewHolder;
import com.welrenor.app.net.resp.KGGetGroupListByJoinResponse;
import com.welrenor.app.utils.SystemUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

import java.util.List;
import java.util.Locale;

public class GroupListByJoinAdapter extends ViewHolerAdapter<GroupListByJoinViewHolder> {

    Context context;
    List<KGGetGroupListByJoinResponse.PayloadBean.DataBean> data;
    Callback callback;
    /**
     * Wall-clock millis at which the countdown values were current. If it is never set, elapsed
     * time is huge and every countdown shows zeros.
     */
    long mBeginTimeMillis;

    public void setBeginTimeMillis(long beginTimeMillis) {
        this.mBeginTimeMillis = beginTimeMillis;
    }

    public GroupListByJoinAdapter(Context context, List<KGGetGroupListByJoinResponse.PayloadBean.DataBean> data) {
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
    public KGGetGroupListByJoinResponse.PayloadBean.DataBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public GroupListByJoinViewHolder onCreateViewHolder(int position, ViewGroup parent) {
        return new GroupListByJoinViewHolder(context, R.layout.view_group_list_join);
    }

    @Override
    public void onBindViewHolder(int position, GroupListByJoinViewHolder holder) {
        final KGGetGroupListByJoinResponse.PayloadBean.DataBean dataBean = getItem(position);
        holder.tvName.setText(dataBean.getTitle());
        holder.tvPrice.setText(dataBean.getGroup_price());
        holder.tvGroupId.setText(String.format(Locale.getDefault(), "团ID:%s", dataBean.getGroup_id()));
        holder.tvGroupProgress.setText(dataBean.getGroup_price());
        holder.tvGroupPromotionPrice.setText(String.format(Locale.getDefault(), "¥%s 促销价", dataBean.getPay_price()));
        holder.tvGroupPromotionPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // setFlags left only the strike-through flag, so anti-aliasing has to be set again.
        holder.tvGroupPromotionPrice.getPaint().setAntiAlias(true);//抗锯齿
        // The bar's maximum is the group size and its fill is the members already in. group_people
        // "5" with surplus_num "2" gives max 5 and progress 3.
        holder.pbGroupProgress.setMax(Integer.valueOf(dataBean.getGroup_people()));
        holder.pbGroupProgress.setProgress(holder.pbGroupProgress.getMax() - Integer.valueOf(dataBean.getSurplus_num()));

        String content;
        // Only when exactly one slot is left does the remaining count get wrapped in a red font
        // tag. With 3 people and 1 left, the "1" renders red. Any other count stays plain text.
        if (Integer.valueOf(dataBean.getSurplus_num()) == 1) {
            content = String.format(Locale.getDefault(), "%d人团 / 还差 <font color='red'>%d</font>人",
                    Integer.valueOf(dataBean.getGroup_people()),
                    Integer.valueOf(dataBean.getSurplus_num()));
        } else {
            content = String.format(Locale.getDefault(), "%d人团 / 还差 %d人", Integer.valueOf(dataBean.getGroup_people()),
                    Integer.valueOf(dataBean.getSurplus_num()));
        }
        // Html.fromHtml renders both branches, so the red tag shows as colour and the plain branch
        // passes through unchanged.
        holder.tvGroupProgress.setText(Html.fromHtml(content));
        // Same rule as the create list: countdown seconds minus whole seconds elapsed, floored at
        // zero. With 59 seconds left, it reads 00:00:59.
        long times = (System.currentTimeMillis() - mBeginTimeMillis)/1000;
        times = Integer.valueOf(dataBean.getCountdown()) - times;
        if (times <= 0) {
            times = 0;
        }
        holder.tvGroupSalesAndDownTime.setText(String.format(Locale.getDefault(), "已抢%s件 距结束 %02d:%02d:%02d", dataBean.getConsume(),
                times / 3600, times % 3600 / 60, times % 60));
        // Rebound on every bind, so a reused row passes the item it now shows.
        holder.btnGroupJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // A null callback makes the join button do nothing. The callback is looked up at
                // tap time, not at bind time.
                if (callback != null) {
                    callback.onGroupJoin(dataBean);
                }
            }
        });
        ImageLoader.getInstance().displayImage(dataBean.getImage(), new ImageViewAware(holder.ivGroupImage, false), SystemUtil.getImageLoaderDisplayImageOptions(R.mipmap.ic_default));
        System.gc();
    }

    /**
     * Implemented by the host to handle a tap on an offer's join button.
     */
    public interface Callback {
        void onGroupJoin(KGGetGroupListByJoinResponse.PayloadBean.DataBean dataBean);
    }
}
