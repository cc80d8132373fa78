/*
 * Describes one shop section with an id, English and Persian names, a song list and a type code
 * matched against the TYPE_ constants; each field maps to the JSON key in its @SerializedName and
 * has no default.
 */
package ir.calmenix.app.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ShopItem {

    public static final int TYPE_SCROLL = 1;
    public static final int TYPE_BIG = 2;
    public static final int TYPE_TOOLS = 3;

    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("persianName")
    private String persianName;
    @SerializedName("songs")
    private List<MSong> songs;
    /**
     * Boxed Integer so an absent type stays null; check for null first, since comparing null
     * against TYPE_SCROLL, TYPE_BIG or TYPE_TOOLS unboxes it and throws.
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
