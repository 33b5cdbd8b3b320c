package com.welrenor.app.gui;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;

/**
 * The badge of a BadgeButton: a coloured circle of the given size with its text in white, drawn
 * with its centre at the given x (kept inside the width) and its top at y.
 */
class Badge {
    private final int size;
    private final Paint circle = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean visible;
    private String label;
    private float x;
    private float y;

    Badge(int size, int color) {
        this.size = size;
        circle.setColor(color);
        text.setColor(Color.WHITE);
        text.setTextAlign(Paint.Align.CENTER);
        text.setTextSize(size * 0.7f);
    }

    void setVisible(boolean visible) {
        this.visible = visible;
    }

    void setText(String label) {
        this.label = label;
    }

    void setPosition(int x, int y, int width) {
        this.x = Math.min(x, width - size / 2f);
        this.y = y;
    }

    void draw(Canvas canvas) {
        if (!visible) return;
        float r = size / 2f;
        canvas.drawCircle(x, y + r, r, circle);
        if (!TextUtils.isEmpty(label)) {
            canvas.drawText(label, x, y + r - (text.descent() + text.ascent()) / 2, text);
        }
    }
}
