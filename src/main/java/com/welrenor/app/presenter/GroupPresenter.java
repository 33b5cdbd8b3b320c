package com.welrenor.app.presenter;

import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ixlefen.framework.android.qlink.QLinkRouter;
import com.welrenor.app.KGToast;
import com.welrenor.app.manager.LanguageManager;
import com.welrenor.app.net.ApiCallback;
import com.welrenor.app.net.body.KGGetGroupTabsBody;
import com.welrenor.app.net.body.bean.GroupTabsItemBean;
import com.welrenor.app.view.GroupView;
import com.welrenor.app.viewgroup.KGGroupTab;

import java.io.IOException;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The group-buy home: the server's tabs, the one of sub_index checked first; a tab shows the
 * list its link names inside the home.
 */
public class GroupPresenter extends BasePresenter<GroupView> implements KGGroupTab.OnTabClickListener {
    private final int subIndex;

    public GroupPresenter(GroupView view, int subIndex) {
        super(view);
        this.subIndex = subIndex;
    }

    @Override
    public void start() {
        bindBody(getView().getMainView());
        getService().getGroupTabs()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<KGGetGroupTabsBody>() {
                    @Override
                    public void onSuccess(KGGetGroupTabsBody body) {
                        hideLoading();
                        showTabs(body.getTabs());
                    }

                    @Override
                    public void onFailed(String errMsg) {
                        hideLoading();
                        KGToast.makeText(getContext(), errMsg).show();
                    }

                    @Override
                    public void onNetworkError(IOException e) {
                        onFailed(LanguageManager.getInstance(getContext()).getLanguages().kg_api_error_internet_off);
                    }
                });
    }

    /** 我的拼团 */
    public void openMyGroups() {
        openUrl("me.welrenor://KGPinGouMyListVC");
    }

    private void showTabs(List<GroupTabsItemBean> tabs) {
        ViewGroup top = getView().getTopView();
        top.removeAllViews();
        for (int i = 0; i < tabs.size(); i++) {
            KGGroupTab tab = new KGGroupTab(getContext());
            tab.bind(tabs.get(i), i == subIndex);
            tab.setOnTabClickListener(this);
            top.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        if (subIndex < tabs.size()) {
            onTabClick((KGGroupTab) top.getChildAt(subIndex));
        }
    }

    @Override
    public boolean onTabClick(KGGroupTab tab) {
        Fragment list = QLinkRouter.getInstance().getFragment(tab.getBean().getScheme());
        if (list == null) {
            openUrl(tab.getBean().getScheme());
            return false;
        }
        ((Fragment) getView()).getChildFragmentManager().beginTransaction()
                .replace(getView().getMainView().getId(), list).commit();
        return true;
    }
}
