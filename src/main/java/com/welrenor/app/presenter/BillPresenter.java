package com.welrenor.app.presenter;

import android.text.TextUtils;

import com.welrenor.app.adapter.BillAdapter;
import com.welrenor.app.adapter.BillTypeAdapter;
import com.welrenor.app.net.resp.KGUerBillResponse;
import com.welrenor.app.view.BillView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The user's bills of the types (type_id, "2,5") and the period (type_time, days) chosen, page by
 * page; the filter's choices come with the first page and a confirmed filter reloads the list.
 */
public class BillPresenter extends BasePresenter<BillView> {
    private final List<KGUerBillResponse.PayloadBean.DataBean> bills = new ArrayList<>();
    private final List<BillTypeAdapter.BillType> types = new ArrayList<>();
    private final List<BillTypeAdapter.BillType> stretches = new ArrayList<>();
    private final BillAdapter adapter;
    private String typeId;
    private String typeTime;
    private int page;
    private int generation;

    public BillPresenter(BillView view, String typeId, String typeTime) {
        super(view);
        this.typeId = typeId;
        this.typeTime = typeTime;
        adapter = new BillAdapter(view.getContext(), bills);
        view.getListView().setAdapter(adapter);
        view.getListView().setOnLoadMoreListener(this::loadMore);
    }

    @Override
    public void start() {
        loadData();
    }

    public void loadData() {
        page = 0;
        generation++;
        bills.clear();
        adapter.notifyDataSetChanged();
        loadMore();
    }

    private void loadMore() {
        final int next = page + 1;
        final int gen = generation;
        getService().getUserBill(typeId, typeTime, next).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ToastAnswer<KGUerBillResponse.PayloadBean>(getContext()) {
                    @Override
                    public void onSuccess(KGUerBillResponse.PayloadBean body) {
                        if (gen != generation || next != page + 1) {
                            return; // a page of the filter before
                        }
                        page++;
                        bills.addAll(body.getData());
                        adapter.notifyDataSetChanged();
                        getView().getListView().setLoadMoreEnabled(!body.getData().isEmpty());
                        if (types.isEmpty() && body.getSearch() != null) {
                            showFilter(body.getSearch());
                        }
                    }

                    @Override
                    public void onFailed(String errMsg) {
                        super.onFailed(errMsg);
                        getView().getListView().setLoadMoreEnabled(true);
                    }
                });
    }

    private void showFilter(KGUerBillResponse.PayloadBean.SearchBean search) {
        List<String> chosenTypes = typeId == null ? new ArrayList<>() : Arrays.asList(typeId.split(","));
        for (KGUerBillResponse.PayloadBean.TypeBean type : search.getType()) {
            BillTypeAdapter.BillType billType = new BillTypeAdapter.BillType(type.getName(), type.getType_id());
            billType.isChecked = chosenTypes.contains(String.valueOf(type.getType_id()));
            types.add(billType);
        }
        for (KGUerBillResponse.PayloadBean.StretchBean stretch : search.getStretch()) {
            BillTypeAdapter.BillType billType = new BillTypeAdapter.BillType(stretch.getName(), stretch.getStretch_id());
            billType.isChecked = String.valueOf(stretch.getStretch_id()).equals(typeTime);
            stretches.add(billType);
        }
        getView().getBillTypeView().setAdapter(new BillTypeAdapter(getContext(), types));
        getView().getBillStretchView().setAdapter(new BillTypeAdapter(getContext(), stretches));
    }

    public void switchFilter() {
        getView().switchFilterViewVisible();
    }

    /** The types checked, and the shortest period checked (none: all). */
    public void filter() {
        List<String> chosen = new ArrayList<>();
        for (BillTypeAdapter.BillType type : types) {
            if (type.isChecked) {
                chosen.add(String.valueOf(type.typeValue));
            }
        }
        typeId = TextUtils.join(",", chosen);
        typeTime = null;
        for (BillTypeAdapter.BillType stretch : stretches) {
            if (stretch.isChecked && (typeTime == null || stretch.typeValue < Integer.parseInt(typeTime))) {
                typeTime = String.valueOf(stretch.typeValue);
            }
        }
        getView().hideFilterView();
        loadData();
    }
}
