package com.welrenor.app.viewgroup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.welrenor.app.R;
import com.welrenor.app.net.body.KGGetProductListByClassifyBody;
import com.welrenor.app.utils.SystemUtil;

/**
 * A category of KGSortPage: its image and title from the item's tag; a tap checks it alone and
 * hands the category to the page's listener.
 */
class ProductItemView implements View.OnClickListener {
    private final KGSortPage page;
    private final TextView title;

    ProductItemView(KGSortPage page, View item, int imageId, int titleId, KGGetProductListByClassifyBody body, boolean checked) {
        this.page = page;
        KGGetProductListByClassifyBody.ClassifiesBean bean = (KGGetProductListByClassifyBody.ClassifiesBean) item.getTag();
        title = (TextView) item.findViewById(titleId);
        title.setText(bean.getTitle());
        if (bean.getImg() != null) {
            ImageLoader.getInstance().displayImage(bean.getImg(), (ImageView) item.findViewById(imageId),
                    SystemUtil.getImageLoaderDisplayImageOptions(R.mipmap.ic_default));
        }
        item.setOnClickListener(this);
        if (checked) {
            page.checkedItem = this;
            setChecked(true);
        }
    }

    void setChecked(boolean checked) {
        title.setSelected(checked);
    }

    @Override
    public void onClick(View v) {
        page.clearCheckedItem();
        page.checkedItem = this;
        setChecked(true);
        if (page.productClickListener != null) {
            page.productClickListener.onClassifySelected((KGGetProductListByClassifyBody.ClassifiesBean) v.getTag());
        }
    }
}
