/*
 * A tag parsed by Gson from the id and tagName keys; it has no setters, so the values stay as
 * parsed.
 */
package com.bellarix.app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HotTagsResultItem implements Serializable {

    private static final long serialVersionUID = 8437773133750807058L;

    @SerializedName("id")
    private int id;
    @SerializedName("tagName")
    private String tagName;

    public int getId() {
        return id;
    }

    public String getTagName() {
        return tagName;
    }
}
