/*
 * One hot content entry parsed by Gson and read-only: its title and image, plus the section it
 * belongs to, flattened into the same object.
 */
package com.bellarix.app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HotContentResultItem implements Serializable {

    private static final long serialVersionUID = 821462267603425670L;

    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;
    @SerializedName("imageUrl")
    private String imageUrl;
    /**
     * These four section keys match those of MainContentSectionResultItem. The two classes share
     * no supertype, though, so one cannot be passed where the other is expected.
     */
    @SerializedName("sectionId")
    private int sectionId;
    @SerializedName("sectionName")
    private String sectionName;
    @SerializedName("sectionIcon")
    private String sectionIcon;
    @SerializedName("sectionDescription")
    private String sectionDescription;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getSectionId() {
        return sectionId;
    }

    public String getSectionName() {
        return sectionName;
    }

    public String getSectionIcon() {
        return sectionIcon;
    }

    public String getSectionDescription() {
        return sectionDescription;
    }
}
