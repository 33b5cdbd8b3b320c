/*
 * Builds a horizontally scrolling strip of time tabs for the home header, plus an "all" image
 * beside it. populate rebuilds the strip from the home body and returns the pre-selected
 * timestamp. It also posts a delayed runnable that scrolls the checked tab into view. Taps on a
 * tab or on the image go through onClick, which updates the checked state and reports a TimesBean,
 * or null for the image, to the callback. The scroll listener writes the index under the current
 * scroll position into selectedIndex, and onClick resets that field to -1.
 */
package com.welrenor.app.viewgroup;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welrenor.app.R;
import com.welrenor.app.gui.KGHorizontalScrollView;
import com.welrenor.app.net.body.KGGetHomeBody;
import com.welrenor.app.net.body.bean.TimesBean;
import com.welrenor.app.util.DisplayUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

public class KGHeaderTimes extends RelativeLayout implements View.OnClickListener {

    private static String TAG = KGHeaderTimes.class.getSimpleName();

    LinearLayout tabContainer;
    TimesCallback callback;
    /**
     * -1 until the strip scrolls. After that it holds indexForScrollX's result, and any click sets
     * it back to -1.
     */
    int selectedIndex = -1;
    private ImageView allImage;
    private KGHorizontalScrollView scrollView;
    /**
     * One fifth of the display width. It is used for every tab and for the spacer cells, so five
     * slots span the screen.
     */
    private int tabWidth;

    public KGHeaderTimes(Context context) {
        super(context);
        init();
    }

    public KGHeaderTimes(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public KGHeaderTimes(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    public void onClick(View v) {
        selectedIndex = -1;
        if (v.getId() == R.id.image) {
            if (callback != null) {
                // The "all" image reports null, and it leaves the tabs' checked state as it is.
                callback.onTimeSelected(null);
            }
        } else {
            // Spacer cells are plain Views and are skipped. Only the tapped tab is checked, and
            // each tab carries its TimesBean as its tag from populate.
            for (int i = 0; i < tabContainer.getChildCount(); ++i) {
                if (tabContainer.getChildAt(i) instanceof KGTab) {
                    KGTab tab = (KGTab) tabContainer.getChildAt(i);
                    if (tab == v) {
                        tab.setChecked(true);
                        scrollToCheckedFromFirst();
                        if (callback != null) {
                            callback.onTimeSelected((TimesBean) tab.getTag());
                        }
                    } else {
                        tab.setChecked(false);
                    }
                }
            }
        }
    }

    public void setCallback(TimesCallback callback) {
        this.callback = callback;
    }

    void init() {
        inflate(getContext(), R.layout.kg_home_header_times, this);

        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        // With a 1080 px wide display, each slot is 216 px.
        this.tabWidth = wm.getDefaultDisplay().getWidth() / 5;

        this.allImage = (ImageView) findViewById(R.id.image);
        this.scrollView = (KGHorizontalScrollView) findViewById(R.id.scrollView);
        this.scrollView.setOnScrollChangeListener(new TimesScrollListener(this));
        this.tabContainer = (LinearLayout) findViewById(R.id.timesContainer);
        this.allImage.setOnClickListener(this);
    }

    /**
     * Adds up child widths until the sum passes scrollX, then returns the next index, held to the
     * last child. With 200 px children and scrollX 450, the sums run 200, 400 and 600, so the
     * result is 3. If no sum passes scrollX, the result is 0. Widths are measured widths, so the
     * result only means something after layout.
     */
    int indexForScrollX(int scrollX) {
        int selectedIndex = 0;
        int childCount = this.tabContainer.getChildCount();
        int tabsWidth = 0;
        int childWidth;
        for (int i = 0; i < childCount; i++) {
            View child = this.tabContainer.getChildAt(i);
            childWidth = child.getMeasuredWidth();
            tabsWidth += childWidth;
            if (tabsWidth > scrollX) {
                selectedIndex = i + 1;
                if (i + 1 >= childCount) {
                    selectedIndex = childCount - 1;
                }
                break;
            }
        }
        return selectedIndex;
    }

    public void clearChecked() {
        for (int i = 0; i < tabContainer.getChildCount(); ++i) {
            if (tabContainer.getChildAt(i) instanceof KGTab) {
                KGTab tab = (KGTab) tabContainer.getChildAt(i);
                tab.setChecked(false);
            }
        }
    }

    /**
     * positions 调整
     */
    void scrollToCheckedFromSecond() {
        // Starts at child 2, so the leading spacer and the first real tab never cause a scroll. A
        // checked tab at child i scrolls the strip to child i-1's left edge, so the tab sits one
        // slot in. For example, i = 3 gives 2 × tabWidth.
        for (int i = 2; i < tabContainer.getChildCount(); ++i) {
            if (tabContainer.getChildAt(i) instanceof KGTab) {
                KGTab tab = (KGTab) tabContainer.getChildAt(i);
                if (tab.isChecked()) {
                    this.scrollView.smoothScrollTo((i - 1) * this.tabWidth, 0);
                    break;
                }
            }
        }
    }

    void scrollToCheckedFromFirst() {
        // Like scrollToCheckedFromSecond, but the first real tab at child 1 is also matched, and
        // it scrolls to 0.
        for (int i = 1; i < tabContainer.getChildCount(); ++i) {
            if (tabContainer.getChildAt(i) instanceof KGTab) {
                KGTab tab = (KGTab) tabContainer.getChildAt(i);
                if (tab.isChecked()) {
                    this.scrollView.smoothScrollTo((i - 1) * this.tabWidth, 0);
                    break;
                }
            }
        }
    }

    /**
     * Returns the timestamp of the time whose select is 1. If several are marked, the last one
     * wins. It returns 0 if none is marked.
     */
    public int populate(KGGetHomeBody body) {

        int currentTime = 0;

        // One LayoutParams object is shared by all the tabs, each a fixed slot wide and full
        // height.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(this.tabWidth, ViewGroup.LayoutParams.MATCH_PARENT);

        // Clears tabs and spacers from any earlier populate before rebuilding.
        tabContainer.removeAllViews();

        /**
         * 加载all图片
         */
        ImageLoader.getInstance().displayImage(
                body.getHot_pic(),
                new ImageViewAware(allImage, false),
                DisplayUtils.getImageLoaderDisplayImageOptions());

        // The leading spacer puts the time at list index k at child k+1. The scroll and index code
        // relies on that offset.
        View dummyCell = new View(getContext());
        dummyCell.setLayoutParams(new ViewGroup.LayoutParams(this.tabWidth, ViewGroup.LayoutParams.MATCH_PARENT));
        tabContainer.addView(dummyCell);

        for (TimesBean time : body.getTimes()) {

            KGTab tab = new KGTab(getContext());

            tab.setLayoutParams(layoutParams);
            tab.setGravity(Gravity.CENTER);
            tab.setAutoTextSize(true);
            tab.setTimes(time.getTime_str(), time.getTime_desc());
            tab.setChecked(time.getSelect() == 1);
            tab.setOnClickListener(this);
            tab.setTag(time);

            if (time.getSelect() == 1) {
                currentTime = time.getTimestamp();
            }

            tabContainer.addView(tab);

        }

        /**
         * 添加dummy cell
         */
        for (int i = 0; i < 2; ++i) {
            View inner = new View(getContext());
            inner.setLayoutParams(new ViewGroup.LayoutParams(this.tabWidth, ViewGroup.LayoutParams.MATCH_PARENT));
            tabContainer.addView(inner);
        }

        // Handler() ties to the calling thread's Looper, so populate must run on a thread that has
        // one. The 500 ms delay lets the new tabs lay out before scrollToCheckedFromSecond runs.
        Handler handler = new Handler();
        TimesScrollRunnable runnable = new TimesScrollRunnable(this);
        handler.postDelayed(runnable, 500);

        return currentTime;

    }

    /** Told of the time chosen: its TimesBean, null for the "all" image. */
    public interface TimesCallback {
        void onTimeSelected(TimesBean time);
    }

    /** A time tab: the time over its description, checked when its time is shown. */
    static class KGTab extends TextView implements Checkable {
        /**
         * Checked state is kept here, because TextView has none of its own.
         */
        private boolean checked;

        KGTab(Context context) {
            super(context);
        }

        void setAutoTextSize(boolean auto) {
            // Uniform auto-size lets the two-line label shrink to fit the fixed slot width.
            setAutoSizeTextTypeWithDefaults(auto ? AUTO_SIZE_TEXT_TYPE_UNIFORM : AUTO_SIZE_TEXT_TYPE_NONE);
        }

        void setTimes(String time, String desc) {
            setText(time + "\n" + desc);
        }

        @Override
        public void setChecked(boolean checked) {
            this.checked = checked;
            // Checked tabs are white on red, and unchecked tabs are dark gray on a transparent
            // background.
            setTextColor(checked ? Color.WHITE : Color.DKGRAY);
            setBackgroundColor(checked ? Color.rgb(229, 57, 53) : Color.TRANSPARENT);
        }

        @Override
        public boolean isChecked() {
            return checked;
        }

        @Override
        public void toggle() {
            setChecked(!checked);
        }
    }

    /** Keeps the index of the tab under the strip's scroll position. */
    static class TimesScrollListener implements OnScrollChangeListener {
        private final KGHeaderTimes owner;

        TimesScrollListener(KGHeaderTimes owner) {
            this.owner = owner;
        }

        @Override
        public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            // Only records the index. It never changes which tab is checked.
            owner.selectedIndex = owner.indexForScrollX(scrollX);
        }
    }

    /** Brings the checked tab into view once the new tabs are laid out. */
    static class TimesScrollRunnable implements Runnable {
        private final KGHeaderTimes owner;

        TimesScrollRunnable(KGHeaderTimes owner) {
            this.owner = owner;
        }

        @Override
        public void run() {
            owner.scrollToCheckedFromSecond();
        }
    }
}
