package app.list;

import app.ui.holder.MultiTypeAdapter;

import java.util.ArrayList;

/** MultiTypeAdapter under the name the withdrawals list uses. */
public class ItemAdapter extends MultiTypeAdapter {
    public ItemAdapter(ArrayList items, int viewType) {
        super(items, viewType);
    }
}
