package com.welrenor.app.gui;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.welrenor.app.R;
import com.welrenor.app.util.DisplayUtils;

import java.util.List;

/**
 * A row of titles that scrolls sideways; one is checked, a tap checks another and reports it.
 */
public class KGHorizontalListView extends HorizontalScrollView {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final LinearLayout row;

    public KGHorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        row = new LinearLayout(context);
        addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setItems(List<String> titles, int checked, final OnItemClickListener listener) {
        row.removeAllViews();
        int padding = DisplayUtils.dpToPx(getContext(), 12);
        for (int i = 0; i < titles.size(); i++) {
            final int position = i;
            CheckedTextView item = new CheckedTextView(getContext());
            item.setText(titles.get(i));
            item.setGravity(Gravity.CENTER);
            item.setPadding(padding, 0, padding, 0);
            item.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.selector_text_red));
            item.setChecked(i == checked);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (int j = 0; j < row.getChildCount(); j++) {
                        ((CheckedTextView) row.getChildAt(j)).setChecked(j == position);
                    }
                    listener.onItemClick(position);
                }
            });
            row.addView(item, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
    }
}
