package com.welrenor.app.gui;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of FlowLayout: the children that fit in its width, spaced apart; height is the tallest.
 */
class FlowRow {
    private final List<View> views = new ArrayList<>();
    private final int availableWidth;
    private final float spacing;
    private float usedWidth;
    int height;

    FlowRow(ViewGroup parent, int availableWidth, float spacing) {
        this.availableWidth = availableWidth;
        this.spacing = spacing;
    }

    void addView(View child) {
        usedWidth += (views.isEmpty() ? 0 : spacing) + child.getMeasuredWidth();
        height = Math.max(height, child.getMeasuredHeight());
        views.add(child);
    }

    boolean canAddView(View child) {
        return usedWidth + spacing + child.getMeasuredWidth() <= availableWidth;
    }

    void layoutRow(int top, int left) {
        float x = left;
        for (View view : views) {
            view.layout((int) x, top, (int) x + view.getMeasuredWidth(), top + view.getMeasuredHeight());
            x += view.getMeasuredWidth() + spacing;
        }
    }
}
