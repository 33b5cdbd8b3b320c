package com.welrenor.app.listener;

/**
 * Hears the countdown of a product: the text and the days, hours, minutes and seconds left.
 */
public interface TimesScrollListener {
    void onCountDownTimeChange(String text, int day, int hour, int min, int sec);
}
