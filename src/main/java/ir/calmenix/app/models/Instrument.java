package ir.calmenix.app.models;

import com.google.gson.annotations.SerializedName;

/**
 * An instrument as the server lists it in configs and in a song's instruments. An absent id stays
 * 0 and an absent name stays null.
 */
@SuppressWarnings("unused")
public final class Instrument {
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
