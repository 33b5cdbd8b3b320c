/*
 * Order list screen with four tabs whose index, 0 to 3, lives in cuttTab. onCreate parses the
 * starting tab from the CURRTAB extra, finds the views, sizes and places the indicator line,
 * commits the first fragment and colours its label, then covers flMain with the loading state.
 * Each tab click sets cuttTab and replaces flMain with a new MyAllOrderFragment of that type,
 * whose load status hides the loading overlay on success or shows the empty view on failure.
 */
package com.welrenor.app.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.welrenor.app.R;
import com.welrenor.app.fragment.LoadStatus;
import com.welrenor.app.fragment.LoadStatusListener;
import com.welrenor.app.fragment.MyAllOrderFragment;

/**
 * 我的订单
 */

public class MyOrderActivity extends BaseFragmentActivity implements View.OnClickListener {

    /**
     * Intent extra key for the starting tab; its value must be a string holding 0 to 3, since
     * onCreate parses it with Integer.valueOf.
     */
    public static final String CURRTAB = "currTAB";
    /**
     * Reassigned in every onCreate and cleared in onDestroy when it still belongs to this screen.
     */
    public static FragmentManager fm;
    TextView mTvAll;
    TextView mTvWaitPay;
    TextView mTvWaitReceive;
    TextView mTvReceive;
    private ImageView mTabLineIv;
    /** 屏幕宽度 */
    private int screenWidth;
    /** 顶部按钮数 */
    private int tagCount = 4;
    /** 当前对应tab */
    int cuttTab = 0;
    private int currentIndex;

    /** 重置tab宽度 */
    private void initTabLineWidth() {
        // Reads the real display width into screenWidth, which both indicator offset methods also
        // use, so this must run before lineTvToRight.
        DisplayMetrics dm = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mTabLineIv
                .getLayoutParams();
        // 宽度设置为屏幕宽度的tagCount分之一
        lp.width = screenWidth / tagCount;
        mTabLineIv.setLayoutParams(lp);

        setCurrTab();

        selectDefaultTabColor();

    }

    /** 重置tab View 字体色 */
    private void resetTextView() {
        mTvAll.setTextColor(Color.parseColor("#666666"));
        mTvWaitPay.setTextColor(Color.parseColor("#666666"));
        mTvWaitReceive.setTextColor(Color.parseColor("#666666"));
        mTvReceive.setTextColor(Color.parseColor("#666666"));
    }

    /** 获取需要的Fragment */
    MyAllOrderFragment getCurrentFragment() {
        // A fresh fragment is built on every call and takes the cuttTab value of that moment, so
        // cuttTab must be set before showFragment is called.
        MyAllOrderFragment tabFragment = new MyAllOrderFragment();
        tabFragment.setListener(new LoadStatusListener() {
            @Override
            public void loadStatus(LoadStatus loadStatus) {
                switch (loadStatus) {
                    case LOADFAILD:
                        showEmptyView();
                        break;
                    case LOADSUCCESS:
                        closeLoadingLayout();
                        break;
                    default:
                        break;
                }
            }
        });
        tabFragment.setType(cuttTab);
        return tabFragment;
    }

    void initView() {
        findViewById(R.id.ivBack).setOnClickListener(this);

        mTvAll = (TextView) findViewById(R.id.mTvAll);
        mTvAll.setOnClickListener(this);

        mTvWaitPay = (TextView) findViewById(R.id.mTvWaitPay);
        mTvWaitPay.setOnClickListener(this);

        mTvWaitReceive = (TextView) findViewById(R.id.mTvWaitReceive);
        mTvWaitReceive.setOnClickListener(this);

        mTvReceive = (TextView) findViewById(R.id.mTvReceive);
        mTvReceive.setOnClickListener(this);

        mTabLineIv = (ImageView) findViewById(R.id.id_tab_line_iv);
    }

    /** 按比例左移指示线 */
    void lineTvToLeft(float scale) {

        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mTabLineIv.getLayoutParams();

        // Offset is (cuttTab - 1) tab widths minus (1 - scale) of a tab: at scale 1 the line sits
        // under tab cuttTab - 1, and smaller scales slide it further left. With a 1080 px screen
        // and cuttTab 2, scale 1 gives 270 and scale 0.5 gives 135.
        lp.leftMargin = (int) ((-(1 - scale) * (screenWidth * 1.0 / tagCount)) + ((cuttTab - 1) * (screenWidth / tagCount)));

        mTabLineIv.setLayoutParams(lp);

    }

    /** 按比例右移指示线 */
    void lineTvToRight(float scale) {

        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mTabLineIv.getLayoutParams();

        // Offset is scale of a tab width plus (cuttTab - 1) tab widths, so scale 1 lands exactly
        // under tab cuttTab. With a 1080 px screen and cuttTab 2: 1 * 270 + 1 * 270 = 540, the
        // left edge of the third tab.
        lp.leftMargin = (int) ((scale * (screenWidth * 1.0 / tagCount)) + (cuttTab - 1) * (screenWidth / tagCount));

        mTabLineIv.setLayoutParams(lp);
    }

    @Override
    public void onClick(View v) {

        // Every click, the back button included, first shows the loading overlay and greys all
        // labels; the chosen tab's case then recolours its own label.
        showLoadingLayout();

        resetTextView();
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.mTvAll:
                cuttTab = 0;
                showFragment(false);
                mTvAll.setTextColor(ContextCompat.getColor(this, R.color.fcF));
                break;
            case R.id.mTvWaitPay:
                cuttTab = 1;
                showFragment(false);
                mTvWaitPay
                        .setTextColor(ContextCompat.getColor(this, R.color.fcF));
                break;

            case R.id.mTvWaitReceive:
                cuttTab = 2;
                showFragment(false);
                mTvWaitReceive.setTextColor(ContextCompat.getColor(this,
                        R.color.fcF));
                break;

            case R.id.mTvReceive:
                cuttTab = 3;
                showFragment(false);
                mTvReceive
                        .setTextColor(ContextCompat.getColor(this, R.color.fcF));
                break;

        }

        lineTvToRight(1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);

        cuttTab = Integer.valueOf(getIntent().getStringExtra(CURRTAB));

        // Set before initTabLineWidth runs.
        fm = getSupportFragmentManager();

        initView();

        initTabLineWidth();

        // Covers flMain, the same container the fragments are placed in, with the loading state
        // until a fragment reports its status.
        initLoadingLayout(findViewById(R.id.flMain));

    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onDestroy() {
        // Clears the shared static only when it still points at this instance's manager, so a
        // newer instance that reassigned it keeps its value.
        if (fm == getSupportFragmentManager()) {
            fm = null;
        }
        super.onDestroy();
    }

    /** 默认选中哪个type 的tabview */
    void selectDefaultTabColor() {
        resetTextView();
        switch (cuttTab) {
            case 0:
                mTvAll
                        .setTextColor(ContextCompat.getColor(this, R.color.fcF));
                break;
            case 1:
                mTvWaitPay.setTextColor(ContextCompat.getColor(this,
                        R.color.fcF));
                break;

            case 2:
                mTvWaitReceive.setTextColor(ContextCompat.getColor(this,
                        R.color.fcF));
                break;
            case 3:
                mTvReceive.setTextColor(ContextCompat.getColor(this, R.color.fcF));
                break;
        }
    }

    /** 当第一次进来时请求这个方法 */
    void setCurrTab() {

        lineTvToRight(1);

        showFragment(false);
    }

    /** 显示当前Fragment，isBackStack为true时加入返回栈 */
    public void showFragment(boolean isBackStack) {

        // replace swaps out the fragment flMain held; with isBackStack false, as both callers here
        // pass, back leaves the screen instead of returning to the previous tab.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.flMain, getCurrentFragment());

        if (isBackStack) {
            ft.addToBackStack(null);
        }
        ft.commit();
    }

}
