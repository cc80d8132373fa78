package attrs;

import ir.calmenix.app.R;

/**
 * The attribute lists of the project's own views (res/values/attrs.xml), read by index.
 */
public final class Styleables {

    /** [0] background drawable, [1] label text. */
    public static final int[] ACTION_BUTTON = R.styleable.ActionButton;
    /** [0] hint, [1] input type: 0 text, 1 phone, 2 password. */
    public static final int[] TEXT_INPUT = R.styleable.TextInput;
    /** [0] colour of the dots. */
    public static final int[] LOADER = R.styleable.Loader;
    /** [0] rating. */
    public static final int[] RATING_BAR = R.styleable.RatingBar;
    /** [0] font style: 0 regular, 1 bold. */
    public static final int[] C_TEXT_VIEW = R.styleable.CTextView;

    private Styleables() {
    }
}
