package app.core;

import kotlin.Unit;

/** Runs when the store drops a made connection; the purchase flow reports its own end, so nothing is done. */
public final class ConnectionConfig implements O1.a_2 {
    public final int kind;

    public ConnectionConfig(int kind) {
        this.kind = kind;
    }

    @Override
    public Object a() {
        return Unit.INSTANCE;
    }
}
