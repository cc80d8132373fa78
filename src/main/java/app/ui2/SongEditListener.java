/*
 * Forwards a value picked in the song editor to EditSongFragment. Mode 0 casts the value to an
 * Integer and sets the tempo, mode 1 sets the key signature, and any other mode sets the time
 * signature. Each of the last two rejects a null value before the call.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import ir.calmenix.app.base.KeySig;
import ir.calmenix.app.base.TimeSig;

public final class SongEditListener implements O1.l_2 {
    public final int mode;
    public final EditSongFragment owner;

    public SongEditListener(EditSongFragment editSongFragment, int i) {
        this.mode = i;
        this.owner = editSongFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (mode) {
            case 0:
                // Unboxing throws on a null value.
                int intValue = (Integer) obj;
                owner.setTempo(intValue);
                return Unit.INSTANCE;
            case 1:
                KeySig keySig = (KeySig) obj;
                Intrinsics.checkNotNullParameter(keySig, "it");
                owner.setKey(keySig);
                return Unit.INSTANCE;
            default:
                TimeSig timeSig = (TimeSig) obj;
                Intrinsics.checkNotNullParameter(timeSig, "it");
                owner.setTimeSignature(timeSig);
                return Unit.INSTANCE;
        }
    }
}
