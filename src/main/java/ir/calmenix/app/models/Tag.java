/*
 * Represents one tag with an id and English and Persian names, filled from the JSON keys id, name
 * and persianName; the id is 0 and both names null until set.
 */
package ir.calmenix.app.models;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public final class Tag {
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("persianName")
    private String persianName;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPersianName() {
        return persianName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPersianName(String persianName) {
        this.persianName = persianName;
    }
}
