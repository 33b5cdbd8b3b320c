/*
 * Fills the rows of the user's own group-buy list. Each row shows the title, the group price, the
 * group ID (with a leader prefix when the user is the leader), a progress bar of members who have
 * joined, and a state button whose look follows the status text. The base ViewHolerAdapter asks
 * onCreateViewHolder for a new holder and then calls onBindViewHolder for each row, so every bind
 * sets each view again. Tapping the state button passes the row's bean to the Callback set through
 * setCallback, if one is set.
 */
package com.welrenor.app.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;

import com.welrenor.app.R;
import com.welrenor.app.adapter.holder.GroupListByMeViewHolder;
import com.welrenor.app.net.resp.KGGetMyGroupListResponse;
import com.welrenor.app.utils.SystemUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

import java.util.List;
import java.util.Locale;

public class GroupListByMeAdapter extends ViewHolerAdapter<GroupListByMeViewHolder> {

    Context context;

    /**
     * Held by reference and read on each getCount and getItem call, so changes the caller makes
     * show on the next refresh of the list.
     */
    List<KGGetMyGroupListResponse.PayloadBean.DataBean> data;

    public GroupListByMeAdapter(Context context, List<KGGetMyGroupListResponse.PayloadBean.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public KGGetMyGroupListResponse.PayloadBean.DataBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they do not stay stable when the list changes.
        return position;
    }

    @Override
    public GroupListByMeViewHolder onCreateViewHolder(int position, ViewGroup parent) {
        return new GroupListByMeViewHolder(context, R.layout.view_group_list_my);
    }

    @Override
    public void onBindViewHolder(int position, GroupListByMeViewHolder holder) {
        final KGGetMyGroupListResponse.PayloadBean.DataBean dataBean = getItem(position);
        holder.tvName.setText(dataBean.getTitle());
        holder.tvPrice.setText(dataBean.getGroup_price());
        // Only the exact string "1" marks the user as leader. A null flag would throw here.
        if (dataBean.getIs_master().equals("1")) {
            holder.tvGroupId.setText(String.format(Locale.getDefault(), "我是团长 团ID: %s", dataBean.getGroup_id()));
        } else {
            holder.tvGroupId.setText(String.format(Locale.getDefault(), "团ID: %s", dataBean.getGroup_id()));
        }
        // Both counts arrive as strings and must parse as integers. Example: group_people "5" and
        // surplus_num "2" give a max of 5 and a progress of 5 - 2 = 3.
        holder.pbGroupProgress.setMax(Integer.valueOf(dataBean.getGroup_people()));
        holder.pbGroupProgress.setProgress(holder.pbGroupProgress.getMax() - Integer.valueOf(dataBean.getSurplus_num()));
        final String groupState = dataBean.getStatus();
        // The raw status is shown first, and the 进行中 case then replaces it with a text ending in
        // dots. A status not listed below leaves the button's state as it was before this bind.
        holder.btnGroupState.setText(groupState);
        switch (groupState) {

            case "去下单":
                holder.btnGroupState.setState(0);
                break;

            case "进行中":
                holder.btnGroupState.setText("进行中...");
                holder.btnGroupState.setState(1);
                break;

            case "组团成功":
                holder.btnGroupState.setState(2);
                break;

            case "组团失败":
                holder.btnGroupState.setState(3);
                break;

            case "组团过期":
                holder.btnGroupState.setState(4);
                break;

            case "去付款":
                holder.btnGroupState.setState(5);
                break;

        }
        final String progressMsg;
        // Only the 去下单 state puts the missing count in a red font tag, which Html.fromHtml turns
        // into a colored span.
        if (groupState.equals("去下单")) {
            progressMsg = String.format(Locale.getDefault(), "%d人团 / 还差 <font color='red'>%d</font>人"
                    , Integer.valueOf(dataBean.getGroup_people())
                    , Integer.valueOf(dataBean.getSurplus_num()));
        } else {
            progressMsg = String.format(Locale.getDefault(), "%d人团 / 还差 %d人"
                    , Integer.valueOf(dataBean.getGroup_people())
                    , Integer.valueOf(dataBean.getSurplus_num()));
        }
        holder.tvGroupProgress.setText(Html.fromHtml(progressMsg));
        // A new listener is set on each bind, so a reused holder always reports the bean of its
        // current row.
        holder.btnGroupState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onDetail(dataBean);
                }
            }
        });
        ImageLoader.getInstance().displayImage(dataBean.getImage(), new ImageViewAware(holder.ivGroupImage, false), SystemUtil.getImageLoaderDisplayImageOptions(R.mipmap.ic_default));
    }

    /**
     * Null until setCallback is called. Taps are dropped while it is null.
     */
    GroupListByMeAdapter.Callback callback;

    public void setCallback(GroupListByMeAdapter.Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onDetail(KGGetMyGroupListResponse.PayloadBean.DataBean dataBean);
    }
}
