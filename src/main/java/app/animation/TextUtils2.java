package app.animation;

/** The string concatenations the compiler outlined, under the names the code calls them by. */
public final class TextUtils2 {
    private TextUtils2() {}

    public static String concat(String first, String second) {
        return first + second;
    }

    /** the text, then the number: concatNumber(3, ": ") gives ": 3" */
    public static String concatNumber(int number, String text) {
        return text + number;
    }
}
