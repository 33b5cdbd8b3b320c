/*
 * Shows the sales header: a title, a description and a ticking time, all pushed through a
 * data-bound layout. bindData picks one of two modes from the home body and starts a per-second
 * CountDownTimer. The timer writes the remaining time back into the same binding on each tick. The
 * binding's nextRound flag, set before the timer starts, decides which time format each tick uses.
 * Only one timer is kept, and it is replaced on every bind.
 */
package com.welrenor.app.viewgroup;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.welrenor.app.R;
import com.welrenor.app.databinding.SalesHeaderBinding;
import com.welrenor.app.net.body.KGGetHomeBody;

public class KGHeaderSales extends RelativeLayout {

    /**
     * The one running timer. It is replaced on each bindData and is null after cancelCountDown.
     */
    private SalesCountDownTimer countDownTimer;

    SalesHeaderBinding binding;

    public KGHeaderSales(Context context) {
        super(context);
        initBinding();
    }

    public KGHeaderSales(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBinding();
    }

    public KGHeaderSales(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBinding();
    }

    private void initBinding() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.kg_home_header_sales, this, true);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        binding.container.setVisibility(visibility);
    }

    public void bindData(KGGetHomeBody body) {

        // Stops the previous timer first, so that two timers never write into the same time field.
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }

        binding.setTitle(body.getSale_title_new());
        // The "next" flag means a round is still to come: the countdown is in seconds and the time
        // shows as hh:mm:ss. Any other flag counts to the season end and shows as dhhmmss.
        if ("next".equals(body.getThis_time_flag())) {
            binding.setTime("00:00:00");
            binding.setNextRound(true);
            binding.setDesc(body.getCount_desc());
            // The server values are in seconds, and CountDownTimer wants milliseconds, so 3600
            // becomes 3,600,000.
            startCountDown(body.getCountdown() * 1000L);
        } else {
            // Placeholder of seven digits, one for days and two each for hours, minutes and
            // seconds, matching the width of the format onTick writes for this mode.
            binding.setTime("0000000");
            binding.setNextRound(false);
            binding.setDesc(body.getSale_desc_new());
            startCountDown(body.getEnd_season_time() * 1000L);
        }

    }

    private void startCountDown(long millisInFuture) {
        // Ticks once a second, and the owner is passed in so that the static timer can reach the
        // binding.
        countDownTimer = new SalesCountDownTimer(this, millisInFuture, 1000L);
        countDownTimer.start();
    }

    /**
     * Stops the countdown and drops it, so a later call does nothing until bindData starts a new
     * one.
     */
    public void cancelCountDown() {
        if (null != countDownTimer) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /** Counts the header's time down each second: hh:mm:ss to the next round, dhhmmss to the round's end. */
    static class SalesCountDownTimer extends CountDownTimer {
        private final KGHeaderSales owner;

        SalesCountDownTimer(KGHeaderSales owner, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.owner = owner;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // For 90061 ms left, seconds is 90, hours is 0 and minutes is 1. Next-round mode shows
            // "00:01:30", because its hour part is not wrapped at 24, so 25 hours shows as "25".
            // The other mode shows days, then hours mod 24, then minutes and seconds, so 90061
            // seconds reads "1010101".
            long seconds = millisUntilFinished / 1000;
            long hours = seconds / 3600 % 24;
            long minutes = seconds / 60 % 60;
            owner.binding.setTime(owner.binding.getNextRound()
                    ? String.format("%02d:%02d:%02d", seconds / 3600, minutes, seconds % 60)
                    : String.format("%d%02d%02d%02d", seconds / 86400, hours, minutes, seconds % 60));
        }

        @Override
        public void onFinish() {
            // Writes a zero reading in whichever format is active, so the display ends on all
            // zeros.
            onTick(0);
        }
    }
}
