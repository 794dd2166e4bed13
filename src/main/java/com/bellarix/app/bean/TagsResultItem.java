/*
 * Holds one tag read from JSON: Gson fills Id and Name from the "Id" and "Name" keys. The is2Level
 * flag carries no SerializedName, so Gson would match it by its field name. The constructors let
 * callers build items directly. equals and hashCode both use all three fields, so items behave
 * consistently as keys in sets and maps.
 */
package com.bellarix.app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TagsResultItem implements Serializable {

    private static final long serialVersionUID = 612598075830495001L;

    public boolean is2Level() {
        return is2Level;
    }

    public void setIs2Level(boolean is2Level) {
        this.is2Level = is2Level;
    }

    private boolean is2Level = false;

    @SerializedName("Name")
    private String Name;
    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    @SerializedName("Id")
    private int Id;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    /**
     * Gson uses a no-argument constructor when one exists, so is2Level keeps its false default for
     * parsed items.
     */
    public TagsResultItem(){}

    public TagsResultItem(int Id, String Name) {
        this.Id = Id;
        this.Name = Name;
    }

    public TagsResultItem(int Id, String Name, boolean is2Level) {
        this.Id = Id;
        this.Name = Name;
        this.is2Level = is2Level;
    }

    /**
     * Items with the same Id and Name but different is2Level are unequal. Two null names count as
     * equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TagsResultItem that = (TagsResultItem) o;

        if (Id != that.Id) return false;
        if (is2Level != that.is2Level) return false;
        return Name != null ? Name.equals(that.Name) : that.Name == null;

    }

    /**
     * Example: Id 1, Name null and is2Level true give 31, then 31*31+1 = 962.
     */
    @Override
    public int hashCode() {
        int result = Id;
        result = 31 * result + (Name != null ? Name.hashCode() : 0);
        result = 31 * result + (is2Level ? 1 : 0);
        return result;
    }
}
