/*
 * Carries a block of display strings from a reply: KGLanguageResponse adds one public payload
 * field to KGResponse, and PayloadBean holds nothing but public String fields, with no getters,
 * setters or logic. Callers read the fields directly, so each field name is the only link between
 * a key in the reply and the text a caller gets. Every field starts as null under Java defaults
 * and stays null unless the object is filled, so readers need a fallback before showing a value.
 */
package com.welrenor.app.net.resp;

public class KGLanguageResponse extends KGResponse {
    /**
     * Public and unguarded: it is null until filled, and any holder can swap the whole block at
     * runtime, which changes the text that later readers see.
     */
    public PayloadBean payload;

    /**
     * Static nested class, so it can be created without an outer KGLanguageResponse instance. The
     * order in which its fields are declared has no effect on the data.
     */
    public static class PayloadBean {
        public String LoginVCTitle;
        public String RegisterVCTitle;
        public String HomepageOnSalePreviousTitle;
        public String HomepageButtonOnSalePrevious;
        public String HomepageLabelMiaoshaStockNumber;
        public String HomepageLimitedSubtitle;
        public String HomepageMiaoshaTitle;
        public String HomepageMiaoshaSubtitle;

        public String LoginMobileTextFieldPlaceholder;
        public String LoginVerifyTextFieldPlaceholder;
        public String LoginSubmitButtonTitle;
        public String LoginExchangeButtonTitle;

        public String RegisterSubmitButtonTitle;
        public String RegisterExchangeButtonTitle;

        public String PListButtonMiaoshaStockNumber;
        public String PListButtonMiaoshaLimitStockNumber;

        public String PDetailTitle;
        public String PDetailNoYHQTitle;
        public String PDetailYHQTitle;
        public String PDetailSale;
        public String PDetailRebate;
        public String PDetailPay;

        public String PListButtonQukaituan;
        public String PListButtonWillqiang;
        public String PListButtonMashangqiang;
        public String PListButtonYiqiangguang;

        /**
         * The five kinds normal, pintuan, fanxian, dujia and lingquan each appear as a plain
         * label, a Pay variant and a Back variant here, and again as a PlistRemark field further
         * down. Code that chooses text by kind must handle all five, and a new kind would need a
         * field in every set to keep the sets parallel.
         */
        public String PListLabelnormal;
        public String PListLabelpintuan;
        public String PListLabelfanxian;
        public String PListLabeldujia;
        public String PListLabellingquan;
        public String PListLabelStockNumber;
        public String PListLabelStockWarning;
        public String PListLabelPreviousStockNumber;
        public String PListLabelnormalPay;
        public String PListLabelpintuanPay;
        public String PListLabelfanxianPay;
        public String PListLabelfanxianBack;
        public String PListLabeldujiaPay;
        public String PListLabeldujiaBack;
        public String PListLabellingquanPay;
        public String PListLabellingquanBack;
        public String PListLabelnormalBack;
        public String PListLabelpintuanBack;

        public String CategorypageCategoryTitle;
        public String CategorypageTeseTitle;

        public String PRedPacketsVCTitle;
        /**
         * Numbered titles are separate fields rather than an array, so code that shows the three
         * tabs must name PRedPacketsTab1Title through PRedPacketsTab3Title one by one, and a
         * fourth tab needs a new field.
         */
        public String PRedPacketsTab1Title;
        public String PRedPacketsTab2Title;
        public String PRedPacketsTab3Title;
        public String PRedPacketsListStatus1Title;
        public String PRedPacketsListStatus2Title;

        public String PWangouTitle;
        public String PSkuTicketHeader;

        public String MyVCAllBusinessViewTitle;
        public String MyVCPendingViewTitle;
        public String MyVCFreezeViewTitle;
        public String MyVCFinishViewTitle;

        public String MyVCBalanceTitle;
        public String MyVCCashButtonTitle;

        public String MyVCOrderTitle;
        public String MyVCFinishReceiveTitle;
        public String MyVCWaittingPayTitle;
        public String MyVCWaittingReceiveTitle;
        public String MyVCShowAllOrderTitle;

        public String MYButtonBill;
        public String MYButtonRedPacket;
        public String MYButtonInvitation;
        public String MYButtonFanxian;
        public String MYButtonLingquan;
        public String MYButtonServiceCenter;
        public String MYButtonAbout;

        public String MyVCLogoutNameButtonTitle;

        /**
         * These are plain text fields like the rest, and nothing in this class selects between
         * them.
         */
        public String KGRequestError404;
        public String KGRequestError405;

        public String PListMiaoshaTrailer;

        /**
         * Six share targets each get a not-supported string here and a title string below. The two
         * groups list qqzone and sina in different orders, so match them by suffix, not by
         * position.
         */
        public String ShareNotSupporttimeline;
        public String ShareNotSupportsession;
        public String ShareNotSupportqq;
        public String ShareNotSupportqqzone;
        public String ShareNotSupportsina;
        public String ShareNotSupportcopy;

        public String ShareItemTitletimeline;
        public String ShareItemTitlesession;
        public String ShareItemTitleqq;
        public String ShareItemTitlesina;
        public String ShareItemTitleqqzone;
        public String ShareItemTitlecopy;

        public String PDetailCSTitle;
        public String PDetailCSDescription;

        public String PDetailFeatureBDDTitle;
        public String PDetailFeatureBDDSubtitle;
        public String PDetailFeatureZTYJTitle;
        public String PDetailFeatureZTYJSubtitle;
        public String PDetailFeatureFXJTitle;
        public String PDetailFeatureFXJSubtitle;
        public String PDetailFeatureDJTJTitle;
        public String PDetailFeatureDJTJSubtitle;
        public String PDetailFeatureMDZTitle;
        public String PDetailFeatureMDZSubtitle;

        /**
         * Held as a raw String: this class neither parses nor checks the content, so any markup
         * arrives exactly as it was assigned.
         */
        public String ProductRemarkHtml;
        public String PintuanRulesHtml;
        public String normalPlistRemark;
        public String pintuanPlistRemark;
        public String fanxianPlistRemark;
        public String dujiaPlistRemark;
        public String lingquanPlistRemark;

        public String PinGouHomeVCTitle;
        public String PinGouHomeVCNoDataTitle;
        public String PinGouHomeVCNoDataButton;
        /**
         * Numbered like the tab titles: SelectItem1 to SelectItem3 here, and PinGouWanFaTag1 to
         * PinGouWanFaTag4 in the detail group, are fixed counts of separate fields.
         */
        public String PinGouHomeVCSelectItem1;
        public String PinGouHomeVCSelectItem2;
        public String PinGouHomeVCSelectItem3;
        public String PinGouHomeVCGroupMaster;
        public String PinGouHomeVCGroupPeople;
        public String PinGouHomeVCSurplusPeople;
        public String PinGouHomeVCPriceType;
        public String PinGouHomeVCPayPrice;
        public String PinGouHomeVCConsume;
        public String PinGouHomeVCCountdown;
        public String PinGouHomeVCGroupID;
        public String PinGouHomeVCInGroupButtonText;
        public String PinGouHomeVCOpenGroupButtonText;

        /**
         * The PinGouDetailVC strings parallel several PinGouHomeVC ones, such as GroupPeople,
         * SurplusPeople, PayPrice and Consume, but they are separate fields, so changing one
         * leaves the other as it was.
         */
        public String PinGouDetailVCDanRenMai;
        public String PinGouDetailVCKaiTuanMaiType1;
        public String PinGouDetailVCKaiTuanMaiType2;
        public String PinGouDetailVCPingouPrice;
        public String PinGouDetailVCRewardDescription;
        public String PinGouDetailVCRewardPrice;
        public String PinGouDetailVCPayPrice;
        public String PinGouDetailVCGroupPeople;
        public String PinGouDetailVCSurplusPeople;
        public String PinGouDetailVCRelationMaster;
        public String PinGouDetailVCRelationUserID;
        public String PinGouDetailVCPinGouWanFaTitle;
        public String PinGouDetailVCConsume;
        public String PinGouDetailVCPinGouWanFaTag1;
        public String PinGouDetailVCPinGouWanFaTag2;
        public String PinGouDetailVCPinGouWanFaTag3;
        public String PinGouDetailVCPinGouWanFaTag4;
        public String PinGouDetailVCOpenGroupTitle;
        public String PinGouDetailVCInGroupTitle;
        public String PinGouDetailVCMyGroupTitle;
        public String PinGouDetailVCLeftButton;
        public String PinGouDetailVCRightButton;
        public String PinGouDetailVCRelationTitle;
    }
}
