/*
 * Shows the user-center screen: onCreateView inflates a data-bound layout, gives it the language
 * strings and a UserPresenter, and initViews starts the first load. When the presenter delivers a
 * KGMyCenterBody through bindView, the fragment binds it and rebuilds the sale-plan grid.
 * Swipe-to-refresh and the login, logout and withdraw broadcasts all call loadData again. The
 * receiver is registered on the host activity in initViews and removed in onDestroyView, so each
 * created view pairs with one registration.
 */
package com.welrenor.app.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrenor.app.R;
import com.welrenor.app.manager.LanguageManager;
import com.welrenor.app.base.BaseFragment;
import com.welrenor.app.manager.UserManager;
import com.welrenor.app.databinding.FragmentUserBinding;
import com.welrenor.app.util.DisplayUtils;
import com.welrenor.app.view.UserView;
import com.welrenor.app.net.body.KGMyCenterBody;
import com.welrenor.app.presenter.UserPresenter;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.ixlefen.framework.android.qlink.annotation.QLinkFragment;

import java.util.List;

@QLinkFragment(value = "KGMyVC")
public class UserFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, UserView {

    /**
     * Screen width in pixels, read in onCreateView; loadSalePlans divides it by four to size each
     * grid cell.
     */
    int mScreenWidth;
    FragmentUserBinding binding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mScreenWidth = getResources().getDisplayMetrics().widthPixels;

        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_user, container, false);
        binding.setLanguage(LanguageManager.getInstance(getContext()).getLanguages());
        // The presenter must be set before initViews, because initViews and the receiver reach it
        // only through binding.getPresenter().
        binding.setPresenter(new UserPresenter(this));
        initViews();

        return binding.getRoot();
    }

    public void initViews() {
        binding.swipeRefreshLayout.setOnRefreshListener(this);

        //注册广播
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.welrenor.app.USER_LOGIN");
        intentFilter.addAction("com.welrenor.app.USER_LOGOUT");
        intentFilter.addAction("com.welrenor.app.WITHDRAW");
        // Registered on the activity rather than the fragment, so it has to be unregistered in
        // onDestroyView or the activity keeps delivering to a dead view.
        getActivity().registerReceiver(broadcastReceiver, intentFilter);

        binding.getPresenter().loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        //取消广播
        if (broadcastReceiver != null) {
            getActivity().unregisterReceiver(broadcastReceiver);
        }
    }

    /**
     * Every handled action ends in a reload; on logout the stored user is cleared first, so the
     * reload sees the logged-out state.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.welrenor.app.WITHDRAW")) {
                binding.getPresenter().loadData();
            } else if (intent.getAction().equals("com.welrenor.app.USER_LOGIN")) {
                binding.getPresenter().loadData();
            } else if (intent.getAction().equals("com.welrenor.app.USER_LOGOUT")) {
                UserManager.getInstance(getContext()).clearUser();
                binding.getPresenter().loadData();
            }
        }
    };

    @Override
    public void bindView(KGMyCenterBody myCenterBody) {
        // executePendingBindings applies the new data at once instead of on the next frame, so
        // bound views are current before the grid is rebuilt.
        binding.setData(myCenterBody);
        binding.executePendingBindings();

        loadSalePlans(myCenterBody.getSale_plans());
    }

    @Override
    public ViewGroup getBodyView() {
        // Gives the presenter, through the UserView interface, the layout body and refresh views
        // held by the binding.
        return binding.layoutBody;
    }

    @Override
    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return binding.swipeRefreshLayout;
    }

    @Override
    public void onRefresh() {
        binding.getPresenter().loadData();
    }

    private void loadSalePlans(List<KGMyCenterBody.SalePlan> salePlans) {
        // With no context the fragment is detached and no views can be created, so late results
        // are dropped.
        if (getContext() == null)
            return;

        // Old rows are cleared so that repeated loads replace the grid rather than appending to
        // it.
        binding.layoutSalePlans.removeAllViews();

        LinearLayout currentLinearLayout = null;
        int row = 0;
        // Cells are square quarter-width, e.g. a 1080 px wide screen gives 270 by 270 px items,
        // four per row.
        LinearLayout.LayoutParams itemLayoutParams = new LinearLayout.LayoutParams(mScreenWidth / 4, mScreenWidth / 4);
        LinearLayout.LayoutParams dividerLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        for (int i = 0; i < salePlans.size(); i++) {
            final KGMyCenterBody.SalePlan salePlan = salePlans.get(i);
            // A new row starts at every multiple of four, with a one-pixel divider before every
            // row but the first; e.g. six plans give items 0 to 3, a divider, then items 4 and 5.
            if (i == 0 || i % 4 == 0) {
                if (row > 0) {
                    View divider = new View(getContext());
                    divider.setLayoutParams(dividerLayoutParams);
                    divider.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.black_10_color));
                    binding.layoutSalePlans.addView(divider);
                }

                currentLinearLayout = new LinearLayout(getContext());
                currentLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
                currentLinearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                binding.layoutSalePlans.addView(currentLinearLayout);

                row++;
            }

            View itemView = View.inflate(getContext(), R.layout.item_sale_plan, null);
            itemView.setLayoutParams(itemLayoutParams);
            // The side line separates columns, so it is hidden on the fourth item of each row,
            // e.g. i = 3 gives (3 + 1) % 4 = 0.
            itemView.findViewById(R.id.iv_side_line).setVisibility((i + 1) % 4 > 0 ? View.VISIBLE : View.GONE);

            TextView tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvName.setText(salePlan.getTitle());

            ImageLoader.getInstance().displayImage(salePlan.getImg(),
                    new ImageViewAware((ImageView) itemView.findViewById(R.id.iv_icon), false),
                    DisplayUtils.getImageLoaderDisplayImageOptions(R.drawable.default_white));

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // salePlan is final per iteration, so each click passes its own plan.
                    binding.getPresenter().onSalePlanClick(salePlan);
                }
            });

            currentLinearLayout.addView(itemView);
        }
    }
}
