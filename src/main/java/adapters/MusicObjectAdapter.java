package adapters;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

import ir.calmenix.app.base.Acciaccatura;
import ir.calmenix.app.base.MusicObject;
import ir.calmenix.app.base.MusicRef;
import ir.calmenix.app.base.MusicSpan;
import ir.calmenix.app.base.Note;
import ir.calmenix.app.base.Silent;

/**
 * Reads the items of a Measure list back from a song's raw JSON. The raw is written by plain Gson,
 * which stores no type tag, so the subtype is told by the keys that only it writes.
 */
public final class MusicObjectAdapter implements JsonDeserializer<MusicObject> {

    @Override
    public MusicObject deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        if (json == null || !json.isJsonObject()) {
            return null;
        }
        JsonObject obj = json.getAsJsonObject();
        Class<? extends MusicObject> kind;
        if (obj.has("melody") || obj.has("articulation") || obj.has("ornament")) {
            kind = Note.class;
        } else if (obj.has("accidental") || obj.has("dist")) {
            kind = Acciaccatura.class;
        } else if (obj.has("mode") || obj.has("tupletNum") || obj.has("dynType")) {
            kind = MusicSpan.class;
        } else if (obj.has("letter") || obj.has("type")) {
            kind = MusicRef.class;
        } else {
            kind = Silent.class;
        }
        return context.deserialize(obj, kind);
    }
}
