package com.welrenor.app.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.welrenor.app.R;
import com.welrenor.app.utils.SystemUtil;

import java.util.List;

/**
 * The product's pictures, a page each: each view carries its image's URL as its tag and loads it
 * when its page is made.
 */
public class ProductImgViewPagerAdapter extends PagerAdapter {
    private final List<ImageView> views;

    public ProductImgViewPagerAdapter(List<ImageView> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView view = views.get(position);
        container.addView(view);
        ImageLoader.getInstance().displayImage((String) view.getTag(), view,
                SystemUtil.getImageLoaderDisplayImageOptions(R.mipmap.ic_default));
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /** Pages are rebuilt on every change: the list is refilled on each load. */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
