/*
 * A content section parsed by Gson: its id, name, icon and description, read-only once parsed.
 */
package com.bellarix.app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MainContentSectionResultItem implements Serializable {

    private static final long serialVersionUID = 7409196525458890196L;

    /**
     * The same four keys also appear inside HotContentResultItem, so both classes parse the same
     * section JSON.
     */
    @SerializedName("sectionId")
    private int sectionId;
    @SerializedName("sectionName")
    private String sectionName;
    @SerializedName("sectionIcon")
    private String sectionIcon;
    @SerializedName("sectionDescription")
    private String sectionDescription;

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
