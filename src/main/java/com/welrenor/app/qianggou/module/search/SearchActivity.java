/*
 * Search screen whose single container holds two fragments: a pre-search page of hot and history
 * keywords, and a results page. A keyword reaches doSearch in one of two ways: the keyboard's
 * search action, or a tag tapped on the pre-search page, which comes back through the listener set
 * in initData. doSearch switches to the results page and posts the keyword on EventBus. Touching
 * the input or pressing back while results are shown switches back to the pre-search page.
 * initData must run before initListener, because initListener reads preFragment.
 */
package com.welrenor.app.qianggou.module.search;

import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.welrenor.app.common.base.BaseActivity;
import com.welrenor.app.common.extension.eventbus.SearchEvent;
import com.welrenor.app.common.extension.eventbus.SearchPreEvent;
import com.welrenor.app.qianggou.R;
import com.welrenor.base.util.EmptyUtils;
import com.welrenor.base.util.FragmentUtils;
import com.welrenor.base.util.KeyboardUtils;
import com.welrenor.base.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * The router can open this screen by either of these two addresses.
 */
@Route({"welrenor://KGSearchVC", "http://welrenor.com/KGSearchVC"})
public class SearchActivity extends BaseActivity {
    private EditText etSearch;
    private TextView tvCancel;
    private ImageView ivClearInput;

    // Both fragments live in fl_content; switchUI always hides one and shows the other.
    private SearchPreFragment preFragment;
    private SearchFragment searchFragment;

    @Override
    protected int bindLayout() {
        return R.layout.qg_activity_search;
    }

    @Override
    protected void initData() {
        // A new search screen starts with no keyword of an earlier one.
        EventBus.getDefault().removeStickyEvent(SearchEvent.class);
        // A recreated screen takes the fragments that the fragment manager restored.
        if (getSupportFragmentManager().findFragmentByTag(SearchPreFragment.class.getName()) instanceof SearchPreFragment) {
            preFragment = (SearchPreFragment) getSupportFragmentManager().findFragmentByTag(SearchPreFragment.class.getName());
            // The results fragment is looked up by its own class-name tag, on the expectation that
            // it was added together with the pre-search fragment.
            searchFragment = (SearchFragment) getSupportFragmentManager().findFragmentByTag(SearchFragment.class.getName());
        } else {
            preFragment = new SearchPreFragment();
            // SearchFragment sends this JSON string as the parameters of its category request.
            searchFragment = SearchFragment.newInstance("{\"type\":1,\"theme\":\"search\"}");
        }
        // Set again on every creation, because a restored fragment is a new object whose listener
        // field is null.
        preFragment.setListener(new SearchPreFragment.OnSearchListener() {
            @Override
            public void onSearch(String keyword) {
                if (!EmptyUtils.isEmpty(keyword)) {
                    //自动把历史记录或热门搜索点击的关键字，补充到输入框
                    etSearch.setText(keyword);
                    // Puts the cursor after the filled-in keyword; this path passes the keyword
                    // untrimmed, unlike the keyboard action.
                    etSearch.setSelection(keyword.length());

                    doSearch(keyword);
                }
            }
        });

    }

    @Override
    protected void initView() {
        etSearch = (EditText) findViewById(R.id.et_search);
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        ivClearInput = (ImageView) findViewById(R.id.iv_clear_input);
    }

    @Override
    protected void initListener() {
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KeyboardUtils.closeKeyboard(SearchActivity.this);
                finish();
            }
        });

        ivClearInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etSearch.setText("");
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the field itself rather than s, so the clear button is visible exactly
                // when the input has text.
                if (EmptyUtils.isEmpty(etSearch.getText().toString())) {
                    ivClearInput.setVisibility(View.GONE);
                } else {
                    ivClearInput.setVisibility(View.VISIBLE);
                }
            }
        });

        etSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The press goes on to the EditText, which takes the focus.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    //如果没有在 preFragment 显示UI界面，就可以通过触摸事件切换到默认的 preFragment
                    if (preFragment.isHidden()) {
                        switchUI(false);
                    }
                }

                return false;
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Trimmed, so input of only spaces returns false and leaves the key to its
                    // default handling.
                    String keyword = etSearch.getText().toString().trim();
                    if (!EmptyUtils.isEmpty(keyword)) {
                        doSearch(keyword);
                        return true;
                    }
                }
                return false;
            }
        });


        // Adds the fragments only on first creation; after recreation the restored ones are
        // already in the fragment manager.
        if (!preFragment.isAdded()) {
            FragmentUtils.addFragment(getSupportFragmentManager(), searchFragment, R.id.fl_content, true);
            FragmentUtils.addFragment(getSupportFragmentManager(), preFragment, R.id.fl_content, false);
        }

        //初始化 ActionBar
        hideActionBarBack();

        //首次进入时弹出键盘
        KeyboardUtils.openKeyboard(this, etSearch);

    }

    @Override
    public void onBackPressed() {
        if (preFragment.isHidden()) {
            //如果正在显示 searchFragment,就切换到默认的preFragment
            switchUI(false);
        } else {
            //如果已经在显示preFragment，就关闭页面
            super.onBackPressed();
        }
    }

    // Both callers already pass a non-empty keyword, so the toast branch only guards direct calls.
    private void doSearch(String keyword) {
        KeyboardUtils.closeKeyboard(this);

        if (EmptyUtils.isEmpty(keyword)) {
            ToastUtils.showShort("请输入宝贝名称.");
            return;
        }

        //发出搜索事件
        switchUI(true);
        // SearchPreFragment handles this event by saving the keyword to history and redrawing its
        // history tags.
        EventBus.getDefault().post(new SearchPreEvent(keyword));
        // Sticky, so a subscriber that registers later still receives the latest keyword; initData
        // removes it when a new screen starts.
        EventBus.getDefault().postSticky(new SearchEvent(keyword));
    }

    // true shows results with the back arrow, hides the cancel and clear buttons, and closes the
    // keyboard; false restores the input state and opens the keyboard. commitAllowingStateLoss
    // lets this run after state is saved, but then the change is lost if the activity is
    // recreated.
    private void switchUI(boolean isShowContent) {
        switchToolbarView(isShowContent);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (isShowContent) {
            transaction.hide(preFragment).show(searchFragment).commitAllowingStateLoss();
            KeyboardUtils.closeKeyboard(this);
        } else {
            transaction.hide(searchFragment).show(preFragment).commitAllowingStateLoss();
            KeyboardUtils.openKeyboard(this, etSearch);
        }
    }

    private void switchToolbarView(boolean isShowContent) {
        if (isShowContent) {
            showActionBarBack();
            ivClearInput.setVisibility(View.GONE);
            tvCancel.setVisibility(View.GONE);
        } else {
            hideActionBarBack();
            // Shown even when the input is empty; the text watcher only corrects it on the next
            // text change.
            ivClearInput.setVisibility(View.VISIBLE);
            tvCancel.setVisibility(View.VISIBLE);
        }
    }
}
