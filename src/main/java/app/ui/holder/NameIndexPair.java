/*
 * Name and position pair that kind 0 taps hand unchanged to the adapter callback.
 */
package app.ui.holder;

public final class NameIndexPair {
    public final String name;
    public final int position;

    public NameIndexPair(String name, int i) {
        this.name = name;
        this.position = i;
    }
}
