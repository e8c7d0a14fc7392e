/* Replacement for ConvenientBanner (com.bigkoo.convenientbanner, 2.0.x API): makes a page holder. */
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<H> {
    H createHolder();
}
