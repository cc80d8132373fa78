package score.render;

import android.content.Context;
import android.graphics.Canvas;

import ir.calmenix.app.base.Song;

/**
 * The note editor's overlay renderer: the song, staff line spacing and overlay canvas it was built
 * with, and the overlay's size in pixels (set by LayoutCaptureListener kind 1).
 */
public final class BitmapRenderer {
    public final Song song;
    public final float spacing;
    public final Canvas canvas;
    public final Context context;
    public int width;
    public int height;

    public BitmapRenderer(Song song, float spacing, Canvas canvas, Context context) {
        this.song = song;
        this.spacing = spacing;
        this.canvas = canvas;
        this.context = context;
    }
}
