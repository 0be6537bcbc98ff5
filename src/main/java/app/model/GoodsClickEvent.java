package app.model;

/**
 * Posted when a goods row is tapped; the title carries the goods sid.
 */
public class GoodsClickEvent {
    public String title;

    public GoodsClickEvent() {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
