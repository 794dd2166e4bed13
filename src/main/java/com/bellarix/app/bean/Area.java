/*
 * One node of a region tree parsed by Gson. The area key holds its child regions as further Area
 * objects, nested as deep as the JSON goes.
 */
package com.bellarix.app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Area implements Serializable {

    private static final long serialVersionUID = 2829912834107384046L;

    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("entireName")
    private String entireName;
    @SerializedName("parentId")
    private int parentId;
    /**
     * Null when the JSON has no area key, so a leaf node may return null instead of an empty list.
     */
    @SerializedName("area")
    private List<Area> area;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getEntireName() {
        return entireName;
    }

    public int getParentId() {
        return parentId;
    }

    public List<Area> getArea() {
        return area;
    }
}
