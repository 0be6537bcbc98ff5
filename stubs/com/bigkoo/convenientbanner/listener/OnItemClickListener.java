// Stand-in for ConvenientBanner's OnItemClickListener (library not served): reports the data position of a tapped page.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
