package W1;

import java.util.List;

import kotlin.text.StringsKt;

/** kotlin.text.StringsKt.split under the name the code calls it by. */
public final class StringHelper {
    private StringHelper() {}

    public static List<String> split(CharSequence text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }
}
