/*
 * One block of image-and-text content parsed by Gson.
 */
package com.bellarix.app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ImageTextResultItem implements Serializable {

    private static final long serialVersionUID = 7788379331999686610L;

    /**
     * flgIsImage is an int flag kept as received and reads 0 when the key is missing; imageUrl and
     * description come from separate keys.
     */
    @SerializedName("flgIsImage")
    private int flgIsImage;
    @SerializedName("imageUrl")
    private String imageUrl;
    @SerializedName("description")
    private String description;

    public int getFlgIsImage() {
        return flgIsImage;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getDescription() {
        return description;
    }
}
