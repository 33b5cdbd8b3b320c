/*
 * Full-screen viewer that shows one image and a title, both taken from intent extras, and closes
 * when the close button is tapped. The analytics agent is paused and resumed along with the
 * activity.
 */
package com.welrenor.app.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.welrenor.app.R;
import com.welrenor.app.base.BaseActivity;
import com.welrenor.app.databinding.ActivityShowImgBinding;
import com.welrenor.app.util.DisplayUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.umeng.analytics.MobclickAgent;
import com.ixlefen.framework.android.qlink.annotation.QLinkActivity;
import com.ixlefen.framework.android.qlink.annotation.QLinkExtra;

@QLinkActivity(value = "KGImg")
public class ShowImgActivity extends BaseActivity implements View.OnClickListener {

    public static final String IMG_URL = "img_url";
    public static final String IMG_TITLE = "img_title";

    @QLinkExtra(name = IMG_TITLE)
    protected String img_title;
    @QLinkExtra(name = IMG_URL)
    protected String img_url;
    private ActivityShowImgBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Each extra, when present, overwrites the matching QLink-annotated field; if either extra
        // is missing, finish is called.
        if (getIntent().hasExtra(IMG_URL)) {
            img_url = getIntent().getStringExtra(IMG_URL);
        } else {
            finish();
        }
        if (getIntent().hasExtra(IMG_TITLE)) {
            img_title = getIntent().getStringExtra(IMG_TITLE);
        } else {
            finish();
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_show_img);
        binding.closeButton.setOnClickListener(this);
        binding.titleView.setText(img_title);
        // The image loads asynchronously through the shared ImageLoader, using bg_default and the
        // other display options built by DisplayUtils with a 2 dp value.
        ImageLoader.getInstance()
                .displayImage(
                        img_url,
                        new ImageViewAware(binding.imageView, false),
                        DisplayUtils
                                .getImageLoaderDisplayImageOptions(R.drawable.bg_default, 0, 0,
                                        DisplayUtils.dpToPx(getContext(), 2)));


    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }


    /**
     * Only the close button is registered with this listener, so any click that reaches it closes
     * the screen.
     */
    @Override
    public void onClick(View v) {
        finish();
    }
}
