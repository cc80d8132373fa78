package Q0;

/*
 * Stand-in for a part of the Cafe Bazaar in-app billing client (Poolakey), which is not served
 * here. It holds only what the app calls; no store is ever reached: the connection reports the
 * store as missing, so nothing is ever bought.
 */
/** Threads and parameters of one request kind. Nothing of it is used while no store is reached. */
public final class e_2 {
}
