/*
 * Plain mutable holder for the four parts of a share: content text, image address, link and title.
 * Every field starts null, and each getter returns exactly what its setter last stored, with no
 * checks.
 */
package app.model;

public class ShareInfo {

    public String shareContent;
    public String imageUrl;
    public String shareLink;
    public String shareTitle;

    public String getShareContent() {
        return shareContent;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getShareLink() {
        return shareLink;
    }

    public String getShareTitle() {
        return shareTitle;
    }


    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }


    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }
}
