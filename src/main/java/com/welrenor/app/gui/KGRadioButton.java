/*
 * RadioButton whose four compound drawables can be given in XML, each with its own width and
 * height in pixels. The constructors that take attributes read them in initAttributes, then pass
 * the resulting drawables through the overridden setCompoundDrawablesWithIntrinsicBounds, which
 * sizes each drawable before installing it. The one-argument constructor reads nothing, so all
 * sizes stay 0 and the override falls back to each drawable's own size.
 */
package com.welrenor.app.gui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RadioButton;

import com.welrenor.app.R;

public class KGRadioButton extends RadioButton {

    /**
     * Set from the PengRadioButton drawable attributes; null when the attribute is absent.
     */
    Drawable topDrawable;
    Drawable bottomDrawable;
    Drawable leftDrawable;
    Drawable rightDrawable;
    /**
     * Target sizes in pixels; 0 or below means use the drawable's intrinsic width or minimum
     * height instead.
     */
    int topWidth;
    int topHeight;
    int bottomWidth;
    int bottomHeight;
    int rightWidth;
    int rightHeight;
    int leftWidth;
    int leftHeight;

    public KGRadioButton(Context context) {
        super(context);
    }

    public KGRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        initAttributes(context, attrs);
    }

    public KGRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }


    void initAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            // Each size is already in pixels and is rounded by adding 0.5 before truncation.
            // For example, 40.5 becomes 40.
            TypedArray a = context.obtainStyledAttributes(
                    attrs, R.styleable.PengRadioButton);
            // Only attributes actually present are visited, so any side without a size attribute
            // keeps 0.
            int count = a.getIndexCount();
            for (int i = 0; i < count; i++) {
                int attr = a.getIndex(i);
                switch (attr) {
                    case R.styleable.PengRadioButton_top_width:
                        topWidth = (int) (a.getDimension(attr, 20) + .5f);
                        break;
                    case R.styleable.PengRadioButton_top_height:
                        topHeight = (int) (a.getDimension(attr, 20) + .5f);
                        break;
                    case R.styleable.PengRadioButton_bottom_width:
                        bottomWidth = (int) (a.getDimension(attr, 20) + .5f);
                        break;
                    case R.styleable.PengRadioButton_bottom_height:
                        bottomHeight = (int) (a.getDimension(attr, 20) + .5f);
                        break;
                    case R.styleable.PengRadioButton_right_width:
                        rightWidth = (int) (a.getDimension(attr, 20) + .5f);
                        break;
                    case R.styleable.PengRadioButton_right_height:
                        rightHeight = (int) (a.getDimension(attr, 20) + .5f);
                        break;
                    case R.styleable.PengRadioButton_left_width:
                        leftWidth = (int) (a.getDimension(attr, 20) + .5f);
                        break;
                    case R.styleable.PengRadioButton_left_height:
                        leftHeight = (int) (a.getDimension(attr, 20) + .5f);
                        break;
                    case R.styleable.PengRadioButton_top_drawable:
                        topDrawable = a.getDrawable(attr);
                        break;
                    case R.styleable.PengRadioButton_bottom_drawable:
                        bottomDrawable = a.getDrawable(attr);
                        break;
                    case R.styleable.PengRadioButton_right_drawable:
                        rightDrawable = a.getDrawable(attr);
                        break;
                    case R.styleable.PengRadioButton_left_drawable:
                        leftDrawable = a.getDrawable(attr);
                        break;
                }
            }

            a.recycle();

            // Drawables already installed on the view are kept for any side with no custom
            // drawable; array order is left, top, right, bottom.
            Drawable[] current = getCompoundDrawables();
            setCompoundDrawablesWithIntrinsicBounds(leftDrawable != null ? leftDrawable : current[0],
                    topDrawable != null ? topDrawable : current[1],
                    rightDrawable != null ? rightDrawable : current[2],
                    bottomDrawable != null ? bottomDrawable : current[3]);
        }

    }


    /**
     * Sets each non-null drawable's bounds from the configured size, falling back one dimension at
     * a time, then installs them with setCompoundDrawables so those bounds are used as given.
     * Example: leftWidth 48, leftHeight 0, and a drawable with intrinsic width 24 and minimum
     * height 24 give bounds 0, 0, 48, 24. Outside callers go through this too, so the configured
     * sizes also apply to drawables set later.
     */
    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(Drawable left, Drawable top, Drawable right, Drawable bottom) {


        if (null != left) {
            left.setBounds(0, 0, leftWidth <= 0 ? left.getIntrinsicWidth() : leftWidth, leftHeight <= 0 ? left.getMinimumHeight() : leftHeight);
        }
        if (null != right) {
            right.setBounds(0, 0, rightWidth <= 0 ? right.getIntrinsicWidth() : rightWidth, rightHeight <= 0 ? right.getMinimumHeight() : rightHeight);
        }
        if (null != top) {
            top.setBounds(0, 0, topWidth <= 0 ? top.getIntrinsicWidth() : topWidth, topHeight <= 0 ? top.getMinimumHeight() : topHeight);
        }
        if (null != bottom) {
            bottom.setBounds(0, 0, bottomWidth <= 0 ? bottom.getIntrinsicWidth() : bottomWidth, bottomHeight <= 0 ? bottom.getMinimumHeight() : bottomHeight);
        }

        setCompoundDrawables(left, top, right, bottom);

    }
}
