package app.db;

import org.json.JSONObject;

/**
 * A merged class whose int kind picks its role. Kind 2: the body of a server request, a
 * JSONObject that callers fill with "function" and its fields (read as body, json, payload or
 * content; all four hold the same object). Kind 3: a playback sink naming its owner (type/kind
 * and _root/target). Kinds 0 and 6 serve the database (kind 6 is SongDaoHolder's insert adapter).
 */
public class JsonRequest {
    public final int type;
    public final int kind;
    public final Object _root;
    public final Object target;

    public Object body;
    public Object json;
    public Object payload;
    public Object content;

    public JsonRequest(int kind) {
        this(kind, null);
    }

    public JsonRequest(int kind, Object target) {
        this.type = kind;
        this.kind = kind;
        this._root = target;
        this.target = target;
        if (kind == 2) {
            JSONObject object = new JSONObject();
            this.body = object;
            this.json = object;
            this.payload = object;
            this.content = object;
        }
    }
}
