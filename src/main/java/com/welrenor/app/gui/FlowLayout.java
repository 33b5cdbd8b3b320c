/*
 * Arranges children left to right and starts a new row when the current row cannot take the next
 * child, grouping them in FlowRow objects. onMeasure rebuilds the row list from scratch and sums
 * the row heights plus vertical spacing. onLayout then walks that same list, so it relies on
 * onMeasure having run with the current children. The measured width is always the full width from
 * the spec, while the height grows with the number of rows.
 */
package com.welrenor.app.gui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.welrenor.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 具有换行功能的线性布局.
 * 
 */
public class FlowLayout extends ViewGroup {

    private List<FlowRow> rows = new ArrayList<FlowRow>();
    private FlowRow currentRow;

    // 容器可用宽度，去掉padding值
    private int availableWidth;
    // 水平方向单位间距
    private float horizontalSpacing;
    // 竖直方向单位间距
    private float verticalSpacing;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout);
        // Spacing is read from index 0 and 1 of the FlowLayout styleable and defaults to 0 when
        // the attribute is absent.
        horizontalSpacing = a.getDimension(0, 0.0f);
        verticalSpacing = a.getDimension(1, 0.0f);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Rows are rebuilt on each measure pass; clearing here keeps rows from an earlier pass
        // from being laid out again.
        rows.clear();
        currentRow = null;

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        int width = 0;
        int height = 0;

        // Example: a width of 400 with padding 16 on each side leaves 368 for the rows.
        availableWidth = widthSize - getPaddingLeft() - getPaddingRight();

        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);

            // The first child always starts a row, even if it is wider than availableWidth. A
            // later child joins the current row only if FlowRow.canAddView accepts it; otherwise
            // it opens a new row.
            if (currentRow == null) {
                currentRow = new FlowRow(this, availableWidth, horizontalSpacing);
                currentRow.addView(child);
                rows.add(currentRow);
            } else {
                if (currentRow.canAddView(child)) {
                    currentRow.addView(child);
                } else {
                    currentRow = new FlowRow(this, availableWidth, horizontalSpacing);
                    currentRow.addView(child);
                    rows.add(currentRow);
                }
            }
        }

        width = widthSize;

        height = getPaddingTop() + getPaddingBottom();
        for (int i = 0; i < rows.size(); i++) {
            FlowRow row = rows.get(i);
            height += row.height;
        }

        // Spacing goes only between rows: three rows of height 40 with spacing 8 and no padding
        // give 120 + 2 * 8 = 136, and zero rows add nothing because of Math.max.
        height += Math.max(0, rows.size() - 1) * verticalSpacing;

        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        for (int i = 0; i < rows.size(); i++) {
            FlowRow row = rows.get(i);
            // Each row places its children from this top and the left padding. Spacing is skipped
            // after the last row, matching the height computed in onMeasure.
            row.layoutRow(top, left);
            top += row.height;
            if (i != rows.size() - 1) {
                top += verticalSpacing;
            }

        }
    }
}
