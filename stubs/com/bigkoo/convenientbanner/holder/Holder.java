// Stand-in for ConvenientBanner 2.x (not served here): the view of one banner page and its filling.
package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

public interface Holder<T> {
    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}
