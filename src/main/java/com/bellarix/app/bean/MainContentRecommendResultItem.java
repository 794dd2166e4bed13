/*
 * Describes one recommended content entry parsed by Gson: an id, a title, an image string and a
 * type. Its equals and hashCode both use the same three fields (id, title and image), so instances
 * can serve as keys or be deduplicated in hash-based collections.
 */
package com.bellarix.app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MainContentRecommendResultItem implements Serializable {

    private static final long serialVersionUID = -2806100607978597248L;

    @SerializedName("contentId")
    private int contentId;
    @SerializedName("contentTitle")
    private String contentTitle;
    @SerializedName("contentImage")
    private String contentImage;
    @SerializedName("contentType")
    private int contentType;

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public int getContentId() {
        return contentId;
    }

    public void setContentId(int contentId) {
        this.contentId = contentId;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public void setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
    }

    public String getContentImage() {
        return contentImage;
    }

    public void setContentImage(String contentImage) {
        this.contentImage = contentImage;
    }

    /**
     * Two items are equal when contentId matches and title and image are each equal or both null;
     * contentType is not compared, so items that differ only in type count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MainContentRecommendResultItem that = (MainContentRecommendResultItem) o;

        if (contentId != that.contentId) return false;
        if (contentTitle != null ? !contentTitle.equals(that.contentTitle) : that.contentTitle != null)
            return false;
        return contentImage != null ? contentImage.equals(that.contentImage) : that.contentImage == null;

    }

    @Override
    public int hashCode() {
        // Starts from contentId and folds in each string's hash with factor 31, counting null as
        // 0; for id 5 with null title and image this gives 5, then 155, then 4805.
        int result = contentId;
        result = 31 * result + (contentTitle != null ? contentTitle.hashCode() : 0);
        result = 31 * result + (contentImage != null ? contentImage.hashCode() : 0);
        return result;
    }
}
