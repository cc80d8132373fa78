/*
 * Describes one library group: an id, English and Persian names, its songs and a type code
 * compared against the TYPE_ constants. Fields are filled from the JSON keys named in
 * @SerializedName, and none has a default, so songs, names and type stay null when absent.
 */
package ir.calmenix.app.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("unused")
public final class LibraryItem {

    public static final int TYPE_SCROLL_USER = 1;
    public static final int TYPE_SCROLL_BOUGHT = 2;
    public static final int TYPE_SCROLL_SHOP = 3;
    public static final int TYPE_NEW = 4;

    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("persianName")
    private String persianName;
    @SerializedName("songs")
    private List<MSong> songs;
    /**
     * Boxed so a missing type stays null; comparing it with a TYPE_ constant unboxes it and throws
     * NullPointerException when null.
     */
    @SerializedName("type")
    private Integer type;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPersianName() {
        return persianName;
    }

    public List<MSong> getSongs() {
        return songs;
    }

    public Integer getType() {
        return type;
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

    public void setSongs(List<MSong> songs) {
        this.songs = songs;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {

        }
    }
}
