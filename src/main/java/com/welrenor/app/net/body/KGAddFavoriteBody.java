/*
 * Reply body with one int result, which reads 0 when absent.
 */
package com.welrenor.app.net.body;

public class KGAddFavoriteBody extends KGBody {
    private int result;

    public int getResult() {
        return result;
    }
}
