package com.welrenor.app.gui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.welrenor.app.R;

public final class BadgeButton extends TextView {

    private Badge badge;

    public BadgeButton(Context context) {
        this(context, null);
    }

    public BadgeButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BadgeButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Attributes are read by index within R.styleable.BadgeButton, so the order of that
        // styleable's entries must match these indices: 0 text, 1 size, 2 color, 3 visible.
        final TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.BadgeButton);
        final String text = t.getString(0);
        final int badgeBackgroundColor = t.getColor(2, 0xFFEA5A49);
        // The default size is 12dp in pixels. For example, a density of 2.0 gives 24 px.
        final int size = t.getDimensionPixelSize(1, (int) (getResources().getDisplayMetrics().density * 12));
        final boolean isVisible = t.getBoolean(3, false);
        t.recycle();

        badge = new Badge(size, badgeBackgroundColor);
        badge.setVisible(isVisible);
        badge.setText(text);

        // This re-applies the XML drawableTop through setTopDrawable, so it gets bounds if none
        // were set.
        setTopDrawable(getCompoundDrawables()[1]);
    }

    /**
     * Sets the drawable to the top of field.
     * 
     * @param d
     *            A drawable that sets the top of this field.
     * @return This instance.
     */
    public BadgeButton setTopDrawable(final Drawable d) {
        // Bounds a caller already set are kept. A null drawable just clears the top slot.
        if (d != null && d.getBounds().isEmpty()) {
            // The bounds become the intrinsic size. For example, an intrinsic width of 32 and
            // height of 48 give (0, 0, 32, 48).
            d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        }
        Drawable[] ds = getCompoundDrawables();
        // The left, right and bottom drawables are kept as they are.
        setCompoundDrawables(ds[0], d, ds[2], ds[3]);
        return this;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
    }

    /**
     * Changes the badge by a particular string.
     * 
     * @param badgeText
     *            A string that sets the text.
     * @return This instance.
     */
    public BadgeButton setBadgeText(final String badgeText) {
        badge.setText(badgeText);
        // postInvalidate also works off the UI thread and redraws the new badge text.
        postInvalidate();
        return this;
    }

    /**
     * Sets whether the button show the red reminder.
     * 
     * @param s
     *            A boolean parameter: true to show the red reminder, false to hide the red reminder.
     * @return This instance.
     */
    public BadgeButton setBadgeVisible(final boolean s) {
        // postInvalidate also works off the UI thread and redraws the badge state.
        badge.setVisible(s);
        postInvalidate();
        return this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int myWidth = getMeasuredWidth();
        if (getCompoundDrawables()[1] != null) {
            final int drawableWidth = getCompoundDrawables()[1].getIntrinsicWidth();
            // The badge x is the right edge of the horizontally centered top drawable. For
            // example, a width of 100 and a drawable of 40 give 70.
            badge.setPosition(((myWidth + drawableWidth) / 2), getPaddingTop(), myWidth);
        } else {
            // Without a top drawable, the badge sits at the right edge of the first centered text
            // line.
            int lineWidth = (int) getLayout().getLineWidth(0);
            badge.setPosition(((myWidth + lineWidth) / 2), getPaddingTop(), myWidth);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // The badge is drawn after super so it paints over the text and drawables.
        super.draw(canvas);
        badge.draw(canvas);
    }
}
