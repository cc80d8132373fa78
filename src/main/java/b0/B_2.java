package b0;

import androidx.recyclerview.widget.RecyclerView;

/** RecyclerView.Adapter under the name the code uses; d() is notifyDataSetChanged. */
public abstract class B_2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final void d() {
        notifyDataSetChanged();
    }
}
