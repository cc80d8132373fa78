package ir.calmenix.app.room;

import com.google.gson.Gson;

import ir.calmenix.app.models.Instrument;
import ir.calmenix.app.models.Tag;
import ir.calmenix.app.models.User;

import java.util.List;

/**
 * How MSong's owner, tags and instruments are kept in their TEXT columns: as Gson JSON. A null
 * value is stored as SQL NULL rather than as the text "null", and reads back as null.
 */
public final class Converters {
    private Converters() {
    }

    public static String userToJson(User user) {
        return user == null ? null : new Gson().toJson(user);
    }

    public static User jsonToUser(String json) {
        return json == null ? null : new Gson().fromJson(json, User.class);
    }

    public static String tagsToJson(List<Tag> tags) {
        return tags == null ? null : new Gson().toJson(tags);
    }

    public static List<Tag> jsonToTags(String json) {
        return json == null ? null : new Gson().fromJson(json, new Converters$jsonToTags$1().getType());
    }

    public static String instrumentsToJson(List<Instrument> instruments) {
        return instruments == null ? null : new Gson().toJson(instruments);
    }

    public static List<Instrument> jsonToInstruments(String json) {
        return json == null ? null : new Gson().fromJson(json, new Converters$jsonToInstruments$1().getType());
    }
}
