/*
 * Gson type token for `ArrayList<LibraryItem>`. Subclassing keeps the generic type for
 * deserialization.
 */
package ir.calmenix.app.tools;

import com.google.gson.reflect.TypeToken;

import ir.calmenix.app.models.LibraryItem;

import java.util.ArrayList;

public final class Data$load$1 extends TypeToken<ArrayList<LibraryItem>> {
}
