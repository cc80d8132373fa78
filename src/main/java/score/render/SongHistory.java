package score.render;

import callbacks.Callback1;
import collection.ArrayStack;
import ir.calmenix.app.base.Song;

/**
 * Undo history of the note editor: copies of the song taken before each edit. The size listener
 * (the editor's undo button) hears the new size after every push.
 */
public class SongHistory {
    public static final ArrayStack stack = new ArrayStack();
    public static Callback1 sizeListener;
    public static Object holder;

    public static void push(Song song) {
        stack.addLast(song);
        if (sizeListener != null) {
            sizeListener.invoke(stack.size());
        }
    }
}
