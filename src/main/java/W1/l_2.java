package W1;

import java.util.List;

import kotlin.text.StringsKt;

/**
 * Thin form of the Kotlin text helpers under this name (only split is here); the bridge's fuller
 * class replaces it.
 */
public final class l_2 {
    private l_2() {
    }

    /** split(delimiters) with ignoreCase false and no limit. */
    public static List<String> I0(CharSequence text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }
}
