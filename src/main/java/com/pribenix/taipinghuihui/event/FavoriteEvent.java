/*
 * Carries one boolean fixed by the constructor; there is no setter, only isFavoriteProduct.
 */
package com.pribenix.taipinghuihui.event;

/**
 * 首页更新收藏商品
 */
public class FavoriteEvent {

    private boolean favoriteProduct;

    public FavoriteEvent(boolean favoriteProduct) {
        this.favoriteProduct = favoriteProduct;
    }

    public boolean isFavoriteProduct() {
        return favoriteProduct;
    }
}
