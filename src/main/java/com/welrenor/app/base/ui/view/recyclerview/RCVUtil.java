package com.welrenor.app.base.ui.view.recyclerview;

public class RCVUtil {
    /** The largest of the positions, -1 for none. */
    public static int findMax(int[] positions) {
        int max = -1;
        for (int position : positions) {
            max = Math.max(max, position);
        }
        return max;
    }
}
