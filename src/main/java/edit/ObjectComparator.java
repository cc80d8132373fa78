package edit;

import compare.KeySelector;

import java.util.Comparator;

/**
 * Compares two items by their key: order 0 largest key first (rests, longest first), order 1
 * smallest key first (chord tones, lowest first).
 */
public final class ObjectComparator implements Comparator<Object> {
    public final KeySelector selector;
    public final int order;

    public ObjectComparator(KeySelector selector, int order) {
        this.selector = selector;
        this.order = order;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public int compare(Object a, Object b) {
        Comparable first = (Comparable) this.selector.invoke(a);
        Comparable second = (Comparable) this.selector.invoke(b);
        return this.order == 0 ? second.compareTo(first) : first.compareTo(second);
    }
}
