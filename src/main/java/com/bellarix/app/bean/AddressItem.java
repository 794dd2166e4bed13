/*
 * Holds the list of AddressItemProvince entries that Gson fills from the JSON key areaList. It
 * implements Serializable so a whole parsed address tree can go through Java serialization.
 */
package com.bellarix.app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AddressItem implements Serializable {

    private static final long serialVersionUID = -2806100607978597248L;
    /**
     * Stays null when the JSON has no areaList key, because Gson leaves missing fields untouched.
     */
    @SerializedName("areaList")
    private List<AddressItemProvince> areaList;

    public List<AddressItemProvince> getAreaList() {
        return areaList;
    }

    public void setAreaList(List<AddressItemProvince> areaList) {
        this.areaList = areaList;
    }

    @Override
    public String toString() {
        // The list's own toString prints each province through that element's toString.
        return "AddressItem [areaList=" + areaList + "]";
    }

}
