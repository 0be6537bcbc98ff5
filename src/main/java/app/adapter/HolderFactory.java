/*
 * Contract for creating holders whose type is bounded by ItemViewFactory.
 */
package app.adapter;

public interface HolderFactory <VH extends ItemViewFactory> {
    VH createHolder();
}
