/*
 * ViewGroup that lays out tag views in rows that wrap at its measured width. It is filled in one
 * of two ways: setTags builds plain TextViews from TagInfo text and colors, and setupSalePlans
 * builds checkable CheckedTextViews from a product's sale plans. Each sale-plan view keeps its
 * plan as its tag and shares a click listener that keeps one view checked and reports the plan to
 * the OnProductClickListener. All positioning happens in onMeasure through layoutChildren, so
 * onLayout does nothing.
 */
package com.welrenor.app.gui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.text.TextUtils.TruncateAt;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.welrenor.app.R;
import com.welrenor.app.net.body.KGGetProductListByClassifyBody;
import com.welrenor.app.net.body.bean.SalePlansBean;
import com.welrenor.app.util.DisplayUtils;
import com.welrenor.app.viewgroup.OnProductClickListener;

import java.util.ArrayList;
import java.util.List;

public class KGTagGroup extends ViewGroup {

    /**
     * firstRowGap is the gap between rows. viewBorder is the horizontal gap between tags and also
     * the margin above the first row and below the last.
     */
    private int firstRowGap = 10;
    private int secondRowGap = 0;
    private int startOffset = 0;
    private int viewBorder = 10;
    private int parentWidth;
    private int parentHeight;
    static final String TAG = KGTagGroup.class.getSimpleName();

    List<TagInfo> tags = new ArrayList<>();
    private OnProductClickListener productClickListener;

    /**
     * Inner padding of each tag in pixels. It starts at raw 10 and 5; setupSalePlans replaces
     * these with 10dp and 5dp converted, and setTags then uses those values too.
     */
    private int paddingHorizontal = 10;
    private int paddingVertical = 5;
    /**
     * The one checked sale-plan view, or null; OnTagClickListener reads and replaces it.
     */
    CheckedTextView selectedView = null;

    public KGTagGroup(Context context) {
        super(context);
    }

    public KGTagGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KGTagGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setViewBorder(int loc) {
        this.viewBorder = loc;
    }

    /**
     * Also sets the gap added to y on a wrap in layoutChildren when positive; it applies at the
     * next measure pass.
     */
    public void setSecondBorderVer(int gap) {
        this.secondRowGap = gap;
    }

    // Children are positioned during measurement
    @Override
    protected void onLayout(boolean b, int i, int i1, int i2, int i3) {

    }


    public List<TagInfo> getTags() {
        return tags;
    }

    public void setTags(List<TagInfo> tags) {
        Log.d(TAG, "setTags");

        // The list is stored as given, then every child is replaced with a fresh view built from
        // it.
        this.tags = tags;
        invalidate();

        removeAllViews();
        renderTags();
    }

    @Override
    protected void onMeasure(int wSpec, int hSpec) {
        int wMode = MeasureSpec.getMode(wSpec);
        int hMode = MeasureSpec.getMode(hSpec);
        parentWidth = MeasureSpec.getSize(wSpec);
        parentHeight = MeasureSpec.getSize(hSpec);

        measureChildren(wSpec, hSpec);

        // The y argument is overwritten at the first child, so it shows only when there are no
        // children: the height is then firstRowGap plus viewBorder, 20 with the defaults.
        int nh = layoutChildren(0, firstRowGap);

        // Under AT_MOST or UNSPECIFIED the computed height is used unclamped; the width is always
        // the spec size.
        int rh = hMode == MeasureSpec.EXACTLY ? parentHeight : nh;
        setMeasuredDimension(parentWidth, rh);
    }

    // Places children in rows and returns the resulting height
    private int layoutChildren(int x, int y) {

        // x is the right edge of the last placed child and y the bottom of the current row.
        // Example with width 300, viewBorder 10, gaps 10 and 0, and three 100x30 children: the
        // first ends at x 100 and y 40 and is placed at 0..100; the second reaches x 210, passes
        // 220 <= 300 and takes 110..210; the third reaches 320, fails 330 > 300, wraps with y 80
        // and takes 0..100 at 50..80. The method returns 90.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int cW = child.getMeasuredWidth();
            int cH = child.getMeasuredHeight();
            x += cW;
            if (i > 0) {
                x += viewBorder;
            }
            if (i == 0) {
                y = cH + viewBorder;
            }

            // The check leaves viewBorder free at the right. On a wrap, the first child moves down
            // only when secondRowGap is not positive; later children move down by secondRowGap if
            // positive, else firstRowGap, plus their own height.
            if (x + startOffset + viewBorder > parentWidth) {
                x = 0;
                if (i == 0 && secondRowGap <= 0) {
                    y += firstRowGap + cH;
                }
                if (i > 0) {
                    y += (secondRowGap > 0 ? secondRowGap : firstRowGap) + cH;
                }

                child.layout(x + startOffset, y - cH, x + cW + startOffset, y);
                x += cW;
            } else {
                child.layout(x - cW + startOffset, y - cH, x + startOffset, y);
            }
        }
        // Adds the bottom margin below the last row.
        y += viewBorder;
        return y;
    }

    public void resetState() {
    }

    private void renderTags() {
        for (int i = 0; i < tags.size(); i++) {
            TagInfo t = tags.get(i);

            // Tags with empty text are skipped and create no view.
            if (!TextUtils.isEmpty(t.text)) {
                LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT);

                TextView textView = new TextView(getContext());
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, getResources().getInteger(R.integer.product_tag_text_size));
                textView.setLayoutParams(params);
                GradientDrawable bg = createTagBackground(t.backgroundColor);
                textView.setBackground(bg);
                textView.setTextColor(t.textColor);
                textView.setText(t.text);
                textView.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
                addView(textView);
            }
        }

        postInvalidate();
    }

    /**
     * Unchecks the current tag without notifying productClickListener.
     */
    public void clearSelection() {
        if (selectedView != null) {
            selectedView.setChecked(false);
        }
        selectedView = null;
    }

    public boolean setupSalePlans(KGGetProductListByClassifyBody productBody) {

        removeAllViews();

        paddingHorizontal = DisplayUtils.dpToPx(getContext(), 10);
        paddingVertical = DisplayUtils.dpToPx(getContext(), 5);

        // A null plan list counts as empty.
        int denom = productBody.getSale_plans() == null ? 0 : productBody.getSale_plans().size();
        for (int i = 0; i < denom; i++) {

            SalePlansBean sp = productBody.getSale_plans().get(i);


            // Plans without a title get no view, so child positions may not match plan positions;
            // each view carries its plan as its tag instead.
            if (!TextUtils.isEmpty(sp.getTitle())) {
                LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT);

                CheckedTextView textView = new CheckedTextView(getContext());
                ColorStateList stateList = ContextCompat.getColorStateList(getContext(), R.color.selector_text_red);
                textView.setTextColor(stateList);
                textView.setText(sp.getTitle());
                textView.setGravity(Gravity.CENTER);
                textView.setBackgroundResource(R.drawable.tag_selector);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, getResources().getInteger(2131427333));
                textView.setLayoutParams(params);
                textView.setMaxLines(1);
                textView.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
                textView.setEllipsize(TruncateAt.END);
                textView.setTag(sp);
                textView.setOnClickListener(new OnTagClickListener(this));
                addView(textView);
            }
        }
        postInvalidate();
        return true;
    }

    /**
     * The fill comes from the argument; the stroke color is fixed.
     */
    public GradientDrawable createTagBackground(int albumColor) {
        int strokeWidth = DisplayUtils.dpToPx(getContext(), 1);// 1dp边框
        int roundRadius = DisplayUtils.dpToPx(getContext(), 2); // 2dp圆角

        GradientDrawable gd = new GradientDrawable();// 创建drawable
        gd.setColor(albumColor);
        gd.setStroke(strokeWidth, ContextCompat.getColor(getContext(), R.color.colorBorder));
        gd.setCornerRadius(roundRadius);
        return gd;

    }

    public void setOnProductClickListener(OnProductClickListener productClickListener) {
        this.productClickListener = productClickListener;
    }

    /**
     * Static nested class: it reaches the group's private listener and selection only through the
     * group reference it is given.
     */
    static class OnTagClickListener implements OnClickListener {
        private KGTagGroup tagGroup;

        public OnTagClickListener(KGTagGroup tagGroup) {
            this.tagGroup = tagGroup;
        }

        @Override
        public void onClick(View v) {
            // Without a listener a click changes nothing, not even the checked state. Otherwise
            // the previous tag is unchecked first so only one stays checked, and the plan attached
            // in setupSalePlans is reported.
            if (this.tagGroup.productClickListener != null) {
                if (tagGroup.selectedView != null) {
                    tagGroup.selectedView.setChecked(false);
                }

                tagGroup.selectedView = (CheckedTextView) v;
                tagGroup.selectedView.setChecked(true);

                this.tagGroup.productClickListener.onPlanSelected((SalePlansBean) tagGroup.selectedView.getTag());
            }
        }
    }

}
