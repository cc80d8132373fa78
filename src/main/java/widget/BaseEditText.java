/*
 * Gives the app's text fields one base class of its own; both constructors pass the XML attributes
 * straight to the AppCompat edit text.
 */
package widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** AppCompatEditText under the name the code extends. */
public class BaseEditText extends AppCompatEditText {

    public BaseEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
