/*
 * Holds a single ActionCallback reference, fixed at construction.
 */
package app.callbacks;

public final class CallbackHolder {
    public final ActionCallback callback;

    public CallbackHolder(ActionCallback actionCallback) {
        this.callback = actionCallback;
    }
}
