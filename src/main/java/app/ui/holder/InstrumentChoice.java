/*
 * Entry read by ClickListener kind 2: mode picks the popup and name finds the instrument.
 */
package app.ui.holder;

public final class InstrumentChoice {
    public final int mode;
    public final String name;

    public InstrumentChoice(String str, int i) {
        this.name = str;
        this.mode = i;
    }
}
