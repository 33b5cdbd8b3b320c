/*
 * Presents the detail of a group buy as seen by the user who is in it. The constructor registers
 * the presenter as the view's pull-to-refresh listener. start binds the body view and loads, and
 * each refresh loads again. loadGroupDetail fetches the join detail for the view's group id on an
 * IO thread and hands the result on the main thread to a GroupDetailSubscriber built around this
 * presenter. The button handlers and the share popup all read the shared joinBody field.
 */
package com.welrenor.app.presenter;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;

import com.welrenor.app.KGToast;
import com.welrenor.app.activity.ProDetailActivity;
import com.welrenor.app.net.body.KGGetGroupDetailByJoinBody;
import com.welrenor.app.common.extension.share.SharePopupWindow;
import com.welrenor.app.view.GroupDetailView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 用户自己的版本
 */
public class KGGroupDetailByMePresenter extends BasePresenter<GroupDetailView> implements SwipeRefreshLayout.OnRefreshListener {
    static final String TAG = KGGroupDetailByMePresenter.class.getSimpleName();
    KGGetGroupDetailByJoinBody joinBody;
    SalesCountDownTimer subscription;

    public KGGroupDetailByMePresenter(GroupDetailView view) {
        super(view);
        // The view must already have its SwipeRefreshLayout when the presenter is built, since the
        // listener is attached here.
        getView().getSwipeRefreshLayout().setOnRefreshListener(this);
    }

    @Override
    public void start() {
        // The body is bound before the first load, so the result has a view to fill.
        bindBody(getView().getBody());
        loadGroupDetail();
    }

    @Override
    public void onRefresh() {
        loadGroupDetail();
    }

    // 拼团状态的按钮
    public void handleGroupStatus() {
        Log.v(TAG, "onGroupStatus");
        // Requires joinBody to be set. A status of 0 or 1 opens the product detail with this
        // group's pintuan_id, the plan id and plan_type "pintuan". Any other status opens the
        // Taobao URL, or does nothing when that URL is null or empty.
        if (joinBody.getMy_order_status() == 1 || joinBody.getMy_order_status() == 0) {
            startActivity(new Intent(getView().getContext(), ProDetailActivity.class)
                    .putExtra("pintuan_id", getView().getGroupId())
                    .putExtra("plan_id", joinBody.getPlan_id())
                    .putExtra("plan_type", "pintuan"));
        } else {
            if (!TextUtils.isEmpty(joinBody.getTaobao_url())) {
                openUrl(joinBody.getTaobao_url());
            }
        }
    }

    // 再次买一个按鈕
    public void handleBuyAgain() {
        // A flag of 0 only shows the server's again_reason as a toast. Any other value opens the
        // product detail with no pintuan_id extra, unlike handleGroupStatus.
        if (joinBody.getBuy_again_flag() == 0) {// 不可购买

            KGToast.makeText(getContext(), joinBody.getAgain_reason()).show();
        } else {
            startActivity(new Intent(getView().getContext(), ProDetailActivity.class)
                    .putExtra("plan_id", joinBody.getPlan_id())
                    .putExtra("plan_type", "pintuan"));
        }
    }

    public void showSharePopup(){
        // Before joinBody is set, a tap does nothing instead of opening an empty popup.
        if (joinBody != null){
            SharePopupWindow sharePopupWindow = new SharePopupWindow(getView().getContext(), joinBody.getShare());

            // The popup is anchored on the refresh layout and centred with no offset.
            sharePopupWindow.showAtLocation(getView().getSwipeRefreshLayout(), Gravity.CENTER,0,0);
        }
    }


    final void loadGroupDetail() {
        Log.v(TAG, "getGroupJoinDetail,GroupId: " + getView().getGroupId());


        // Each call starts a new subscription. A refresh during a load therefore runs two
        // requests, each delivering to its own subscriber.
        getService().fetchGroupJoinDetail(getView().getGroupId())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GroupDetailSubscriber(this));
    }

    /**
     * Cancels the SalesCountDownTimer held in subscription and clears the field, so a second call
     * does nothing.
     */
    public void cancelRequest() {
        if (subscription != null) {
            subscription.cancel();
            subscription = null;
        }
    }
}
