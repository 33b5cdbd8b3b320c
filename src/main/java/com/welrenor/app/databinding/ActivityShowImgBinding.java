package com.welrenor.app.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrenor.app.R;

/**
 * Binding of layout activity_show_img: the title, the image and the close button.
 */
public class ActivityShowImgBinding extends ViewDataBinding {
    public final View closeButton;
    public final TextView titleView;
    public final ImageView imageView;

    private ActivityShowImgBinding(View root) {
        super(root);
        closeButton = root.findViewById(R.id.close_button);
        titleView = root.findViewById(R.id.title_view);
        imageView = root.findViewById(R.id.image_view);
    }

    public static ActivityShowImgBinding bind(View root) {
        return new ActivityShowImgBinding(root);
    }
}
