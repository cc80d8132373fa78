/*
 * Holds one crash report as three strings (message, stack trace and type) mapped to the same-named
 * JSON keys; all three are null until set or parsed.
 */
package ir.calmenix.app.models;

import com.google.gson.annotations.SerializedName;

public final class Crash {
    @SerializedName("message")
    private String message;
    @SerializedName("stackTrace")
    private String stackTrace;
    @SerializedName("type")
    private String type;

    public final String getMessage() {
        return message;
    }

    public final String getStackTrace() {
        return stackTrace;
    }

    public final String getType() {
        return type;
    }


    public final void setMessage(String message) {
        this.message = message;
    }

    public final void setStackTrace(String stackTrace) {
        this.stackTrace = stackTrace;
    }

    public final void setType(String type) {
        this.type = type;
    }
}
