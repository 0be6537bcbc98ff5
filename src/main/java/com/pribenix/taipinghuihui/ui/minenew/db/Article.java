package com.pribenix.taipinghuihui.ui.minenew.db;

/**
 * A stored article draft: its title and the editor's blocks as JSON; id is the row id, null until
 * the draft is stored.
 */
public class Article {

    public Long id;
    public String title;
    public String json;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }
}
