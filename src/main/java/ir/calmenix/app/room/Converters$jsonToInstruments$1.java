/*
 * Gson type token for `List<? extends Instrument>`. Subclassing keeps the generic element type
 * after erasure.
 */
package ir.calmenix.app.room;

import com.google.gson.reflect.TypeToken;

import ir.calmenix.app.models.Instrument;

import java.util.List;

public final class Converters$jsonToInstruments$1 extends TypeToken<List<? extends Instrument>> {
}
