// Stand-in for Chris Banes' Android-PullToRefresh library (not served here): wraps a real scrolling
// view; pulling down at its start (or up at its end, in Mode.BOTH) past a threshold and letting go
// shows a loading row and calls the refresh listener, until onRefreshComplete hides the row again.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        PULL_FROM_START, BOTH
    }

    public enum AnimationStyle {
        ROTATE, FLIP
    }

    public enum State {
        RESET, PULL_TO_REFRESH, RELEASE_TO_REFRESH, REFRESHING
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /** What getLoadingLayoutProxy hands out: sets the loading rows it covers. */
    public interface ILoadingLayout {
        void setLoadingDrawable(Drawable drawable);
    }

    private static final String[] START_LABELS = {"", "下拉刷新", "松开刷新", "正在刷新…"};
    private static final String[] END_LABELS = {"", "上拉加载更多", "松开加载更多", "正在加载…"};

    private final T refreshableView;
    /** The loading rows at the start and at the end; each sits in a holder that keeps its place. */
    protected final LinearLayout headerLayout;
    protected final LinearLayout footerLayout;
    private final int touchSlop;
    private final float releaseDistance;
    private Mode mode = Mode.PULL_FROM_START;
    private State state = State.RESET;
    private boolean fromStart;
    private boolean pulling;
    private float downY;
    private OnRefreshListener<T> onRefreshListener;
    private OnRefreshListener2<T> onRefreshListener2;

    public PullToRefreshBase(Context context) {
        this(context, (AttributeSet) null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        releaseDistance = 80 * getResources().getDisplayMetrics().density;
        headerLayout = createLoadingLayout(context);
        footerLayout = createLoadingLayout(context);
        refreshableView = createRefreshableView(context, attrs);
        super.addView(refreshableView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addLoadingLayouts(wrap(headerLayout), wrap(footerLayout));
    }

    public PullToRefreshBase(Context context, Mode mode) {
        this(context);
        this.mode = mode;
    }

    public PullToRefreshBase(Context context, Mode mode, AnimationStyle style) {
        this(context, mode);
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    protected abstract boolean isReadyForPullStart();

    protected abstract boolean isReadyForPullEnd();

    /** Puts the holders of the loading rows before and after the refreshable view. */
    protected void addLoadingLayouts(View header, View footer) {
        super.addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        super.addView(footer, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Views given in a layout go into the refreshable view, as in the library. */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        ((ViewGroup) refreshableView).addView(child, index, params);
    }

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final void setMode(Mode mode) {
        this.mode = mode;
    }

    public final void setOnRefreshListener(OnRefreshListener<T> listener) {
        onRefreshListener = listener;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        onRefreshListener2 = listener;
    }

    public final ILoadingLayout getLoadingLayoutProxy(final boolean includeStart, final boolean includeEnd) {
        return new ILoadingLayout() {
            @Override
            public void setLoadingDrawable(Drawable drawable) {
                if (includeStart) ((ImageView) headerLayout.getChildAt(0)).setImageDrawable(drawable);
                if (includeEnd) ((ImageView) footerLayout.getChildAt(0)).setImageDrawable(drawable);
            }
        };
    }

    /** Hides the loading row: the caller has its new data. */
    public final void onRefreshComplete() {
        setState(State.RESET);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!isEnabled() || state == State.REFRESHING) return false;
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            pulling = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            pull(event.getY() - downY);
        }
        return pulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || state == State.REFRESHING) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                pulling = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                pull(event.getY() - downY);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pulling && state == State.RELEASE_TO_REFRESH) {
                    setState(State.REFRESHING);
                    if (onRefreshListener != null) {
                        onRefreshListener.onRefresh(this);
                    } else if (onRefreshListener2 != null) {
                        if (fromStart) onRefreshListener2.onPullDownToRefresh(this);
                        else onRefreshListener2.onPullUpToRefresh(this);
                    }
                } else if (state != State.REFRESHING) {
                    setState(State.RESET);
                }
                pulling = false;
                return true;
        }
        return false;
    }

    /** Starts a pull once the finger has moved away from a ready edge; then follows its distance. */
    private void pull(float dy) {
        if (!pulling && dy > touchSlop && isReadyForPullStart()) {
            pulling = true;
            fromStart = true;
        } else if (!pulling && dy < -touchSlop && mode == Mode.BOTH && isReadyForPullEnd()) {
            pulling = true;
            fromStart = false;
        }
        if (pulling) {
            setState((fromStart ? dy : -dy) >= releaseDistance ? State.RELEASE_TO_REFRESH : State.PULL_TO_REFRESH);
        }
    }

    private void setState(State newState) {
        state = newState;
        showRow(headerLayout, START_LABELS, newState != State.RESET && fromStart);
        showRow(footerLayout, END_LABELS, newState != State.RESET && !fromStart);
    }

    private void showRow(LinearLayout row, String[] labels, boolean shown) {
        row.setVisibility(shown ? VISIBLE : GONE);
        ((TextView) row.getChildAt(1)).setText(labels[state.ordinal()]);
    }

    private static LinearLayout createLoadingLayout(Context context) {
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        row.addView(new ImageView(context));
        TextView label = new TextView(context);
        label.setPadding(padding, 0, 0, 0);
        row.addView(label);
        row.setVisibility(GONE);
        return row;
    }

    private static FrameLayout wrap(View row) {
        FrameLayout holder = new FrameLayout(row.getContext());
        holder.addView(row, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        return holder;
    }
}
