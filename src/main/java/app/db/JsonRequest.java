package app.db;

/**
 * Holder of a kind and one object (thin form: the audio sink role). As the track's sink, type 3
 * holds a MetronomeFragment and any other type a PlayerFragment.
 */
public final class JsonRequest {
    public final int type;
    public final Object _root;

    public JsonRequest(int type, Object root) {
        this.type = type;
        this._root = root;
    }
}
