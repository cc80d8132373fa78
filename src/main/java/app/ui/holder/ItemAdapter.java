package app.ui.holder;

import java.util.List;

/** ConnectionConfig under the name the edit-song screen uses. */
public class ItemAdapter extends ConnectionConfig {
    public ItemAdapter(List entries, int family) {
        super(entries, family);
    }
}
