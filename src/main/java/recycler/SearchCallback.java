package recycler;

import android.view.View;

/** RecyclerView.ViewHolder under another name the code uses (see b0.b0_2). */
public abstract class SearchCallback extends b0.b0_2 {

    public SearchCallback(View itemView) {
        super(itemView);
    }
}
