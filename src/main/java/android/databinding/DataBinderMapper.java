/*
 * Turns the keys used to attach data bindings to inflated Android views into one another: integer
 * layout ids, string tags of the form "layout/<name>_0", and small integer property ids.
 * getLayoutId turns a tag into a layout id. getDataBinder turns that id plus a root View into a
 * concrete binding by calling the matching binding class's static bind method. convertBrIdToString
 * turns a property id into its name through the InnerBrLookup table. Instances hold no state; the
 * only shared data is the static name array, so the methods can be called in any order. A typical
 * chain is tag to id, then id to binding, with 0 and null marking a miss at each step.
 */
package android.databinding;

import android.view.View;

import com.welrenor.app.databinding.ActivityAliWebviewBinding;
import com.welrenor.app.databinding.ActivityBillBinding;
import com.welrenor.app.databinding.ActivityBindAlipayBinding;
import com.welrenor.app.databinding.ActivityBindMobileBinding;
import com.welrenor.app.databinding.ActivityChangeMobileBinding;
import com.welrenor.app.databinding.ActivityDebugBinding;
import com.welrenor.app.databinding.ActivityGroupBinding;
import com.welrenor.app.databinding.ActivityGroupMeBinding;
import com.welrenor.app.databinding.ActivityGroupPinTuanBinding;
import com.welrenor.app.databinding.ActivityJsbridgeWebviewBinding;
import com.welrenor.app.databinding.ActivityLoginBinding;
import com.welrenor.app.databinding.ActivityMainBinding;
import com.welrenor.app.databinding.ActivityOrderListBinding;
import com.welrenor.app.databinding.ActivityProDetailBinding;
import com.welrenor.app.databinding.ActivityProductClassifyBinding;
import com.welrenor.app.databinding.ActivityProductSaleBinding;
import com.welrenor.app.databinding.ActivityRedPkgBinding;
import com.welrenor.app.databinding.ActivitySearchBinding;
import com.welrenor.app.databinding.ActivitySettingsBinding;
import com.welrenor.app.databinding.ActivityShopBinding;
import com.welrenor.app.databinding.ActivityShowImgBinding;
import com.welrenor.app.databinding.ActivityVerifyMobileBinding;
import com.welrenor.app.databinding.ActivityWithdrawAlipayBinding;
import com.welrenor.app.databinding.ActivityWithdrawBinding;
import com.welrenor.app.databinding.ActivityWithdrawHistoryBinding;
import com.welrenor.app.databinding.ActivityWithdrawWechatBinding;
import com.welrenor.app.databinding.DialogInvalidOrderBinding;
import com.welrenor.app.databinding.FragmentGroupBinding;
import com.welrenor.app.databinding.FragmentGroupListBinding;
import com.welrenor.app.databinding.FragmentGroupListByMeBinding;
import com.welrenor.app.databinding.FragmentHomeBinding;
import com.welrenor.app.databinding.FragmentSearchClassifyBinding;
import com.welrenor.app.databinding.FragmentSearchHistoryBinding;
import com.welrenor.app.databinding.FragmentSearchListBinding;
import com.welrenor.app.databinding.FragmentUserBinding;
import com.welrenor.app.databinding.FragmentWangouBinding;
import com.welrenor.app.databinding.FragmentWebviewBinding;
import com.welrenor.app.databinding.LoadingBinding;
import com.welrenor.app.databinding.PopupKgServiceBinding;
import com.welrenor.app.databinding.PopupNewSpeadBinding;
import com.welrenor.app.databinding.PopupServiceBinding;
import com.welrenor.app.databinding.PopupShareGroupBinding;
import com.welrenor.app.databinding.PopupSkuBinding;
import com.welrenor.app.databinding.ViewCountdowntimerBinding;
import com.welrenor.app.databinding.ViewCouponBinding;
import com.welrenor.app.databinding.ViewFlowInletBinding;
import com.welrenor.app.databinding.ViewFooterBinding;
import com.welrenor.app.databinding.ViewGroupAssistUserBinding;
import com.welrenor.app.databinding.ViewGroupAssistsBinding;
import com.welrenor.app.databinding.ViewGroupListItemBinding;
import com.welrenor.app.databinding.ViewGroupTabBinding;
import com.welrenor.app.databinding.ViewGroupUserBinding;
import com.welrenor.app.databinding.ViewHeaderBinding;
import com.welrenor.app.databinding.ViewHeaderDriverBinding;
import com.welrenor.app.databinding.ViewHeaderSalesBinding;
import com.welrenor.app.databinding.ViewHeaderYesterdayBinding;
import com.welrenor.app.databinding.ViewHeaderYiyuanBinding;
import com.welrenor.app.databinding.ViewOrderBinding;
import com.welrenor.app.databinding.ViewProDetailScrollTitleBinding;
import com.welrenor.app.databinding.ViewProductBinding;
import com.welrenor.app.databinding.ViewProductCategoryBinding;
import com.welrenor.app.databinding.ViewProductCommendBinding;
import com.welrenor.app.databinding.ViewProductContinueBinding;
import com.welrenor.app.databinding.ViewProductPropertyBinding;
import com.welrenor.app.databinding.ViewProductShopBinding;
import com.welrenor.app.databinding.ViewTabRadioBinding;
import com.welrenor.app.databinding.ViewWebviewpageBinding;
import com.welrenor.app.databinding.ViewWithdrawHistoryBinding;

/**
 * Package-private, so only code in the android.databinding package can reach it. Its two switches
 * each hold 68 cases, one per layout. A layout added to one switch needs a matching case in the
 * other, or the tag lookup will succeed and the bind will return null, or the reverse.
 */
class DataBinderMapper {
    /**
     * Being static final with a literal value, this is a compile-time constant that the compiler
     * copies into every class reading it, so changing the value only takes effect once those
     * readers are recompiled.
     */
    final static int TARGET_MIN_SDK = 16;

    /**
     * Has nothing to initialise, because every lookup works only from its arguments, the generated
     * R.layout constants and the static name table.
     */
    public DataBinderMapper() {
    }

    /**
     * Picks the binding class by layout id and forwards both the view and the bindingComponent
     * unchanged to that class's static bind. For example, R.layout.activity_login yields
     * ActivityLoginBinding.bind(view, bindingComponent). The caller must pass the root view
     * inflated from that same layout, because the id alone decides which binding class interprets
     * the view. An id with no case, including the 0 that getLayoutId returns on a miss, gives null
     * rather than an exception.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Java requires case labels to be constant expressions, so this compiles only while the
        // R.layout fields are compile-time constants. Two labels with the same value would be
        // rejected, so each id reaches exactly one binding class.
        switch(layoutId) {
        case com.welrenor.app.R.layout.activity_ali_webview:
            return ActivityAliWebviewBinding.bind(view, bindingComponent);
        case com.welrenor.app.R.layout.activity_bill:
            return ActivityBillBinding.bind(view, bindingComponent);
        case com.welrenor.app.R.layout.activity_bind_alipay:
            return ActivityBindAlipayBinding.bind(view, bindingComponent);
        case com.welrenor.app.R.layout.activity_bind_mobile:
            return ActivityBindMobileBinding.bind(view, bindingComponent);
        case com.welrenor.app.R.layout.activity_change_mobile:
            return ActivityChangeMobileBinding.bind(view, bindingComponent);
        case com.welrenor.app.R.layout.activity_debug:
            return ActivityDebugBinding.bind(view, bindingComponent);
        case com.welrenor.app.R.layout.activity_group:
            return ActivityGroupBinding.bind(view, bindingComponent);
        case com.welrenor.app.R.layout.activity_group_me:
            return ActivityGroupMeBinding.bind(view, bindingComponent);
        case com.welrenor.app.R.layout.activity_group_pin_tuan:
            return ActivityGroupPinTuanBinding.bind(view, bindingComponent);
        case com.welrenor.app.R.layout.activity_jsbridge_webview:
            return ActivityJsbridgeWebviewBinding.bind(view, bindingComponent);
        case com.welrenor.app.R.layout.activity_login:
            return ActivityLoginBinding.bind(view, bindingComponent);
        case com.welrenor.app.R.layout.activity_main:
            return ActivityMainBinding.bind(view, bindingComponent);
        case com.welrenor.app.R.layout.activity_order_list:
            return ActivityOrderListBinding.bind(view, bindingComponent);
        case com.welrenor.app.R.layout.activity_pro_detail:
            return ActivityProDetailBinding.bind(view, bindingComponent);
        case com.welrenor.app.R.layout.activity_product_classify:
            return ActivityProductClassifyBinding.bind(view, bindingComponent);
        case com.welrenor.app.R.layout.activity_product_sale:
            return ActivityProductSaleBinding.bind(view, bindingComponent);
        case com.welrenor.app.R.layout.activity_red_pkg:
            return ActivityRedPkgBinding.bind(view, bindingComponent);
        case com.welrenor.app.R.layout.activity_search:
            return ActivitySearchBinding.bind(view, bindingComponent);
        case com.welrenor.app.R.layout.activity_settings:
            return ActivitySettingsBinding.bind(view, bindingComponent);
        case com.welrenor.app.R.layout.activity_shop:
            return ActivityShopBinding.bind(view, bindingComponent);
        case com.welrenor.app.R.layout.activity_show_img:
            return ActivityShowImgBinding.bind(view, bindingComponent);
        case com.welrenor.app.R.layout.activity_verify_mobile:
            return ActivityVerifyMobileBinding.bind(view, bindingComponent);
        case com.welrenor.app.R.layout.activity_withdraw:
            return ActivityWithdrawBinding.bind(view, bindingComponent);
        case com.welrenor.app.R.layout.activity_withdraw_alipay:
            return ActivityWithdrawAlipayBinding.bind(view, bindingComponent);
        case com.welrenor.app.R.layout.activity_withdraw_history:
            return ActivityWithdrawHistoryBinding.bind(view, bindingComponent);
        case com.welrenor.app.R.layout.activity_withdraw_wechat:
            return ActivityWithdrawWechatBinding.bind(view, bindingComponent);
        case com.welrenor.app.R.layout.dialog_invalid_order:
            return DialogInvalidOrderBinding.bind(view, bindingComponent);
        case com.welrenor.app.R.layout.fragment_group:
            return FragmentGroupBinding.bind(view, bindingComponent);
        case com.welrenor.app.R.layout.fragment_group_list:
            return FragmentGroupListBinding.bind(view, bindingComponent);
        case com.welrenor.app.R.layout.fragment_group_list_by_me:
            return FragmentGroupListByMeBinding.bind(view, bindingComponent);
        case com.welrenor.app.R.layout.fragment_home:
            return FragmentHomeBinding.bind(view, bindingComponent);
        case com.welrenor.app.R.layout.fragment_search_classify:
            return FragmentSearchClassifyBinding.bind(view, bindingComponent);
        case com.welrenor.app.R.layout.fragment_search_history:
            return FragmentSearchHistoryBinding.bind(view, bindingComponent);
        case com.welrenor.app.R.layout.fragment_search_list:
            return FragmentSearchListBinding.bind(view, bindingComponent);
        case com.welrenor.app.R.layout.fragment_user:
            return FragmentUserBinding.bind(view, bindingComponent);
        case com.welrenor.app.R.layout.fragment_wangou:
            return FragmentWangouBinding.bind(view, bindingComponent);
        case com.welrenor.app.R.layout.fragment_webview:
            return FragmentWebviewBinding.bind(view, bindingComponent);
        case com.welrenor.app.R.layout.loading:
            return LoadingBinding.bind(view, bindingComponent);
        case com.welrenor.app.R.layout.popup_kg_service:
            return PopupKgServiceBinding.bind(view, bindingComponent);
        case com.welrenor.app.R.layout.popup_new_spead:
            return PopupNewSpeadBinding.bind(view, bindingComponent);
        case com.welrenor.app.R.layout.popup_service:
            return PopupServiceBinding.bind(view, bindingComponent);
        case com.welrenor.app.R.layout.popup_share_group:
            return PopupShareGroupBinding.bind(view, bindingComponent);
        case com.welrenor.app.R.layout.popup_sku:
            return PopupSkuBinding.bind(view, bindingComponent);
        case com.welrenor.app.R.layout.view_countdowntimer:
            return ViewCountdowntimerBinding.bind(view, bindingComponent);
        case com.welrenor.app.R.layout.view_coupon:
            return ViewCouponBinding.bind(view, bindingComponent);
        case com.welrenor.app.R.layout.view_flow_inlet:
            return ViewFlowInletBinding.bind(view, bindingComponent);
        case com.welrenor.app.R.layout.view_footer:
            return ViewFooterBinding.bind(view, bindingComponent);
        case com.welrenor.app.R.layout.view_group_assist_user:
            return ViewGroupAssistUserBinding.bind(view, bindingComponent);
        case com.welrenor.app.R.layout.view_group_assists:
            return ViewGroupAssistsBinding.bind(view, bindingComponent);
        case com.welrenor.app.R.layout.view_group_list_item:
            return ViewGroupListItemBinding.bind(view, bindingComponent);
        case com.welrenor.app.R.layout.view_group_tab:
            return ViewGroupTabBinding.bind(view, bindingComponent);
        case com.welrenor.app.R.layout.view_group_user:
            return ViewGroupUserBinding.bind(view, bindingComponent);
        case com.welrenor.app.R.layout.view_header:
            return ViewHeaderBinding.bind(view, bindingComponent);
        case com.welrenor.app.R.layout.view_header_driver:
            return ViewHeaderDriverBinding.bind(view, bindingComponent);
        case com.welrenor.app.R.layout.view_header_sales:
            return ViewHeaderSalesBinding.bind(view, bindingComponent);
        case com.welrenor.app.R.layout.view_header_yesterday:
            return ViewHeaderYesterdayBinding.bind(view, bindingComponent);
        case com.welrenor.app.R.layout.view_header_yiyuan:
            return ViewHeaderYiyuanBinding.bind(view, bindingComponent);
        case com.welrenor.app.R.layout.view_order:
            return ViewOrderBinding.bind(view, bindingComponent);
        case com.welrenor.app.R.layout.view_pro_detail_scroll_title:
            return ViewProDetailScrollTitleBinding.bind(view, bindingComponent);
        case com.welrenor.app.R.layout.view_product:
            return ViewProductBinding.bind(view, bindingComponent);
        case com.welrenor.app.R.layout.view_product_category:
            return ViewProductCategoryBinding.bind(view, bindingComponent);
        case com.welrenor.app.R.layout.view_product_commend:
            return ViewProductCommendBinding.bind(view, bindingComponent);
        case com.welrenor.app.R.layout.view_product_continue:
            return ViewProductContinueBinding.bind(view, bindingComponent);
        case com.welrenor.app.R.layout.view_product_property:
            return ViewProductPropertyBinding.bind(view, bindingComponent);
        case com.welrenor.app.R.layout.view_product_shop:
            return ViewProductShopBinding.bind(view, bindingComponent);
        case com.welrenor.app.R.layout.view_tab_radio:
            return ViewTabRadioBinding.bind(view, bindingComponent);
        case com.welrenor.app.R.layout.view_webviewpage:
            return ViewWebviewpageBinding.bind(view, bindingComponent);
        case com.welrenor.app.R.layout.view_withdraw_history:
            return ViewWithdrawHistoryBinding.bind(view, bindingComponent);
        }
        // Reached only when no case matched, so callers must check for null before using the
        // result. For example, getDataBinder(component, view, 0) ends here.
        return null;
    }

    /**
     * Overload for a layout whose root is several views. It returns null whatever the array or id,
     * so every multi-root lookup through this mapper comes back empty. Unlike the single-view
     * version, it is package-private.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
        return null;
    }

    /**
     * Maps a view tag to its layout id by exact string match. Each tag is "layout/" plus the
     * layout name plus "_0". For example, "layout/fragment_home_0" returns R.layout.fragment_home,
     * while "layout/fragment_home_1" and "layout/Fragment_home_0" both return 0, because the match
     * is case-sensitive and the suffix must be exactly "_0". The result is meant to feed
     * getDataBinder.
     */
    int getLayoutId(String tag) {
        // The guard is needed because a Java switch on a null String throws NullPointerException.
        // A view without a tag therefore yields the same 0 as an unknown tag.
        if (tag == null) {
            return 0;
        }
        // A String switch dispatches by hashCode and then confirms with equals, so the order of
        // the cases has no effect on the result. Listing them differently from getDataBinder is
        // harmless, as long as each tag appears once; a repeated label would not compile.
        switch(tag) {
            case "layout/activity_withdraw_history_0":
                return com.welrenor.app.R.layout.activity_withdraw_history;
            case "layout/activity_withdraw_0":
                return com.welrenor.app.R.layout.activity_withdraw;
            case "layout/loading_0":
                return com.welrenor.app.R.layout.loading;
            case "layout/view_order_0":
                return com.welrenor.app.R.layout.view_order;
            case "layout/view_product_commend_0":
                return com.welrenor.app.R.layout.view_product_commend;
            case "layout/activity_withdraw_alipay_0":
                return com.welrenor.app.R.layout.activity_withdraw_alipay;
            case "layout/view_header_sales_0":
                return com.welrenor.app.R.layout.view_header_sales;
            case "layout/activity_red_pkg_0":
                return com.welrenor.app.R.layout.activity_red_pkg;
            case "layout/fragment_webview_0":
                return com.welrenor.app.R.layout.fragment_webview;
            case "layout/fragment_search_classify_0":
                return com.welrenor.app.R.layout.fragment_search_classify;
            case "layout/activity_product_classify_0":
                return com.welrenor.app.R.layout.activity_product_classify;
            case "layout/view_product_0":
                return com.welrenor.app.R.layout.view_product;
            case "layout/activity_pro_detail_0":
                return com.welrenor.app.R.layout.activity_pro_detail;
            case "layout/fragment_group_list_by_me_0":
                return com.welrenor.app.R.layout.fragment_group_list_by_me;
            case "layout/fragment_home_0":
                return com.welrenor.app.R.layout.fragment_home;
            case "layout/fragment_group_0":
                return com.welrenor.app.R.layout.fragment_group;
            case "layout/view_withdraw_history_0":
                return com.welrenor.app.R.layout.view_withdraw_history;
            case "layout/view_tab_radio_0":
                return com.welrenor.app.R.layout.view_tab_radio;
            case "layout/view_product_property_0":
                return com.welrenor.app.R.layout.view_product_property;
            case "layout/fragment_search_list_0":
                return com.welrenor.app.R.layout.fragment_search_list;
            case "layout/popup_new_spead_0":
                return com.welrenor.app.R.layout.popup_new_spead;
            case "layout/fragment_user_0":
                return com.welrenor.app.R.layout.fragment_user;
            case "layout/popup_service_0":
                return com.welrenor.app.R.layout.popup_service;
            case "layout/view_header_yiyuan_0":
                return com.welrenor.app.R.layout.view_header_yiyuan;
            case "layout/activity_bind_mobile_0":
                return com.welrenor.app.R.layout.activity_bind_mobile;
            case "layout/fragment_group_list_0":
                return com.welrenor.app.R.layout.fragment_group_list;
            case "layout/activity_settings_0":
                return com.welrenor.app.R.layout.activity_settings;
            case "layout/popup_kg_service_0":
                return com.welrenor.app.R.layout.popup_kg_service;
            case "layout/activity_group_0":
                return com.welrenor.app.R.layout.activity_group;
            case "layout/activity_login_0":
                return com.welrenor.app.R.layout.activity_login;
            case "layout/view_header_0":
                return com.welrenor.app.R.layout.view_header;
            case "layout/view_countdowntimer_0":
                return com.welrenor.app.R.layout.view_countdowntimer;
            case "layout/activity_jsbridge_webview_0":
                return com.welrenor.app.R.layout.activity_jsbridge_webview;
            case "layout/activity_change_mobile_0":
                return com.welrenor.app.R.layout.activity_change_mobile;
            case "layout/popup_sku_0":
                return com.welrenor.app.R.layout.popup_sku;
            case "layout/view_flow_inlet_0":
                return com.welrenor.app.R.layout.view_flow_inlet;
            case "layout/activity_search_0":
                return com.welrenor.app.R.layout.activity_search;
            case "layout/activity_bill_0":
                return com.welrenor.app.R.layout.activity_bill;
            case "layout/activity_order_list_0":
                return com.welrenor.app.R.layout.activity_order_list;
            case "layout/activity_withdraw_wechat_0":
                return com.welrenor.app.R.layout.activity_withdraw_wechat;
            case "layout/view_webviewpage_0":
                return com.welrenor.app.R.layout.view_webviewpage;
            case "layout/view_product_continue_0":
                return com.welrenor.app.R.layout.view_product_continue;
            case "layout/view_header_driver_0":
                return com.welrenor.app.R.layout.view_header_driver;
            case "layout/activity_main_0":
                return com.welrenor.app.R.layout.activity_main;
            case "layout/view_coupon_0":
                return com.welrenor.app.R.layout.view_coupon;
            case "layout/activity_shop_0":
                return com.welrenor.app.R.layout.activity_shop;
            case "layout/activity_show_img_0":
                return com.welrenor.app.R.layout.activity_show_img;
            case "layout/popup_share_group_0":
                return com.welrenor.app.R.layout.popup_share_group;
            case "layout/activity_verify_mobile_0":
                return com.welrenor.app.R.layout.activity_verify_mobile;
            case "layout/activity_group_me_0":
                return com.welrenor.app.R.layout.activity_group_me;
            case "layout/activity_debug_0":
                return com.welrenor.app.R.layout.activity_debug;
            case "layout/view_group_user_0":
                return com.welrenor.app.R.layout.view_group_user;
            case "layout/view_group_list_item_0":
                return com.welrenor.app.R.layout.view_group_list_item;
            case "layout/activity_group_pin_tuan_0":
                return com.welrenor.app.R.layout.activity_group_pin_tuan;
            case "layout/view_product_category_0":
                return com.welrenor.app.R.layout.view_product_category;
            case "layout/view_group_assist_user_0":
                return com.welrenor.app.R.layout.view_group_assist_user;
            case "layout/view_product_shop_0":
                return com.welrenor.app.R.layout.view_product_shop;
            case "layout/view_footer_0":
                return com.welrenor.app.R.layout.view_footer;
            case "layout/fragment_search_history_0":
                return com.welrenor.app.R.layout.fragment_search_history;
            case "layout/view_pro_detail_scroll_title_0":
                return com.welrenor.app.R.layout.view_pro_detail_scroll_title;
            case "layout/dialog_invalid_order_0":
                return com.welrenor.app.R.layout.dialog_invalid_order;
            case "layout/activity_product_sale_0":
                return com.welrenor.app.R.layout.activity_product_sale;
            case "layout/activity_bind_alipay_0":
                return com.welrenor.app.R.layout.activity_bind_alipay;
            case "layout/activity_ali_webview_0":
                return com.welrenor.app.R.layout.activity_ali_webview;
            case "layout/view_group_tab_0":
                return com.welrenor.app.R.layout.view_group_tab;
            case "layout/view_header_yesterday_0":
                return com.welrenor.app.R.layout.view_header_yesterday;
            case "layout/view_group_assists_0":
                return com.welrenor.app.R.layout.view_group_assists;
            case "layout/fragment_wangou_0":
                return com.welrenor.app.R.layout.fragment_wangou;
        }
        // 0 serves as the not-found value. Generated resource ids are nonzero, so passing this 0
        // on to getDataBinder matches no case there and produces null.
        return 0;
    }

    /**
     * Returns the property name stored at position id in the lookup table, or null when id falls
     * outside it. For example, 0 gives "_all", 2 gives "account" and 43 gives "title", while 44
     * and -1 both give null. The name therefore depends only on the array position, never on any
     * separate mapping.
     */
    String convertBrIdToString(int id) {
        // Both bounds are checked before indexing, since a negative or too-large index would throw
        // ArrayIndexOutOfBoundsException. Because && short-circuits, the array is read only after
        // both tests pass.
        return id >= 0 && id < InnerBrLookup.sKeys.length ? InnerBrLookup.sKeys[id]
                : null;
    }

    /**
     * Holds the name table in its own nested class. The JVM initialises a class on first access to
     * one of its static fields, so the array is built only when convertBrIdToString first runs,
     * not when DataBinderMapper itself loads.
     */
    private static class InnerBrLookup {
        /**
         * The array index is the property id, so the 44 entries cover ids 0 through 43, with
         * "_all" at 0. The entries are in ASCII order, so "P" precedes "account" because uppercase
         * letters sort first. Ids passed in must follow this same numbering, so inserting a name
         * shifts every later id by one. For example, placing a new name after "time" would move
         * "times" to 43 and make convertBrIdToString(43) return "times" instead of "title".
         */
        static String[] sKeys = new String[]{
            "_all"
            ,"P"
            ,"account"
            ,"amount"
            ,"banner"
            ,"bean"
            ,"body"
            ,"buy"
            ,"cartQty"
            ,"coupon"
            ,"createTime"
            ,"data"
            ,"desc"
            ,"favorite"
            ,"groupId"
            ,"handPrice"
            ,"isAliLogin"
            ,"isEnd"
            ,"isNext"
            ,"languages"
            ,"lvType"
            ,"marketPrice"
            ,"maxHandPrice"
            ,"minStock"
            ,"navBack"
            ,"navBackText"
            ,"navColor"
            ,"navHidden"
            ,"newUser"
            ,"payPrice"
            ,"pin"
            ,"planType"
            ,"presenter"
            ,"product"
            ,"progress"
            ,"realName"
            ,"seckill"
            ,"selected"
            ,"status"
            ,"subPrice"
            ,"tabIndex"
            ,"time"
            ,"times"
            ,"title"};

        /**
         * The private constructor prevents instances, so the class serves only as a holder for the
         * static table.
         */
        private InnerBrLookup() {
        }
    }
}
