/*
 * Holds one delivery address parsed by Gson, with each field bound to the JSON key in its
 * SerializedName. Area names and their numeric ids are kept side by side, and the class implements
 * Serializable, so it can be written whole with Java serialization.
 */
package com.bellarix.app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AddressListResultItem implements Serializable {

    private static final long serialVersionUID = -216105988644467223L;

    /**
     * A key missing from the JSON leaves an int field at 0 and a String field at null, so a 0 here
     * cannot be told apart from a missing value.
     */
    @SerializedName("addressId")
    private int addressId;
    @SerializedName("receiver")
    private String receiver;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("tel")
    private String tel;
    @SerializedName("zip")
    private String zip;
    @SerializedName("province")
    private String province;
    @SerializedName("city")
    private String city;
    @SerializedName("district")
    private String district;
    @SerializedName("address")
    private String address;
    /**
     * The ids have setters but the province, city and district names do not, so changing an id
     * leaves the matching name string as it was.
     */
    @SerializedName("provinceId")
    private int provinceId;
    @SerializedName("cityId")
    private int cityId;
    @SerializedName("districtId")
    private int districtId;
    /**
     * An int flag as the server sends it, not a boolean; setIsDefault stores any value unchanged.
     */
    @SerializedName("isDefault")
    private int isDefault;

    public int getAddressId() {
        return addressId;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getTel() {
        return tel;
    }

    public String getZip() {
        return zip;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public int getDistrictId() {
        return districtId;
    }

    public void setDistrictId(int districtId) {
        this.districtId = districtId;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }
}
