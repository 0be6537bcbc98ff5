/*
 * Boxes one public, mutable int page behind a plain getter.
 */
package app.model;

public class PageHolder {
    public int page;

    public PageHolder(int page) {
        this.page = page;
    }

    public int getPage() {
        return page;
    }
}
