package com.welrenor.app.common.extension.error;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrenor.app.base.ui.view.popup.BasePopupWindow;
import com.welrenor.app.common.R;

/**
 * 问题反馈: a sheet of the problems a page may have, led by "refresh"; the one chosen goes to the
 * ErrorClickListener.
 */
public class ErrorPopupWindow extends BasePopupWindow {

    public interface ErrorClickListener {
        void onItemClick(String item);
    }

    private ErrorClickListener errorClickListener;

    public ErrorPopupWindow(Context context) {
        super(context);
        setContentView(R.layout.error_popup_view);
        LinearLayout llItems = findViewById(R.id.ll_error_items);
        for (final String item : context.getResources().getStringArray(R.array.error_items)) {
            TextView tvItem = (TextView) LayoutInflater.from(context).inflate(R.layout.error_popup_item, llItems, false);
            tvItem.setText(item);
            tvItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (errorClickListener != null) errorClickListener.onItemClick(item);
                }
            });
            llItems.addView(tvItem);
        }
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setErrorClickListener(ErrorClickListener listener) {
        errorClickListener = listener;
    }

    /** The item that reloads the page instead of reporting it. */
    public String getRefreshStr() {
        return getContext().getResources().getStringArray(R.array.error_items)[0];
    }
}
