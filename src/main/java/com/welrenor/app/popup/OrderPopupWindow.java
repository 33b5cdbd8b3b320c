/*
 * Order action popup built from popup_order. Clicks on the delete, detail and close views all
 * reach the one onClick. Delete and detail each dismiss the popup first, then pass the same
 * clicked view to the listener the caller registered. Close only dismisses. Listeners are read
 * only when a click happens, so they can be set any time before that.
 */
package com.welrenor.app.popup;

import android.content.Context;
import android.view.View;

import com.welrenor.app.R;

public class OrderPopupWindow extends BasePopupWindow implements View.OnClickListener {

    View.OnClickListener onDeleteClickListener;
    View.OnClickListener onDetailClickListener;

    public void setOnDeleteClickListener(View.OnClickListener onDeleteClickListener) {
        this.onDeleteClickListener = onDeleteClickListener;
    }

    public void setOnDetailClickListener(View.OnClickListener onDetailClickListener) {
        this.onDetailClickListener = onDetailClickListener;
    }

    public OrderPopupWindow(Context context) {
        super(context);
        setContentView(R.layout.popup_order);

        findViewById(R.id.btnDel).setOnClickListener(this);
        findViewById(R.id.btnDetail).setOnClickListener(this);

        findViewById(R.id.ivClose).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ivClose:
                dismiss();
                break;
                case R.id.btnDel:
                    dismiss();
                    // With no delete listener set, the button only closes the popup; the detail
                    // branch below works the same way.
                    if (onDeleteClickListener != null) {
                        onDeleteClickListener.onClick(v);
                    }
                    break;
            case R.id.btnDetail:
                dismiss();
                if (onDetailClickListener != null) {
                    onDetailClickListener.onClick(v);
                }
                break;
            default:
                break;
        }
    }
}
