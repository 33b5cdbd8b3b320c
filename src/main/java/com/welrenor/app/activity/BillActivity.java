/*
 * Shows a bill list whose loading, list and filter logic live in BillPresenter, which is built
 * from the type_id and type_time intent extras. The activity inflates the bound layout, hands the
 * language strings and the presenter to it, and exposes its list view, two grid views and the
 * filter-panel toggles through the BillView interface that the presenter calls back into.
 */
package com.welrenor.app.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import com.welrenor.app.R;
import com.welrenor.app.base.BaseActivity;
import com.welrenor.app.base.LoginResultListener;
import com.welrenor.app.databinding.ActivityBillBinding;
import com.welrenor.app.gui.KGListView;
import com.welrenor.app.manager.LanguageManager;
import com.welrenor.app.presenter.BillPresenter;
import com.welrenor.app.view.BillView;
import com.ixlefen.framework.android.qlink.annotation.QLinkActivity;
import com.ixlefen.framework.android.qlink.annotation.QLinkExtra;

/**
 * 账单列表
 */
@QLinkActivity(value = "KGBillVC")
public class BillActivity extends BaseActivity implements BillView {

    public static final String PARAMS_TYPE = "type_id";
    @QLinkExtra(name = PARAMS_TYPE) String typeId;

    public static final String PARAMS_TYPE_TIME = "type_time";
    @QLinkExtra(name = PARAMS_TYPE_TIME) String typeTime;

    ActivityBillBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getIntent().hasExtra(PARAMS_TYPE)) {
            typeId = getIntent().getStringExtra(PARAMS_TYPE);
        }
        if (getIntent().hasExtra(PARAMS_TYPE_TIME)) {
            typeTime = getIntent().getStringExtra(PARAMS_TYPE_TIME);
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_bill);
        binding.setLanguages(LanguageManager.getInstance(this).getLanguages());
        // The presenter receives typeId and typeTime as they stand after the extras are read, so
        // it gets null when neither an extra nor anything else has set them.
        BillPresenter presenter = new BillPresenter(this, typeId, typeTime);
        binding.setPresenter(presenter);

        // Loading waits for the login result. Any result code other than RESULT_OK finishes the
        // activity instead of leaving an empty list on screen.
        if (!isLogin()) {
            requestLogin(new LoginResultListener() {
                @Override
                public void onLoginSucceed(int resultCode, Intent data) {
                    if (RESULT_OK == resultCode) {
                        binding.getPresenter().loadData();
                    } else {
                        finish();
                    }
                }
            });
        } else {
            binding.getPresenter().loadData();
        }
    }

    @Override
    public KGListView getListView() {
        return binding.listView;
    }

    @Override
    public void switchFilterViewVisible() {
        // Keeps the button label in step with the panel: a visible panel is hidden and the button
        // reads kg_bill_filter, while GONE or INVISIBLE becomes VISIBLE and the button shows the
        // cancel label.
        if (binding.filterView.getVisibility() == View.VISIBLE) {
            binding.filterView.setVisibility(View.GONE);
            binding.filterButton.setText(getLanguages().kg_bill_filter);
        } else {
            binding.filterView.setVisibility(View.VISIBLE);
            binding.filterButton.setText(getLanguages().kg_bill_filter_cancel);
        }
    }

    @Override
    public void hideFilterView() {
        // Unlike the toggle, this always leaves the panel GONE with the plain filter label, so
        // calling it repeatedly has no further effect.
        binding.filterView.setVisibility(View.GONE);
        binding.filterButton.setText(getLanguages().kg_bill_filter);
    }

    @Override
    public GridView getBillTypeView() {
        return binding.billTypeView;
    }

    @Override
    public GridView getBillStretchView() {
        return binding.billStretchView;
    }

}
