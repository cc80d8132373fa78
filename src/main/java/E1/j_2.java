package E1;

import java.util.ArrayList;

/**
 * The list Kotlin's buildList collects into (kotlin.collections.builders.ListBuilder, a class
 * private to the Kotlin library) under the name the code creates it by.
 */
public final class j_2 extends ArrayList<Integer> {
}
