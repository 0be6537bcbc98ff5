// Stand-in for ConvenientBanner's CBViewHolderCreator (library not served): makes a new page holder for each page.
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<Holder> {
    Holder createHolder();
}
