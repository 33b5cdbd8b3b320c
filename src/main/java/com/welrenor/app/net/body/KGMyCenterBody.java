/*
 * Personal center reply: avatar, balances, income figures, order counts and a list of sale plan
 * items. Money values are floats and counts are ints, and every field is read-only through
 * getters.
 */
package com.welrenor.app.net.body;

import java.util.List;

/**
 * 个人中心实体类
 */
public class KGMyCenterBody extends KGBody
{
    private String avatar;
    /**
     * Stored as a float, so 0.1 is held as the nearest float.
     */
    private float balance;
    private int confirm_order_count;
    private float history_income;
    private float money_confirm;
    private float money_frozen;
    private float money_wait;
    /**
     * Nothing sets this list, so it is null unless filled; getSale_plans returns it as is.
     */
    private List<SalePlan> sale_plans;
    private int user_id;
    private int wait_confirm_count;
    private int wait_order_count;
    private int wait_pay_count;

    /**
     * 销售文案 Item 项
     */
    public class SalePlan {
        /**
         * SalePlan is an inner, non-static class, so each instance belongs to an enclosing
         * KGMyCenterBody; code outside it needs outer.new SalePlan() to make one.
         */
        private String img;
        private String scheme;
        private String title;

        public String getImg() {
            return img;
        }
        public String getScheme() {
            return scheme;
        }
        public String getTitle() {
            return title;
        }
    }

    public String getAvatar() {
        return avatar;
    }

    public float getBalance() {
        return balance;
    }

    public int getConfirm_order_count() {
        return confirm_order_count;
    }

    public float getHistory_income() {
        return history_income;
    }

    public float getMoney_confirm() {
        return money_confirm;
    }

    public float getMoney_frozen() {
        return money_frozen;
    }

    public float getMoney_wait() {
        return money_wait;
    }

    public List<SalePlan> getSale_plans() {
        return sale_plans;
    }

    public int getUser_id() {
        return user_id;
    }

    public int getWait_confirm_count() {
        return wait_confirm_count;
    }

    public int getWait_order_count() {
        return wait_order_count;
    }

    public int getWait_pay_count() {
        return wait_pay_count;
    }
}
