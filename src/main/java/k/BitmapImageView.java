package k;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

/** Thin form of the image view under this name; the bridge's fuller class replaces it. */
public class BitmapImageView extends AppCompatImageView {
    public BitmapImageView(Context context) {
        super(context);
    }
}
