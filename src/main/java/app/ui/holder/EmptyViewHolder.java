/*
 * RecyclerView holder that only wraps its view, with no child lookups or clicks.
 */
package app.ui.holder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;


public final class EmptyViewHolder extends RecyclerView.ViewHolder {
    public EmptyViewHolder(View view) {
        super(view);
    }
}
