package app.ui.holder;

import kotlin.Unit;
import app.ui2.SongUploadTask;

import O1.a_2;


/**
 * Same behaviour for both kinds: run the owner's callback as a SongUploadTask if set, then return
 * Unit.INSTANCE. Kind 0 serves tag removal, kind 1 the tag grid.
 */
public final class TagPopupDismissCallback implements a_2 {
    public final int kind;
    public final ConnectionConfig owner;

    public TagPopupDismissCallback(ConnectionConfig connectionConfig, int i) {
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
