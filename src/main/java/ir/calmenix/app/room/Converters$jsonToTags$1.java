/*
 * Gson type token for `List<? extends Tag>`. Subclassing keeps the element type past erasure.
 */
package ir.calmenix.app.room;

import com.google.gson.reflect.TypeToken;

import ir.calmenix.app.models.Tag;

import java.util.List;

public final class Converters$jsonToTags$1 extends TypeToken<List<? extends Tag>> {
}
