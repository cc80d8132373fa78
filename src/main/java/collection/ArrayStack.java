package collection;

/** The undo stack of song snapshots: the newest snapshot is the last element. */
public final class ArrayStack extends java.util.ArrayDeque<Object> {
}
