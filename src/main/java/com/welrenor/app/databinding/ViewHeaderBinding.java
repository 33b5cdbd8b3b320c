package com.welrenor.app.databinding;

import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.welrenor.app.R;
import com.welrenor.app.bean.KGLanguages;
import com.welrenor.app.net.body.bean.FlowInletItemBean;

/**
 * Binding of layout view_header: variables languages and the four flow inlets, each shown as its
 * title over its subtitle (hidden when the server sends none).
 */
public class ViewHeaderBinding extends ViewDataBinding {
    public final ConvenientBanner banner;
    public final TextView seckillView;
    public final TextView buyView;
    public final TextView pinView;
    public final TextView newUserView;
    public final LinearLayout container;
    public final LinearLayout flowInletView;
    public final LinearLayout flowImagesContainer;

    private ViewHeaderBinding(View root) {
        super(root);
        banner = root.findViewById(R.id.banner);
        seckillView = root.findViewById(R.id.seckill_view);
        buyView = root.findViewById(R.id.buy_view);
        pinView = root.findViewById(R.id.pin_view);
        newUserView = root.findViewById(R.id.new_user_view);
        container = root.findViewById(R.id.container);
        flowInletView = root.findViewById(R.id.flow_inlet_view);
        flowImagesContainer = root.findViewById(R.id.flow_images_container);
    }

    public static ViewHeaderBinding bind(View root) {
        return new ViewHeaderBinding(root);
    }

    public void setLanguages(KGLanguages languages) {
    }

    public void setSeckill(FlowInletItemBean seckill) {
        show(seckillView, seckill);
    }

    public void setBuy(FlowInletItemBean buy) {
        show(buyView, buy);
    }

    public void setPin(FlowInletItemBean pin) {
        show(pinView, pin);
    }

    public void setNewUser(FlowInletItemBean newUser) {
        show(newUserView, newUser);
    }

    private static void show(TextView view, FlowInletItemBean inlet) {
        view.setVisibility(inlet == null ? View.GONE : View.VISIBLE);
        if (inlet != null) {
            view.setText(TextUtils.isEmpty(inlet.getSubtitle()) ? inlet.getTitle()
                    : inlet.getTitle() + "\n" + inlet.getSubtitle());
        }
    }
}
