/*
 * Read-only record for one group entry: an avatar string, two ids, and remaining-count and
 * stop-time values.
 */
package com.welrenor.app.net.body.bean;

public class GroupAssistBean {

    private String avatar;
    private String master_id;
    private int pintuan_id;
    /**
     * The stop moment is held in two forms, stop_time as a string and stop_second as an int, and
     * the class does nothing to keep them consistent.
     */
    private String stop_time;
    private int stop_second;
    private int surplus_num;

    public String getAvatar() {
        return avatar;
    }

    public String getMaster_id() {
        return master_id;
    }

    public int getPintuan_id() {
        return pintuan_id;
    }

    public String getStop_time() {
        return stop_time;
    }

    public int getStop_second() {
        return stop_second;
    }

    public int getSurplus_num() {
        return surplus_num;
    }
}
