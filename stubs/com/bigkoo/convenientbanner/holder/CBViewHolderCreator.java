// Stand-in for ConvenientBanner 2.x (not served here): makes the holder of each banner page.
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<Holder> {
    Holder createHolder();
}
