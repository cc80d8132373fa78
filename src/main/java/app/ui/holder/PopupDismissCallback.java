package app.ui.holder;

import kotlin.Unit;
import app.ui2.SongUploadTask;

import O1.a_2;


/**
 * Both kinds behave the same: they run the owner's callback as a SongUploadTask when it is set,
 * then return Unit.INSTANCE. A callback of another type throws ClassCastException.
 */
public final class PopupDismissCallback implements a_2 {
    public final int kind;
    public final ConnectionConfig owner;

    public PopupDismissCallback(ConnectionConfig connectionConfig, int i) {
        this.kind = i;
        this.owner = connectionConfig;
    }

    @Override // O1.a_2
    public final Object a() {
        SongUploadTask songUploadTask;
        switch (this.kind) {
            case 0:
                songUploadTask = (SongUploadTask) this.owner.callback;
                if (songUploadTask != null) {
                    songUploadTask.a();
                }
                return Unit.INSTANCE;
            default:
                songUploadTask = (SongUploadTask) this.owner.callback;
                if (songUploadTask != null) {
                    songUploadTask.a();
                }
                return Unit.INSTANCE;
        }
    }

    /** The name ActionCallback runs this by. */
    public final void dismiss() {
        a();
    }
}
