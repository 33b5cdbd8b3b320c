/*
 * Builds a TextView for each tag with non-empty text and arranges them in rows, wrapping when the
 * next tag would pass the container width. setTags rebuilds the children, and onMeasure measures
 * them and sets their final positions through layoutRows, so onLayout has nothing left to do. Each
 * tag gets a rounded background filled with its background color and outlined in its text color.
 */
package com.welrenor.app.gui;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welrenor.app.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 对标签的绘制，支持自动换行
 *
 */
public class KGTypeGroup extends ViewGroup {
    static final String TAG = KGTypeGroup.class.getSimpleName();
    // 容器大小
    private int containerWidth;
    private int containerHeight;

    // 换行方式，一行写多个
    private int topBorder = 10;
    /**
     * When positive, replaces topBorder as the gap above each wrapped row after the first child.
     */
    private int secondBorderVer = 0;
    private int leftOffset = 0;
    // tag间距与内边距
    private int viewBorder = 10;
    private int tagPaddingHorizontal = 10;
    private int tagPaddingVertical = 5;

    List<TagInfo> tags = new ArrayList<TagInfo>();

    /**
     * Creates a new empty instance.
     *
     * @param context Context to create this TypeGroup inside.
     */
    public KGTypeGroup(Context context) {
        super(context);
    }

    public KGTypeGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KGTypeGroup(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setViewBorder(int pixelSize) {
        viewBorder = pixelSize;
    }

    public void setSecondBorderVer(int px) {
        secondBorderVer = px;
    }

    @Override
    protected void onLayout(boolean b, int i, int i2, int i3, int i4) {
        // children are laid out in onMeasure
    }

    public List<TagInfo> getTags() {
        return tags;
    }

    public void setTags(List<TagInfo> tags) {
        Log.d(TAG, "setTags");
        this.tags = tags;
        invalidate();
        // Old views are removed first, so repeated calls do not stack tags.
        removeAllViews();
        if (tags != null) {
            addTagViews();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // Width is always the spec size, even under AT_MOST or UNSPECIFIED, so rows wrap against
        // whatever width the parent offers.
        containerWidth = MeasureSpec.getSize(widthMeasureSpec);
        containerHeight = MeasureSpec.getSize(heightMeasureSpec);

        //measure children
        measureChildren(widthMeasureSpec, heightMeasureSpec);

        //layout children and calc parent desired height

        int desiredHeight = layoutRows(0, topBorder);

        //save size values & finish

        int resolvedWidth;
        int resolvedHeight;

        resolvedWidth = containerWidth;
        if (heightMode == MeasureSpec.EXACTLY) {
            resolvedHeight = containerHeight;
        } else {
            resolvedHeight = desiredHeight;
        }

        setMeasuredDimension(resolvedWidth, resolvedHeight);
    }

    /**
     * Places the children in order and returns the total height; x is the current child's right
     * edge and y the current row's bottom. Example with containerWidth 200, viewBorder 10,
     * secondBorderVer 0 and three 80x30 tags: the first gets x=80 and y=40, at (0,10,80,40); the
     * second gets x=170, and 170+10 ≤ 200, so it sits at (90,10,170,40); the third gets x=260, and
     * 270 > 200, so y becomes 80 and x resets to 80, at (0,50,80,80); the result is 90.
     */
    private int layoutRows(int startX, int startY) {
        int x = startX;
        int y = startY;
        View view;
        int viewWidth;
        int viewHeight;

        for (int i = 0; i < getChildCount(); i++) {
            view = getChildAt(i);
            viewWidth = view.getMeasuredWidth();
            viewHeight = view.getMeasuredHeight();
            x += viewWidth;
            if (i > 0) {
                x += viewBorder;
            }
            // The first child sets the first row's bottom and discards startY, which leaves
            // viewBorder of space above the row.
            if (i == 0) {
                y = viewHeight + viewBorder;
            }
            // viewBorder acts as a right margin here, and a new row's bottom drops by the height
            // of the child that starts it, not the tallest child in the previous row.
            if (x + leftOffset + viewBorder > containerWidth) {
                if (secondBorderVer <= 0) {
                    y += topBorder + viewHeight;
                }
                if (i > 0 && secondBorderVer > 0) {
                    y += secondBorderVer + viewHeight;
                }
                x = viewWidth;
                view.layout(x - viewWidth + leftOffset, y - viewHeight, x + leftOffset, y);
            } else {
                view.layout(x - viewWidth + leftOffset, y - viewHeight, x + leftOffset, y);
            }
        }

        // viewBorder is added as a bottom margin; with no children the result is viewBorder +
        // topBorder = 20.
        return viewBorder + y;
    }

    private void addTagViews() {

        for (int i = 0; i < tags.size(); i++) {
            TagInfo tag = tags.get(i);
            // Null or empty text makes no view, so child indexes can lag behind tag indexes.
            if (!TextUtils.isEmpty(tag.text)) {
                LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                TextView textView = new TextView(getContext());
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, getResources().getInteger(2131427333));
                textView.setLayoutParams(layoutParams);
                textView.setBackground(
                        createTagBackground(
                                tag.backgroundColor,
                                tag.textColor));
                textView.setTextColor(tag.textColor);
                textView.setText(tag.text);
                textView.setPadding(tagPaddingHorizontal, tagPaddingVertical, tagPaddingHorizontal, tagPaddingVertical);
                addView(textView);
            }
        }
        postInvalidate();
    }

    public GradientDrawable createTagBackground(int backgroundColor, int strokeColor) {
        int strokeWidth = DisplayUtils.dpToPx(getContext(), 0.5f);
        int roundRadius = DisplayUtils.dpToPx(getContext(), 2.0f);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(backgroundColor);
        drawable.setStroke(strokeWidth, strokeColor);
        drawable.setCornerRadius(roundRadius);
        return drawable;
    }

}
