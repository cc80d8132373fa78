package app.db;

import org.json.JSONObject;

/**
 * A merged class whose int kind picks its role; it holds one object, which callers read under
 * several names (body, json, payload, content, _root, target). Kind 2: the body of a server
 * request, a new JSONObject that callers fill with "function" and its fields. Kind 3: a playback
 * sink holding its owner screen. Kinds 0 and 6 serve the database (kind 6 is SongDaoHolder's
 * insert adapter, holding the SongDaoHolder).
 */
public class JsonRequest {
    public final int type;
    public final int kind;

    public Object _root;
    public Object target;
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
        Object held = kind == 2 ? new JSONObject() : target;
        this._root = held;
        this.target = held;
        this.body = held;
        this.json = held;
        this.payload = held;
        this.content = held;
    }
}
