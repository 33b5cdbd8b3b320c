package com.welrenor.app.net.body;

import com.welrenor.app.net.body.bean.SalePlansBean;

import java.util.List;

/**
 * 分类菜单: the sale plans and the product categories.
 */
public class KGGetProductListByClassifyBody {
    private List<SalePlansBean> sale_plans;
    private List<ClassifiesBean> classifies;

    public List<SalePlansBean> getSale_plans() {
        return sale_plans;
    }

    public List<ClassifiesBean> getClassifies() {
        return classifies;
    }

    public static class ClassifiesBean {
        private int classify_id;
        private String title;
        private String img;

        public int getClassify_id() {
            return classify_id;
        }

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }
    }
}
