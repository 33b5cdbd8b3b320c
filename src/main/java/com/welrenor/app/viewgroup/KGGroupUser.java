/*
 * A member row for a group-join list that shows one member's id, master tag, join time, order
 * status and avatar. Every constructor inflates the row layout into this view and caches its
 * children. bindView can then fill them from one group relation record, so it must only be called
 * after construction.
 */
package com.welrenor.app.viewgroup;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welrenor.app.R;
import com.welrenor.app.net.resp.KGGetGroupJoinDetailResponse;
import com.welrenor.app.utils.SystemUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

public class KGGroupUser extends RelativeLayout {

    private ImageView ivGroupUserIcon;
    private TextView tvGroupUserId;
    private TextView tvGroupMaster;
    private TextView tvGroupTime;
    private TextView tvGroupState;

    public KGGroupUser(Context context) {
        super(context);
        initViews();
    }

    public KGGroupUser(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public KGGroupUser(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // Inflating with this view as the parent attaches the layout, which is what lets the
        // findViewById calls below find the children.
        inflate(getContext(), R.layout.view_group_user, this);
        ivGroupUserIcon = (ImageView) findViewById(R.id.ivGroupUserIcon);
        tvGroupUserId = (TextView) findViewById(R.id.tvGroupUserId);
        tvGroupMaster = (TextView) findViewById(R.id.tvGroupMaster);
        tvGroupTime = (TextView) findViewById(R.id.tvGroupTime);
        tvGroupState = (TextView) findViewById(R.id.tvGroupState);
    }

    public void bindView(KGGetGroupJoinDetailResponse.PayloadBean.GroupRelationsBean data) {
        tvGroupUserId.setText("ID " + data.getUser_id());
        // Only a master value of exactly 1 shows the master tag, and any other value hides it.
        tvGroupMaster.setVisibility(data.getMaster() == 1 ? VISIBLE: GONE);
        // For a "yyyy-MM-dd HH:mm:ss..." string, characters 5 to 18 give "MM-dd HH:mm:ss", which
        // then becomes "MM.dd HH:mm:ss". The date string must have at least 19 characters.
        tvGroupTime.setText(data.getGroup_time().getDate().substring(5, 19).replace("-", "."));
        // The status must be non-null, because a string switch on null throws. An unlisted status
        // leaves the text and colour from any earlier bind unchanged.
        switch (data.getOrder_status()) {
            case "WAITPAY":
                tvGroupState.setText("未付款");
                tvGroupState.setTextColor(getResources().getColor(R.color.color_ff3e3e));
                break;
            case "PAYED":
                tvGroupState.setText("已付款");
                tvGroupState.setTextColor(getResources().getColor(R.color.color_484746));
                break;
            case "REFUND":
                tvGroupState.setText("已退款");
                tvGroupState.setTextColor(getResources().getColor(R.color.color_aaaaaa));
                break;
            case "CONFIRMED":
                tvGroupState.setText("已确认收货");
                tvGroupState.setTextColor(getResources().getColor(R.color.color_484746));
                break;
            case "RIGHT":
                tvGroupState.setText("已维权");
                tvGroupState.setTextColor(getResources().getColor(R.color.color_aaaaaa));
                break;
            case "INVALID":
                tvGroupState.setText("已取消");
                tvGroupState.setTextColor(getResources().getColor(R.color.color_aaaaaa));
                break;
        }
        // The avatar loads asynchronously through Universal Image Loader, with display options
        // built around the ic_default drawable.
        ImageLoader.getInstance().displayImage(data.getUser_img(),
                new ImageViewAware(ivGroupUserIcon, false),
                SystemUtil.getImageLoaderDisplayImageOptions(R.mipmap.ic_default));
    }
}
