/*
 * Drives a home feed screen built around HomePresenter. onCreateView reads the select-time and
 * sub-index arguments and shows the cart count. It reveals the cart and classify buttons according
 * to the config switches and registers a receiver that refreshes the count on cart-change
 * broadcasts. The presenter calls initView with its adapter, after which swipe refresh and load
 * more flow back into the presenter through this fragment. Resume, pause, activity results and
 * view destruction are forwarded to the presenter. The receiver registered in onCreateView is
 * unregistered in onDestroyView.
 */
package com.welrenor.app.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.welrenor.app.R;
import com.welrenor.app.activity.SearchActivity;
import com.welrenor.app.manager.ConfigManager;
import com.welrenor.app.manager.LanguageManager;
import com.welrenor.app.base.BaseFragment;
import com.welrenor.app.manager.UserManager;
import com.welrenor.app.databinding.FragmentHomeBinding;
import com.welrenor.app.gui.HomeEventListener;
import com.welrenor.app.util.DisplayUtils;
import com.welrenor.app.view.HomeView;
import com.welrenor.app.net.body.KGGetConfigBody;
import com.welrenor.app.presenter.HomePresenter;
import com.welrenor.app.viewgroup.KGHeaderTimes;
import com.ixlefen.framework.android.qlink.annotation.QLinkExtra;
import com.ixlefen.framework.android.qlink.annotation.QLinkFragment;

@QLinkFragment(value = "KGProductHomeVC")
public class HomeFragment extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener, HomeEventListener,HomeView{

    private final String TAG = HomeFragment.class.getSimpleName();
    /**
     * This argument key holds the time value that is passed to HomePresenter.
     */
    private static final String PARAMS_SELECT_TIME = "select_time";

    FragmentHomeBinding binding;
    @QLinkExtra(name = PARAMS_SELECT_TIME)
    private int mSelectTime =0;

    /**
     * This argument key holds the sub index; the field defaults to 1 when the key is absent.
     */
    private static final String PARAMS_SUB_INDEX = "sub_index";
    @QLinkExtra(name = PARAMS_SUB_INDEX)
    private int mSubIndex = 1 ;

    /**
     * The receiver only updates the cart count while a binding exists, and only for the action
     * string that is also added to the filter in onCreateView.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent.getAction().equals("com.welrenor.app.CART_CHANGE")){
                if(binding!=null){
                    binding.setCartCount(UserManager.getInstance(getContext()).getCartCount());
                }
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Unlike the group fragments, null arguments are tolerated here, leaving the defaults of 0
        // and 1 in place.
        Bundle args = getArguments();
        if (args != null) {
            if(args.containsKey(PARAMS_SELECT_TIME)){
                // Bundle.get returns an Object, so the cast unboxes it; the value must have been
                // stored as an int, and any other type fails with ClassCastException.
                this.mSelectTime = (int) args.get(PARAMS_SELECT_TIME);
                Log.d(TAG,"onCreateView,PARAMS_SELECT_TIME:"+mSelectTime);
            }

            if(args.containsKey(PARAMS_SUB_INDEX)){
                this.mSubIndex = (int) args.get(PARAMS_SUB_INDEX);
                Log.d(TAG,"onCreateView,PARAMS_SUB_INDEX:"+mSubIndex);
            }
        }

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        binding.setLanguage(LanguageManager.getInstance(getContext()).getLanguages());
        binding.setPresenter(new HomePresenter(this,mSelectTime));
        binding.setCartCount(UserManager.getInstance(getContext()).getCartCount());
        KGGetConfigBody config = ConfigManager.getInstance(getContext()).getConfig();
        // A nonzero switch makes the button visible; nothing here hides it, so with a zero switch
        // it keeps the visibility set by the layout.
        if (config.getSwitch_cart() != 0) {
            binding.cartButton.setVisibility(View.VISIBLE);
        }
        if (config.getSwitch_classify() != 0) {
            binding.classifyButton.setVisibility(View.VISIBLE);
        }


        fragmentManager = getChildFragmentManager();
        // Header time callbacks go straight to the presenter, not through this fragment.
        binding.headerTimes.setCallback(binding.getPresenter());
        // Show the menu tip until the menu has been opened once
        if (TextUtils.isEmpty(UserManager.getInstance(getContext()).getMenuClicked())) {
            binding.menuTip.setVisibility(View.VISIBLE);
        }

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.welrenor.app.CART_CHANGE");

        // The receiver is registered on the host activity once per view creation and is paired
        // with the unregisterReceiver call in onDestroyView.
        getActivity().registerReceiver(broadcastReceiver,filter);

        // Start comes after all the setup above, so anything the presenter triggers finds the
        // callbacks, buttons and receiver already in place.
        binding.getPresenter().start();
        return binding.getRoot();
    }

    FragmentManager fragmentManager;

    LinearLayoutManager mLinearLayoutManager;
    /**
     * The presenter calls this with its adapter. It gives the recycler a vertical linear layout, a
     * 1 dp spacing decoration, and this fragment as both the refresh and the load-more listener.
     */
    @Override
    public void initView(RecyclerView.Adapter adapter) {

        mLinearLayoutManager = new LinearLayoutManager(getContext());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        binding.swipeRefreshLayout.setOnRefreshListener(this);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(mLinearLayoutManager);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addItemDecoration(new SpaceItemDecoration(DisplayUtils.dpToPx(getContext(), 1)));
        binding.recyclerView.setOnLoadMoreListener(this);
        binding.recyclerView.setAdapter(adapter);
    }


    @Override
    public void onSwitchToYesterday(boolean yesteday) {
        // The cast requires titleLayout to sit in a FrameLayout. For yesterday the title is pushed
        // 30 dp from the left with no gravity; otherwise it is centred with zero margin.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) binding.titleLayout.getLayoutParams();
        if (yesteday) {
            lp.leftMargin = DisplayUtils.dpToPx(getContext(), 30);
            lp.gravity = Gravity.NO_GRAVITY;
        } else {
            lp.leftMargin = 0;
            lp.gravity = Gravity.CENTER_HORIZONTAL;
        }
        // Changing lp alone does not relayout; passing it back through setLayoutParams requests
        // the layout pass.
        binding.titleLayout.setLayoutParams(lp);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded so the presenter can handle requests it started itself.
        binding.getPresenter().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onLoadMoreStateChangeComplete(boolean success) {

    }

    @Override
    public void onRefreshStateChange(boolean success) {
        Log.v(TAG,"onRefreshStateChange");
        // The spinner follows the flag: true shows refreshing and false stops it.
        binding.swipeRefreshLayout.setRefreshing(success);
    }

    @Override
    public void onPageEnd() {

    }

    @Override
    public ViewGroup getBodyView(){
        return binding.recyclerView;
    }

    @Override
    public void onLoadMore() {
        Log.v(TAG,"onLoadMore");
        // This is called by the recycler's load-more listener set in initView.
        binding.getPresenter().loadMore();
    }

    @Override
    public void onVisibleItemChange(int firstVisibleItem, int lastVisibleItem, int totalItemCount) {
        // The back-to-top button appears once the first visible index passes 5: at 6 it shows, at
        // 5 it hides.
        if (firstVisibleItem > 5) {
            binding.backTop.setVisibility(View.VISIBLE);
        } else {
            binding.backTop.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRefresh() {
        binding.getPresenter().refresh();
    }

    @Override
    public void onMenu() {
        binding.menuTip.setVisibility(View.GONE);
        // The flag is persisted, so the tip stays hidden the next time onCreateView checks it.
        UserManager.getInstance(getContext()).setMenuClicked("true");
        startActivity(new Intent(getActivity(), SearchActivity.class));
    }

    @Override
    public void onTop() {
        Log.d(TAG,"onTop");
        // The list jumps straight to the first item without smooth scrolling.
        binding.recyclerView.scrollToPosition(0);
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.getPresenter().resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.getPresenter().pause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This undoes the registration made in onCreateView; after it, cart broadcasts no longer
        // reach this fragment.
        binding.getPresenter().destroy();
        if(broadcastReceiver!=null){
            getActivity().unregisterReceiver(broadcastReceiver);
        }
    }

    @Override
    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return binding.swipeRefreshLayout;
    }

    @Override
    public RecyclerView getListView() {
        return binding.recyclerView;
    }

    @Override
    public View getEmptyView() {
        return binding.emptyView;
    }

    @Override
    public KGHeaderTimes getHeaderTimes() {
        return binding.headerTimes;
    }

    @Override
    public View getDividerView() {
        return binding.divider;
    }


    /**
     * Adds space below every item from adapter position 3 onward and also above position 3 itself.
     * With a space of 3 px, position 2 gets nothing, position 3 gets 3 above and 3 below, and
     * position 4 gets 3 below.
     */
    static class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Only items from position 3 on get spacing; position 3 also gets a top gap
            if (parent.getChildAdapterPosition(view) >= 3) {
                // Views being removed report NO_POSITION (-1), so they get no offset.
                outRect.bottom = space;
                if (parent.getChildAdapterPosition(view) == 3) {
                    outRect.top = space;
                }
            }
        }
    }



}
