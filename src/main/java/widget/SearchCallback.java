package widget;

import android.content.Context;
import android.widget.TextView;

/** android.widget.TextView under the name the code's compat helpers take it by. */
public class SearchCallback extends TextView {

    public SearchCallback(Context context) {
        super(context);
    }
}
