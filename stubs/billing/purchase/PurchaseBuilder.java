package purchase;

/*
 * Stand-in for a part of the Cafe Bazaar in-app billing client (Poolakey), which is not served
 * here. It holds only what the app calls; no store is ever reached: the connection reports the
 * store as missing, so nothing is ever bought.
 */
/** The purchase callbacks the app sets: flow began, failed to begin, succeeded, finished, canceled. */
public final class PurchaseBuilder {
    public kotlin.jvm.functions.Function0 onStart;
    public kotlin.jvm.functions.Function1 onError;
    public kotlin.jvm.functions.Function1 onSuccess;
    public kotlin.jvm.functions.Function0 onFinish;
    public kotlin.jvm.functions.Function1 onCancel;
}
