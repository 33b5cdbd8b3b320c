/*
 * Countdown display that splits a remaining duration into two digit views each for hours, minutes
 * and seconds, plus days unless they are hidden. bind turns two timestamps into whole seconds and
 * resets the elapsed count. playTask, posted on the view's Handler, reposts itself every second
 * and redraws the time left until the count reaches that total. Attaching to a window starts the
 * ticking and detaching stops it, both through setPlaying.
 */
package com.welrenor.app.base.ui.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrenor.app.base.ui.R;
import com.welrenor.base.util.TimeUtils;

import java.util.Date;

public class KGCountDownView extends LinearLayout {
    private TextView tv_day_decade;
    private TextView tv_day_unit;
    private TextView tv_day_divider;
    private TextView tv_hour_decade;
    private TextView tv_hour_unit;
    private TextView tv_min_decade;
    private TextView tv_min_unit;
    private TextView tv_sec_decade;
    private TextView tv_sec_unit;

    /**
     * Total countdown length in whole seconds, set by bind.
     */
    private long interval = 0;
    /**
     * Seconds already elapsed; it survives a detach, so a reattached view resumes from where it
     * stopped rather than from the clock.
     */
    private int mTickCount = 0;
    private boolean isHideDay = true, isPlaying;
    private Handler mHandler = new Handler();
    private Runnable playTask = new Runnable() {
        @Override
        public void run() {
            // Post-increment compares the old count: with interval 3, the runs show 2, 1 and 0
            // seconds left, and the fourth run finds 3 < 3 false and stops without reposting.
            if (mTickCount++ < interval) {
                setTimeData((KGCountDownView.this.interval - mTickCount) * 1000);
                mHandler.postDelayed(this, 1000L);
            }
        }
    };

    public KGCountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(context, R.layout.kg_view_countdown, this);
        tv_day_decade = (TextView) findViewById(R.id.tv_day_decade);
        tv_day_unit = (TextView) findViewById(R.id.tv_day_unit);
        tv_day_divider = (TextView) findViewById(R.id.tv_day_divider);
        tv_hour_decade = (TextView) findViewById(R.id.tv_hour_decade);
        tv_hour_unit = (TextView) findViewById(R.id.tv_hour_unit);
        tv_min_decade = (TextView) findViewById(R.id.tv_min_decade);
        tv_min_unit = (TextView) findViewById(R.id.tv_min_unit);
        tv_sec_decade = (TextView) findViewById(R.id.tv_sec_decade);
        tv_sec_unit = (TextView) findViewById(R.id.tv_sec_unit);
        mHandler = new Handler();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setPlaying(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        setPlaying(false);
    }

    /**
     * Both times use yyyy-MM-dd HH:mm:ss. This resets the elapsed count and, while playing,
     * restarts the tick; whether it ticks follows attach state.
     */
    public void bind(String startTime, String endTime, boolean isHideDay) {
        this.isHideDay = isHideDay;
        Date startDate = TimeUtils.string2Date(startTime, "yyyy-MM-dd HH:mm:ss");
        Date endDate = TimeUtils.string2Date(endTime, "yyyy-MM-dd HH:mm:ss");
        // Difference in milliseconds; the first draw uses it exactly, while interval drops the
        // sub-second part, so 5500 ms gives 5 seconds.
        long s = endDate.getTime() - startDate.getTime();
        mTickCount = 0;
        interval = s / 1000;
        setTimeData(s);
        if (isPlaying) {
            // Dropping the pending tick before reposting keeps a single chain and restarts its
            // one-second phase.
            mHandler.removeCallbacks(playTask);
            mHandler.postDelayed(playTask, 1000L);
        }
    }

    private void setTimeData(long interval) {
        long betweenHour, betweenMinute, betweenDay, betweenSecond;
        long hour_decade, hour_unit, min_decade, min_unit, sec_decade, sec_unit, day_decade, day_unit;
        if (isHideDay) {
            tv_day_decade.setVisibility(View.GONE);
            tv_day_unit.setVisibility(View.GONE);
            tv_day_divider.setVisibility(View.GONE);
        } else {
            // 90061000 ms is 1 day, 1 hour, 1 minute and 1 second, drawn as 01 for days, then 01,
            // 01 and 01.
            betweenDay = (interval / (1000 * 60 * 60 * 24));
            day_decade = betweenDay / 10;
            // Same as betweenDay % 10; from 100 days up the decade view holds more than one digit,
            // so 123 days shows 12 and 3.
            day_unit = betweenDay - day_decade * 10;
            tv_day_decade.setText(String.valueOf(day_decade));
            tv_day_unit.setText(String.valueOf(day_unit));
            tv_day_decade.setVisibility(View.VISIBLE);
            tv_day_unit.setVisibility(View.VISIBLE);
            tv_day_divider.setVisibility(View.VISIBLE);
        }
        // Hours come from the remainder after whole days even when days are hidden, so 26 hours
        // with isHideDay shows 02.
        betweenHour = (interval % (1000 * 60 * 60 * 24) / (1000 * 60 * 60));
        betweenMinute = ((interval % (1000 * 60 * 60 * 24)) % (1000 * 60 * 60) / (1000 * 60));
        betweenSecond = ((interval % (1000 * 60 * 60 * 24)) % (1000 * 60 * 60) % (1000 * 60) / 1000);
        hour_decade = betweenHour / 10;
        hour_unit = betweenHour - hour_decade * 10;
        min_decade = betweenMinute / 10;
        min_unit = betweenMinute - min_decade * 10;
        sec_decade = betweenSecond / 10;
        sec_unit = betweenSecond - sec_decade * 10;
        tv_hour_decade.setText(String.valueOf(hour_decade));
        tv_hour_unit.setText(String.valueOf(hour_unit));
        tv_min_decade.setText(String.valueOf(min_decade));
        tv_min_unit.setText(String.valueOf(min_unit));
        tv_sec_decade.setText(String.valueOf(sec_decade));
        tv_sec_unit.setText(String.valueOf(sec_unit));
    }

    /**
     * Acts only on a change of state, so repeated calls never post a second chain.
     */
    public void setPlaying(boolean play) {
        if (!isPlaying && play) {
            mHandler.postDelayed(playTask, 1000L);
            isPlaying = true;
        } else if (isPlaying && !play) {
            // Clears every pending callback on this Handler, playTask included, and leaves
            // mTickCount as it is.
            mHandler.removeCallbacksAndMessages(null);
            isPlaying = false;
        }
    }

}
