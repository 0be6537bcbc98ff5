/*
 * Declares one factory method that returns a view holder of type VH.
 */
package com.pribenix.taipinghuihui.mzbanner.holder;

public interface MZHolderCreator<VH extends MZViewHolder> {
    VH createViewHolder();
}
