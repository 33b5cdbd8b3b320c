/*
 * Binds pending orders into rows whose status message and button text, color, background and tap
 * action depend on the numeric order status. Statuses 1, 3, 4 and 5 pass the row's bean to
 * Callback.onDetail on tap. Status 2 instead opens an OrderPopupWindow whose delete and detail
 * choices go to onDel and onDetail. Both reach the Callback set through setCallback, and each tap
 * is dropped while it is null. The base ViewHolerAdapter reuses rows, so each case sets every view
 * it touches.
 */
package com.welrenor.app.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.welrenor.app.R;
import com.welrenor.app.adapter.holder.OrderWaitHolder;
import com.welrenor.app.net.resp.KGWaitOrderListResponse;
import com.welrenor.app.popup.OrderPopupWindow;
import com.welrenor.app.utils.SystemUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

import java.util.List;

public class OrderWaitAdapter extends ViewHolerAdapter<OrderWaitHolder> {

    Context context;

    List<KGWaitOrderListResponse.PayloadBean.DataBean> data;

    public OrderWaitAdapter(Context context, List<KGWaitOrderListResponse.PayloadBean.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public KGWaitOrderListResponse.PayloadBean.DataBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The product id serves as the row id, so two orders for the same product share an id.
        return data.get(position).getProduct_id();
    }

    @Override
    public OrderWaitHolder onCreateViewHolder(int position, ViewGroup parent) {
        return new OrderWaitHolder(context, R.layout.view_order_wait);
    }

    @Override
    public void onBindViewHolder(final int position, final OrderWaitHolder holder) {
        final KGWaitOrderListResponse.PayloadBean.DataBean dataBean = getItem(position);
        holder.tvOrderId.setText("订单号 " + dataBean.getOrder_sn());
        holder.tvOrderTime.setText("下单时间 " + dataBean.getOrder_create_time());
        holder.tvProductTitle.setText(dataBean.getTitle());

        // Any status other than "NONE" shows the pending group award instead of the plain pending
        // cash-back. A null status would throw.
        if (!dataBean.getAward_status().equals("NONE")) { // 奖励判断
            holder.tvWaitPrice.setText("待奖励现金 " + dataBean.getGroup_award() + "元");
        } else {
            holder.tvWaitPrice.setText("待返现金 " + dataBean.getWait_price() + "元");
        }
        int orderStatus = dataBean.getOrder_status();
        // Only statuses 1 to 5 are handled. Any other value leaves the status message, button and
        // listener as an earlier bind left them.
        switch (orderStatus) {
            case 1:  // 待付款
                // Cleared so that a reused row does not keep the message of another status.
                holder.tvStatusMsg.setText("");
                holder.btnOrderStatus.setText("立即支付");
                holder.btnOrderStatus.setTextColor(context.getResources().getColor(R.color.color_ffffff));
                holder.btnOrderStatus.setBackgroundResource(R.drawable.btn_red_bg);
                holder.btnOrderStatus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (callback != null) {
                            callback.onDetail(dataBean);
                        }
                    }
                });
                break;
            case 2: // 已过期
                holder.tvStatusMsg.setText("该订单已失效\n请重新下单");
                holder.btnOrderStatus.setText("无效订单");
                holder.btnOrderStatus.setTextColor(context.getResources().getColor(R.color.color_aaaaaa));
                holder.btnOrderStatus.setBackgroundResource(R.drawable.btn_gray_bg);
                holder.btnOrderStatus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A new popup is built on each tap and shown centered over this row's
                        // view. Both of its choices act on the bean captured when the row was
                        // bound.
                        OrderPopupWindow pop = new OrderPopupWindow(context);
                        pop.setOnDeleteClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (callback != null) {
                                    callback.onDel(dataBean);
                                }
                            }
                        });
                        pop.setOnDetailClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (callback != null) {
                                    callback.onDetail(dataBean);
                                }
                            }
                        });
                        pop.showAtLocation(holder.getView(), Gravity.CENTER, 0, 0);
                    }
                });
                break;
            case 3: // 待收货
                holder.tvStatusMsg.setText("确认收货后\n1个工作日内到账");
                holder.btnOrderStatus.setText("确认收货");
                holder.btnOrderStatus.setTextColor(context.getResources().getColor(R.color.color_231f1e));
                holder.btnOrderStatus.setBackgroundResource(R.drawable.btn_yellow_bg);
                holder.btnOrderStatus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (callback != null) {
                            callback.onDetail(dataBean);
                        }
                    }
                });
                break;

            case 4: // 维权中
                holder.tvStatusMsg.setText("维权中\n如有疑问 请联系客服");
                holder.btnOrderStatus.setText("维权中");
                holder.btnOrderStatus.setTextColor(context.getResources().getColor(R.color.color_ffffff));
                holder.btnOrderStatus.setBackgroundResource(R.drawable.btn_red_bg);
                holder.btnOrderStatus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (callback != null) {
                            callback.onDetail(dataBean);
                        }
                    }
                });
                break;

            case 5: // 等待返现
                holder.tvStatusMsg.setText("预计\n1个工作日内到账");
                holder.btnOrderStatus.setText("等待返现");
                holder.btnOrderStatus.setTextColor(context.getResources().getColor(R.color.color_aaaaaa));
                // Removes the background entirely, unlike the drawables set by the other cases.
                holder.btnOrderStatus.setBackground(null);
                holder.btnOrderStatus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (callback != null) {
                            callback.onDetail(dataBean);
                        }
                    }
                });
                break;

        }
        ImageLoader.getInstance().displayImage(dataBean.getImage_url(), new ImageViewAware(holder.ivProductImage, false), SystemUtil.getImageLoaderDisplayImageOptions(R.mipmap.ic_default));
    }

    /**
     * Null until setCallback is called. Each listener reads it at tap time, so a callback set
     * after binding still receives taps.
     */
    Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onDetail(KGWaitOrderListResponse.PayloadBean.DataBean dataBean);

        void onDel(KGWaitOrderListResponse.PayloadBean.DataBean dataBean);
    }
}
