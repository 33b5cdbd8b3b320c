package com.welrenor.app.net.resp;

import java.util.List;

/**
 * 抢购商品详情: the flash-sale item (fanxian_info), its group award, the Taobao item's shop,
 * seller, SKUs, prices, description, properties and reviews.
 */
public class KGGetProductDetailResponse extends KGResponse {
    PayloadBean payload;

    public PayloadBean getPayload() {
        return payload;
    }

    public static class PayloadBean {
        private FanxianInfoBean fanxian_info;
        private GroupProductInfoBean group_product_info;
        private LocationBean location;
        private String auction_point;
        private CouponInfoBean coupon_info;
        private ShopBean shop;
        private SellerInfoBean seller_info;
        private SkuInfoBean sku_info;
        private PriceInfoBean price_info;
        private MobileDescInfoBean mobile_desc_info;
        private ItemInfoBean item_info;
        private RateInfoBean rate_info;
        private String open_iid;

        public FanxianInfoBean getFanxian_info() {
            return fanxian_info;
        }

        public GroupProductInfoBean getGroup_product_info() {
            return group_product_info;
        }

        public LocationBean getLocation() {
            return location;
        }

        public String getAuction_point() {
            return auction_point;
        }

        public CouponInfoBean getCoupon_info() {
            return coupon_info;
        }

        public ShopBean getShop() {
            return shop;
        }

        public SellerInfoBean getSeller_info() {
            return seller_info;
        }

        public SkuInfoBean getSku_info() {
            return sku_info;
        }

        public PriceInfoBean getPrice_info() {
            return price_info;
        }

        public MobileDescInfoBean getMobile_desc_info() {
            return mobile_desc_info;
        }

        public ItemInfoBean getItem_info() {
            return item_info;
        }

        public RateInfoBean getRate_info() {
            return rate_info;
        }

        public String getOpen_iid() {
            return open_iid;
        }

        /**
         * The sale: times as "yyyy-MM-dd HH:mm:ss", stock and what is left, price and rebate, the
         * rates a SKU's rebate is computed from, and how many one user may buy.
         */
        public static class FanxianInfoBean {
            private int id;
            private String title;
            private String tb_title;
            private float price;
            private float rebate_amount;
            private String commission_rate;
            private String rebate_rate;
            private int stock;
            private int stock_residue;
            private int can_buy;
            private String start_time;
            private String end_time;
            private String start_time_desc;
            private int is_tbk;
            private PicsBean pics;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getTb_title() {
                return tb_title;
            }

            public float getPrice() {
                return price;
            }

            public float getRebate_amount() {
                return rebate_amount;
            }

            public String getCommission_rate() {
                return commission_rate;
            }

            public String getRebate_rate() {
                return rebate_rate;
            }

            public int getStock() {
                return stock;
            }

            public int getStock_residue() {
                return stock_residue;
            }

            public int getCan_buy() {
                return can_buy;
            }

            public String getStart_time() {
                return start_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public String getStart_time_desc() {
                return start_time_desc;
            }

            public int getIs_tbk() {
                return is_tbk;
            }

            public PicsBean getPics() {
                return pics;
            }

            public static class PicsBean {
                private String PHONE;

                public String getPHONE() {
                    return PHONE;
                }
            }
        }

        public static class GroupProductInfoBean {
            private float group_award;

            public float getGroup_award() {
                return group_award;
            }
        }

        public static class LocationBean {
            private String state;
            private String city;

            public String getState() {
                return state;
            }

            public String getCity() {
                return city;
            }
        }

        /** shop_coupon is "false" when the shop has no coupon. */
        public static class CouponInfoBean {
            private String shop_coupon;

            public String getShop_coupon() {
                return shop_coupon;
            }
        }

        public static class ShopBean {
            private String pic_path;
            private ShopScoreBean shop_score;

            public String getPic_path() {
                return pic_path;
            }

            public ShopScoreBean getShop_score() {
                return shop_score;
            }

            public static class ShopScoreBean {
                private String item_score;
                private String service_score;
                private String delivery_score;

                public String getItem_score() {
                    return item_score;
                }

                public String getService_score() {
                    return service_score;
                }

                public String getDelivery_score() {
                    return delivery_score;
                }
            }
        }

        /** seller_type is "tmall" or "taobao". */
        public static class SellerInfoBean {
            private String shop_name;
            private String seller_type;

            public String getShop_name() {
                return shop_name;
            }

            public String getSeller_type() {
                return seller_type;
            }
        }

        public static class SkuInfoBean {
            private SkuPropsBean sku_props;
            private PvMapSkuListBean pv_map_sku_list;

            public SkuPropsBean getSku_props() {
                return sku_props;
            }

            public PvMapSkuListBean getPv_map_sku_list() {
                return pv_map_sku_list;
            }

            public static class SkuPropsBean {
                private List<SkuPropertyBean> sku_property;

                public List<SkuPropertyBean> getSku_property() {
                    return sku_property;
                }

                public static class SkuPropertyBean {
                    private String prop_id;
                    private String prop_name;
                    private ValuesBean values;

                    public String getProp_id() {
                        return prop_id;
                    }

                    public String getProp_name() {
                        return prop_name;
                    }

                    public ValuesBean getValues() {
                        return values;
                    }

                    public static class ValuesBean {
                        private List<SkuPropertyValueBean> sku_property_value;

                        public List<SkuPropertyValueBean> getSku_property_value() {
                            return sku_property_value;
                        }

                        public static class SkuPropertyValueBean extends com.welrenor.app.net.body.bean.SkuPropertyValueBean {
                        }
                    }
                }
            }

            /** Each pv ("propId:valueId;…" in property order) names its sku_id. */
            public static class PvMapSkuListBean {
                private List<PvMapSkuBean> pv_map_sku;

                public List<PvMapSkuBean> getPv_map_sku() {
                    return pv_map_sku;
                }

                public static class PvMapSkuBean extends com.welrenor.app.net.body.bean.PvMapSkuBean {
                }
            }
        }

        public static class PriceInfoBean {
            private SkuPriceListBean sku_price_list;

            public SkuPriceListBean getSku_price_list() {
                return sku_price_list;
            }

            public static class SkuPriceListBean {
                private List<SkuPriceItemBean> sku_price_item;

                public List<SkuPriceItemBean> getSku_price_item() {
                    return sku_price_item;
                }

                /** promotion_price is null when the SKU has no promotion. */
                public static class SkuPriceItemBean {
                    private String sku_id;
                    private PriceBean price;
                    private PriceBean promotion_price;

                    public String getSku_id() {
                        return sku_id;
                    }

                    public PriceBean getPrice() {
                        return price;
                    }

                    public PriceBean getPromotion_price() {
                        return promotion_price;
                    }

                    public static class PriceBean {
                        private String price;

                        public String getPrice() {
                            return price;
                        }
                    }
                }
            }
        }

        public static class MobileDescInfoBean {
            private DescListBean desc_list;

            public DescListBean getDesc_list() {
                return desc_list;
            }

            public static class DescListBean {
                private List<DescFragmentBean> desc_fragment;

                public List<DescFragmentBean> getDesc_fragment() {
                    return desc_fragment;
                }

                /** label "text" (content is the text) or "img" (content is the image's URL). */
                public static class DescFragmentBean extends com.welrenor.app.net.body.bean.DescFragmentBean {
                }
            }
        }

        public static class ItemInfoBean {
            private PicsBean pics;
            private ItemPropsBean item_props;

            public PicsBean getPics() {
                return pics;
            }

            public ItemPropsBean getItem_props() {
                return item_props;
            }

            public static class PicsBean {
                private List<String> string;

                public List<String> getString() {
                    return string;
                }
            }

            public static class ItemPropsBean {
                private List<ItemPropertyBean> item_property;

                public List<ItemPropertyBean> getItem_property() {
                    return item_property;
                }

                public static class ItemPropertyBean extends com.welrenor.app.net.body.bean.ItemPropertyBean {
                }
            }
        }

        public static class RateInfoBean {
            private RateListBean rate_list;

            public RateListBean getRate_list() {
                return rate_list;
            }

            public static class RateListBean {
                private List<RateItemBean> rate_item;

                public List<RateItemBean> getRate_item() {
                    return rate_item;
                }

                public static class RateItemBean extends com.welrenor.app.net.body.bean.RateItemBean {
                }
            }
        }
    }
}
