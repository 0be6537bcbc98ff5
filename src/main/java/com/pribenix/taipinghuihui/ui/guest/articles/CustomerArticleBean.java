/*
 * Data holder for one article entry in a list: id, name, picture URL, column name, release date,
 * read and share counts, and a sort rank. Each is a public field with a direct getter and setter.
 */
package com.pribenix.taipinghuihui.ui.guest.articles;

public class CustomerArticleBean {

    /**
     * The article id is kept as text here, not as a number.
     */
    public String articleId;
    public String articleName;
    public String articlePicUrl;
    public String columnName;
    /**
     * Counts and rank are primitive ints, so missing values read as 0. No offset is applied to the
     * read count in this class.
     */
    public int readCount;
    public String releaseDate;
    public int shareCount;
    public int sort;

    public String getArticleId() {
        return articleId;
    }

    public String getArticleName() {
        return articleName;
    }

    public String getArticlePicUrl() {
        return articlePicUrl;
    }

    public String getColumnName() {
        return columnName;
    }

    public int getReadCount() {
        return readCount;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public int getShareCount() {
        return shareCount;
    }

    public int getSort() {
        return sort;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public void setArticleName(String articleName) {
        this.articleName = articleName;
    }

    public void setArticlePicUrl(String articlePicUrl) {
        this.articlePicUrl = articlePicUrl;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }

    public void setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
