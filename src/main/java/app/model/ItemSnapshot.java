/*
 * Copies fields from an ItemData once, at construction, through its getters into public fields
 * that its own getters read back. Passing a null ItemData throws NullPointerException.
 */
package app.model;

public class ItemSnapshot {
    public String title;

    public int type;

    public String author;
    public String url;

    public ItemSnapshot(ItemData itemData) {
        itemData.getTitle();
        this.author = itemData.getAuthor();
        this.type = itemData.getType();
        this.title = itemData.getUrl();
        this.url = itemData.getLinkUrl();
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getAuthor() {
        return author;
    }

    public String getUrl() {
        return url;
    }
}
