package com.welrenor.app.data;

import com.welrenor.app.bean.KGLanguages;
import com.welrenor.app.net.body.bean.WelrenorBean;
import com.welrenor.app.util.DisplayUtils;

/**
 * The price of a plan and the line beneath it, in the words of the plan type (the language
 * pack's kg_<type>_price and kg_<type>_sub_price, each with one %s for the amount).
 */
public class PriceInfo {
    private final String planType;
    private final String mallCode;
    private final double price;
    private final double subPrice;

    public PriceInfo(String planType, WelrenorBean bean) {
        this.planType = planType;
        this.mallCode = bean.getMall_code();
        this.price = bean.getPrice();
        this.subPrice = bean.getSub_price();
    }

    public String getPriceText(KGLanguages languages) {
        return String.format(formats(languages)[0], DisplayUtils.subZeroAndDot((float) price));
    }

    public String getPriceDescText(KGLanguages languages) {
        return String.format(formats(languages)[1], DisplayUtils.subZeroAndDot((float) subPrice));
    }

    /** The price's format and the line's of the plan type. */
    private String[] formats(KGLanguages languages) {
        switch (String.valueOf(planType)) {
            case "pintuan":
                return new String[]{languages.kg_pintuan_price, languages.kg_pintuan_sub_price};
            case "fanxian":
                return new String[]{languages.kg_fanxian_price, languages.kg_fanxian_sub_price};
            case "lingquan":
                return new String[]{languages.kg_lingquan_price, languages.kg_lingquan_sub_price};
            case "dujia":
                return new String[]{"tmall".equals(mallCode) ? languages.kg_dujia_tmall_price : languages.kg_dujia_taobao_price,
                        languages.kg_dujia_sub_price};
            default:
                return new String[]{languages.kg_normal_price, languages.kg_normal_sub_price};
        }
    }
}
