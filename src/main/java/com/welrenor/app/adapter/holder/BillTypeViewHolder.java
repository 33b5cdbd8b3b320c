/*
 * Inflates a bill type item and keeps its check box, found under the id chkBillType, in the public
 * field rbBillType.
 */
package com.welrenor.app.adapter.holder;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.widget.CheckBox;

import com.welrenor.app.R;

public class BillTypeViewHolder extends ViewHolder {
    public CheckBox rbBillType;

    public BillTypeViewHolder(Context context, @LayoutRes int resource) {
        super(context, resource);
        rbBillType = (CheckBox) getViewById(R.id.chkBillType);
    }
}
