package widget;

import android.content.Context;
import android.widget.PopupWindow;

/** android.widget.PopupWindow under the name the code's compat helpers take it by. */
public class PopupHost extends PopupWindow {

    public PopupHost(Context context) {
        super(context);
    }
}
