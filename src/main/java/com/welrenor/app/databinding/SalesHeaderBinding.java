package com.welrenor.app.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.welrenor.app.R;

/**
 * Binding of layout kg_home_header_sales: variables title, time, nextRound and desc.
 */
public class SalesHeaderBinding extends ViewDataBinding {
    public final View container;
    private final TextView titleView;
    private final TextView descView;
    private final TextView timeView;
    private boolean nextRound;

    private SalesHeaderBinding(View root) {
        super(root);
        container = root.findViewById(R.id.container);
        titleView = root.findViewById(R.id.title_view);
        descView = root.findViewById(R.id.desc_view);
        timeView = root.findViewById(R.id.time_view);
    }

    public static SalesHeaderBinding bind(View root) {
        return new SalesHeaderBinding(root);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setTime(String time) {
        timeView.setText(time);
    }

    public boolean getNextRound() {
        return nextRound;
    }

    public void setNextRound(boolean nextRound) {
        this.nextRound = nextRound;
    }

    public void setDesc(String desc) {
        descView.setText(desc);
    }
}
