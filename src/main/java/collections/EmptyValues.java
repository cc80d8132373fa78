/*
 * One empty list instance that callers share instead of creating new ones.
 */
package collections;

import kotlin.collections.CollectionsKt;

import java.util.List;

/**
 * Kotlin's shared empty list.
 */
public final class EmptyValues {
    public static final List EMPTY_LIST = CollectionsKt.emptyList();

    private EmptyValues() {
    }
}
