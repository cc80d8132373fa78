package app.ui.holder;

import java.util.ArrayList;

/** MultiTypeAdapter under the name the shop and song-list screens use. */
public class WithdrawsAdapter extends MultiTypeAdapter {
    public WithdrawsAdapter(ArrayList items, int viewType) {
        super(items, viewType);
    }
}
