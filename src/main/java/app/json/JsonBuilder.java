package app.json;

import app.db.JsonRequest;

/** The request body under the name some callers use; everything is in app.db.JsonRequest. */
public class JsonBuilder extends JsonRequest {
    public JsonBuilder(int kind) {
        super(kind);
    }
}
