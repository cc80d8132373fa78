package k;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

/** AppCompatImageView under the name the code extends. */
public class BitmapImageView extends AppCompatImageView {

    public BitmapImageView(Context context) {
        super(context);
    }
}
