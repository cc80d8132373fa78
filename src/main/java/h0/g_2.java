package h0;

import java.util.List;

/**
 * Thin form of the Room table index description (name, unique, columns, orders); the db worker's
 * fuller class replaces it.
 */
public class g_2 {
    public final String name;
    public final boolean unique;
    public final List<String> columns;
    public final List<String> orders;

    public g_2(String name, boolean unique, List<String> columns, List<String> orders) {
        this.name = name;
        this.unique = unique;
        this.columns = columns;
        this.orders = orders;
    }
}
