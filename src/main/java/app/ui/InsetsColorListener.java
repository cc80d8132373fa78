package app.ui;

import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsets;

/**
 * From API 35 the window is drawn edge to edge: the decor view is given the bar colour and
 * padded by the system bars, so the status and navigation bar areas show that colour while the
 * content stays clear of them.
 */
public final class InsetsColorListener implements View.OnApplyWindowInsetsListener {
    public final int color;

    public InsetsColorListener(int color) {
        this.color = color;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        Insets bars = insets.getInsets(WindowInsets.Type.systemBars());
        view.setBackgroundColor(color);
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return insets;
    }
}
