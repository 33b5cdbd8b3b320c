package me.garbevo.money.ui;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import me.garbevo.money.R;

/** The pages of the introduction, one image each. */
class IntroPagerAdapter extends PagerAdapter {
    private static final int[] IMAGES = {R.drawable.intro_1, R.drawable.intro_2, R.drawable.intro_3};
    private final AppIntroduceActivity activity;

    IntroPagerAdapter(AppIntroduceActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return IMAGES.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView image = new ImageView(activity);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setImageResource(IMAGES[position]);
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
