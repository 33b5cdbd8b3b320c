/*
 * Shows the user's own group-purchase detail: a status banner, an order button, the member list
 * and a rules web page. The group id comes in as an intent extra. The presenter created in
 * onCreate reads that id, the body view and the refresh layout through the GroupDetailView
 * getters. It reports back through onBindData and onCountDownTimeChange. onDestroy asks the
 * presenter to cancel its request.
 */
package com.welrenor.app.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebViewClient;

import com.welrenor.app.R;
import com.welrenor.app.adapter.GroupUserAdapter;
import com.welrenor.app.base.BaseActivity;
import com.welrenor.app.databinding.ActivityGroupMeBinding;
import com.welrenor.app.net.body.KGGetGroupDetailByJoinBody;
import com.welrenor.app.net.body.KGGetGroupDetailByJoinBody.RelationsBean;
import com.welrenor.app.presenter.KGGroupDetailByMePresenter;
import com.welrenor.app.util.DisplayUtils;
import com.welrenor.app.view.GroupDetailView;
import com.ixlefen.framework.android.qlink.annotation.QLinkActivity;
import com.ixlefen.framework.android.qlink.annotation.QLinkExtra;

import java.util.ArrayList;
import java.util.List;

/**
 * @descrip 我的拼团详情页面（查看自己的拼团详情）
 */
@QLinkActivity("KGPinGouDetailVC")
public class GroupDetailByMeActivity extends BaseActivity implements GroupDetailView {

    public static final String PARAMS_PINTUAN_ID = "pintuan_id";

    private ActivityGroupMeBinding binding;
    private GroupUserAdapter groupUserAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * The list shared with the adapter; onBindData replaces its contents in place, so the adapter
     * keeps the same reference.
     */
    private List<RelationsBean> mData;

    @QLinkExtra(name = PARAMS_PINTUAN_ID)
    private int mGroupId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The field changes only when the extra is present; otherwise it keeps its prior value.
        if (getIntent().hasExtra(PARAMS_PINTUAN_ID)){
            mGroupId = getIntent().getIntExtra(PARAMS_PINTUAN_ID , 0);
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_group_me);
        binding.setLanguages(getLanguages());
        mData = new ArrayList<>();
        groupUserAdapter = new GroupUserAdapter(this , mData);
        binding.rvGroupUsers.setHasFixedSize(true);
        mLinearLayoutManager =new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rvGroupUsers.setLayoutManager(mLinearLayoutManager);
        binding.rvGroupUsers.setAdapter(groupUserAdapter);
        // The list does not scroll on its own; instead onBindData sizes its height to fit every
        // row.
        binding.rvGroupUsers.setNestedScrollingEnabled(false);
        binding.setPresenter(new KGGroupDetailByMePresenter(this));

        binding.webRule.getSettings().setAppCacheEnabled(false);
        binding.webRule.getSettings().setJavaScriptEnabled(true);
        binding.webRule.setWebViewClient(new WebViewClient());
        binding.webRule.loadUrl(getLanguages().kg_product_detail_rule_group);
        // Called only after the presenter is bound and the views are set up, because the presenter
        // reports back through this view.
        binding.getPresenter().start();

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void onBindData(KGGetGroupDetailByJoinBody body) {
        binding.setBody(body);
        // Banner colors are set for pintuan status 1, 2 and 3; any other value leaves the colors
        // unchanged.
        switch (body.getPintuan_status()){
            case 1:{
                binding.layoutStatus.setBackgroundColor(ContextCompat.getColor(getContext() , R.color.fans_text_color));
                binding.tvStatus.setTextColor(ContextCompat.getColor(getContext() , R.color.KK_material_gray));
                binding.tvStatusDesc.setTextColor(ContextCompat.getColor(getContext() , R.color.KK_blue));
                break;
            }
            case 2:{
                binding.layoutStatus.setBackgroundColor(ContextCompat.getColor(getContext() , R.color.KK_material_gray));
                binding.tvStatus.setTextColor(ContextCompat.getColor(getContext() , R.color.KK_red));
                binding.tvStatusDesc.setTextColor(ContextCompat.getColor(getContext() , R.color.KK_red));
                break;
            }
            case 3:{
                binding.layoutStatus.setBackgroundColor(ContextCompat.getColor(getContext() , R.color.KK_line_color));
                binding.tvStatus.setTextColor(ContextCompat.getColor(getContext() , R.color.KK_font_low_color));
                binding.tvStatusDesc.setTextColor(ContextCompat.getColor(getContext() , R.color.KK_font_low_color));
                break;
            }
        }
        int status = body.getMy_order_status();
        // When the order button's text equals that literal label, the button is forced to state 0,
        // whatever my_order_status says.
        if (body.getOrder_button().equals("订单详情")) {
            status = 0;
        }
        // Text color by state: 0 and 8 use the border color, 3 and 5 blue, and 1, 2, 4, 6 and 7
        // red. A value outside 0–8 keeps the current color, but setState below still receives it.
        switch (status){
            case 0:{
                binding.btnOrder.setTextColor(ContextCompat.getColor(this , R.color.KK_border_color_big));
                break;
            }
            case 1:{
                binding.btnOrder.setTextColor(ContextCompat.getColor(this , R.color.KK_red));
                break;
            }
            case 2:{
                binding.btnOrder.setTextColor(ContextCompat.getColor(this , R.color.KK_red));
                break;
            }
            case 3:{
                binding.btnOrder.setTextColor(ContextCompat.getColor(this , R.color.KK_blue));
                break;
            }
            case 4:{
                binding.btnOrder.setTextColor(ContextCompat.getColor(this , R.color.KK_red));
                break;
            }
            case 5:{
                binding.btnOrder.setTextColor(ContextCompat.getColor(this , R.color.KK_blue));
                break;
            }
            case 6:{
                binding.btnOrder.setTextColor(ContextCompat.getColor(this , R.color.KK_red));
                break;
            }
            case 7:{
                binding.btnOrder.setTextColor(ContextCompat.getColor(this , R.color.KK_red));
                break;
            }
            case 8:{
                binding.btnOrder.setTextColor(ContextCompat.getColor(this , R.color.KK_border_color_big));
                break;
            }
        }
        binding.btnOrder.setState(status);

        mData.clear();
        mData.addAll(body.getRelations());
        // Allots 50dp, converted to pixels, per member: if 50dp comes to 100 px, four members give
        // 400 px, and an empty list gives 0.
        binding.rvGroupUsers.getLayoutParams().height = DisplayUtils.dpToPx(this , 50.0F) * mData.size();
        groupUserAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCountDownTimeChange(String timeText) {
        binding.setCountDownTime(timeText);
    }

    @Override
    public ViewGroup getBody() {
        return binding.layoutBody;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the presenter's pending work so that it does not call back into this finished
        // screen.
        binding.getPresenter().cancelRequest();
    }

    @Override
    public int getGroupId() {
        return mGroupId;
    }

    @Override
    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return binding.swipeRefreshLayout;
    }
}
