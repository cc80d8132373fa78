package text;

import kotlin.text.StringsKt;

/** kotlin.text.StringsKt.replace (ignoreCase false) under the names the code calls it by. */
public final class StringHelper {
    private StringHelper() {}

    public static String replace(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    public static String replacePlaceholder(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }
}
