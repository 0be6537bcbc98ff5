/*
 * One comment row for a multi-type list. It holds a picture list, author name, audit reply and
 * date, an essence marker, the text and an integer score, plus the reply in children, the
 * product's image, title and id, and an integer benefit. Every value is read-only through getters.
 */
package com.pribenix.taipinghuihui.ui.minenew.coins.bean;

import com.pribenix.taipinghuihui.adapter.entity.MultiItemEntity;
import java.util.List;

/**
 * One comment on a product as listed under the product or in "my comments"; item type 1 is a comment row.
 */
public class CommentBodyBean extends MultiItemEntity {

    /**
     * The no-argument form keeps the MultiItemEntity default type; the int form sets the row kind
     * explicitly.
     */
    public CommentBodyBean() {
    }

    public CommentBodyBean(int itemType) {
        super(itemType);
    }

    public List<String> commentPic;
    public String commentName;
    public String auditContent;
    public String auditDate;
    /**
     * isEssence is a string, not a boolean, so checks on it must compare text.
     */
    public String isEssence;
    public String content;
    public int productScore;

    public List<String> getCommentPic() {
        return commentPic;
    }

    public String getCommentName() {
        return commentName;
    }

    public String getAuditContent() {
        return auditContent;
    }

    public String getAuditDate() {
        return auditDate;
    }

    public String getIsEssence() {
        return isEssence;
    }

    public String getContent() {
        return content;
    }

    public int getProductScore() {
        return productScore;
    }

    /** the seller's reply */
    public String children;
    public String mainImagePath;
    public String title;
    public String productId;
    /**
     * benefit is an int and reads as zero when unset.
     */
    public int benefit;

    public String getChildren() {
        return children;
    }

    public String getMainImagePath() {
        return mainImagePath;
    }

    public String getTitle() {
        return title;
    }

    public String getProductId() {
        return productId;
    }

    public int getBenefit() {
        return benefit;
    }

}
