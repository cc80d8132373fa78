package W1;

import java.util.List;

import kotlin.text.StringsKt;

/**
 * Thin form of the Kotlin text helpers under this name (only split is here); the bridge's fuller
 * class replaces it.
 */
public final class StringHelper {
    private StringHelper() {
    }

    /** split(delimiters) with ignoreCase false and no limit. */
    public static List<String> split(CharSequence text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }
}
