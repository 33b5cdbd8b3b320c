/*
 * Binds each PGMemberEntity to the KGPGDetailUserView inside the row layout. Paging, load-more and
 * the reload and end views come from CommonBaseAdapter.
 */
package com.welrenor.app.pingou.module.detail.adapter;

import android.content.Context;

import com.welrenor.app.base.ui.view.recyclerview.adapter.CommonBaseAdapter;
import com.welrenor.app.base.ui.view.recyclerview.holder.BaseViewHolder;
import com.welrenor.app.pingou.R;
import com.welrenor.app.pingou.model.entity.PGMemberEntity;
import com.welrenor.app.pingou.view.KGPGDetailUserView;
import com.welrenor.base.util.EmptyUtils;

import java.util.List;

public class PingouDetailUserAdapter extends CommonBaseAdapter<PGMemberEntity> {

    public PingouDetailUserAdapter(Context context, List<PGMemberEntity> datas, boolean isOpenLoadMore) {
        super(context, datas, isOpenLoadMore);
    }

    @Override
    protected void convert(BaseViewHolder holder, PGMemberEntity data) {
        // Items that EmptyUtils reports as empty are not bound.
        if(!EmptyUtils.isEmpty(data)){
            // Looked up by id inside the row layout that getItemLayoutId supplies.
            KGPGDetailUserView userView = holder.getView(R.id.kg_detail_user_view);
            userView.bind(data);
        }
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.pg_view_item_detail_user;
    }
}
