/*
 * Carries one search result as an id plus English and Persian names, read from the JSON keys id,
 * name and persianName; the names stay null and the id 0 when absent.
 */
package ir.calmenix.app.models;

import com.google.gson.annotations.SerializedName;

public final class SearchItem {
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("persianName")
    private String persianName;

    public final int getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    public final String getPersianName() {
        return persianName;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setPersianName(String persianName) {
        this.persianName = persianName;
    }
}
