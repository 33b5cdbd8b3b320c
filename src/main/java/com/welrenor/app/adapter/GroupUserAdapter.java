package com.welrenor.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.welrenor.app.R;
import com.welrenor.app.net.body.KGGetGroupDetailByJoinBody.RelationsBean;
import com.welrenor.app.util.DisplayUtils;

import java.util.List;

/**
 * The members of a group, a row each: avatar, id, master badge, time joined, order state.
 */
public class GroupUserAdapter extends RecyclerView.Adapter<GroupUserAdapter.Holder> {
    private final Context context;
    private final List<RelationsBean> data;

    public GroupUserAdapter(Context context, List<RelationsBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.view_group_user, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        RelationsBean bean = data.get(position);
        holder.userId.setText("ID " + bean.getUser_id());
        holder.master.setVisibility(bean.getMaster() == 1 ? View.VISIBLE : View.GONE);
        holder.time.setText(bean.getTime());
        holder.state.setText(bean.getOrder_status());
        ImageLoader.getInstance().displayImage(bean.getUser_img(), new ImageViewAware(holder.icon, false),
                DisplayUtils.getImageLoaderDisplayImageOptions(R.mipmap.ic_default));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView userId;
        final TextView master;
        final TextView time;
        final TextView state;

        Holder(View view) {
            super(view);
            icon = view.findViewById(R.id.ivGroupUserIcon);
            userId = view.findViewById(R.id.tvGroupUserId);
            master = view.findViewById(R.id.tvGroupMaster);
            time = view.findViewById(R.id.tvGroupTime);
            state = view.findViewById(R.id.tvGroupState);
        }
    }
}
