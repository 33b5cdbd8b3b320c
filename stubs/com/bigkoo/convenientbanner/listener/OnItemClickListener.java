// Stand-in for ConvenientBanner 2.x (not served here): a click on the page of that position.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
