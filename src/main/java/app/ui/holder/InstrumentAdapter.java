package app.ui.holder;

import java.util.List;

/** ConnectionConfig under the name the instrument picker uses. */
public class InstrumentAdapter extends ConnectionConfig {
    public InstrumentAdapter(List entries, int family) {
        super(entries, family);
    }
}
