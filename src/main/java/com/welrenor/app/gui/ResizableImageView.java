/*
 * Makes an ImageView take the full offered width and a height that keeps the drawable's aspect
 * ratio. When no drawable is set, normal ImageView measuring is used instead.
 */
package com.welrenor.app.gui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ResizableImageView extends ImageView {
    public ResizableImageView(Context context) {
        super(context);
    }

    public ResizableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // [1] 获取 ImageView 所要显示的 drawable
        Drawable d = getDrawable();

        // The height spec is ignored. Example: a width of 1080 with a 540x300 drawable gives
        // ceil(1080*300/540) = 600.
        if (d != null) {
            // [2] 获取 ImageView 的宽度（对应的 xml 中的 layout_width 的值）
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // [3] 获取 drawable 的宽度
            int dw = d.getIntrinsicWidth();
            // [4] 获取 drawable 的高度
            int dh = d.getIntrinsicHeight();
            // [5] 设置 ImageView 的测量之后的宽度，高度，
            // 高度按照新的高度进行缩放
            setMeasuredDimension(width, (int) Math.ceil((float) width * (float) dh / (float) dw));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
