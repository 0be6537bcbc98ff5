/*
 * Mutable list item holding a type, title, author and two addresses. It is filled either through
 * setters or by one of three constructors.
 */
package app.model;

public class ItemData {
    /**
     * Stays 0 unless set, which is the case after the no-argument and two-argument constructors.
     */
    public int type;

    public String title;
    public String author;
    public String url;
    public String linkUrl;

    public ItemData() {

    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

   public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public int getType() {
        return type;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public ItemData(String title, String author) {
        this.title = title;
        this.author = author;
    }

    /**
     * Example: ItemData("t", "a", 2, "x") gives url "x" and leaves linkUrl null, while type 1 sets
     * both to "x".
     */
    public ItemData(String title, String author,int type, String linkUrl) {
        this.title = title;
        this.author = author;
        this.type = type;
        this.url = linkUrl;
        // only type 1 also keeps the address as link URL
        if(type==1){
            this.linkUrl = linkUrl;
        }
    }

}
