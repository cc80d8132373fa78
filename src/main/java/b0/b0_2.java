package b0;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** RecyclerView.ViewHolder under the name the code uses; b() is the holder's adapter position. */
public abstract class b0_2 extends RecyclerView.ViewHolder {

    public b0_2(View itemView) {
        super(itemView);
    }

    public final int b() {
        return getAdapterPosition();
    }
}
