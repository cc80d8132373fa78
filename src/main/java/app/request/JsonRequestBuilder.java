package app.request;

import app.db.JsonRequest;

/** The request body under the name some callers use; everything is in app.db.JsonRequest. */
public class JsonRequestBuilder extends JsonRequest {
    public JsonRequestBuilder(int kind) {
        super(kind);
    }
}
