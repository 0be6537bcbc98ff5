/*
 * Carries a MultiItemEntity item type (TYPE_ADD or TYPE_IMAGE), an image path string and
 * upperPosition, the enclosing row's adapter position.
 */
package com.pribenix.taipinghuihui.ui.minenew.coins.bean;

import com.pribenix.taipinghuihui.adapter.entity.MultiItemEntity;

public class CommentImageBean extends MultiItemEntity {
    public static final int TYPE_ADD = 1;
    public  static  final   int TYPE_IMAGE = 2;
    public  String path;
    public  int  upperPosition;  // 对应顶部viewholder 的position

    /**
     * This constructor leaves path null and upperPosition 0; use the two-argument constructor when
     * the enclosing position is known.
     */
    public CommentImageBean(int itemType) {
        super(itemType);

    }


    public String getPath() {
        return path;
    }

    public int getUpperPosition() {
        return upperPosition;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setUpperPosition(int upperPosition) {
        this.upperPosition = upperPosition;
    }

    public CommentImageBean(int itemType, int upperPosition) {
        super(itemType);
        this.upperPosition = upperPosition;
    }
}
