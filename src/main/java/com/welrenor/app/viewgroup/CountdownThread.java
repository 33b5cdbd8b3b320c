package com.welrenor.app.viewgroup;

/**
 * Ticks the countdown of the group assists once a second until they stop it.
 */
class CountdownThread extends Thread {
    private final KGGroupAssists owner;

    CountdownThread(KGGroupAssists owner) {
        this.owner = owner;
        setDaemon(true);
    }

    @Override
    public void run() {
        while (!owner.stopped) {
            owner.handler.sendEmptyMessage(0);
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
