/*
 * Runnable that resets the owner PlayerFragment's seek bar through its view binding, with the
 * action fixed by the kind given at construction.
 */
package app.ui2;

import kotlin.jvm.internal.Intrinsics;
import app.binding.PlayerBinding;

/**
 * Runs one of two seek-bar resets for the owner. Kind 0 only sets progress to 0. Kind 1, and any
 * other value, also disables the bar until the song is rendered again (PlaybackCollector).
 */
public final class ProgressResetTask implements Runnable {
    public final int kind;
    public final PlayerFragment owner;

    public ProgressResetTask(PlayerFragment ownerVal, int kindVal) {
        this.kind = kindVal;
        this.owner = ownerVal;
    }

    @Override
    public final void run() {
        // kind is final, so one instance performs the same reset every time it runs.
        switch (kind) {
            case 0:
                // Every branch reads the owner's binding at run time and throws if it is not set,
                // so the task must run while the player view exists.
                PlayerBinding visualizerBinding = this.owner.binding;
                if (visualizerBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("b");
                    throw null;
                }
                visualizerBinding.seekBar.setProgress(0);
                return;
            case 1:
                PlayerBinding visualizerBinding2 = this.owner.binding;
                if (visualizerBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("b");
                    throw null;
                }
                visualizerBinding2.seekBar.setProgress(0);
                PlayerBinding visualizerBinding3 = this.owner.binding;
                if (visualizerBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("b");
                    throw null;
                }
                visualizerBinding3.seekBar.setEnabled(false);
                return;
            default:
                PlayerBinding visualizerBinding4 = this.owner.binding;
                if (visualizerBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("b");
                    throw null;
                }
                visualizerBinding4.seekBar.setProgress(0);
                PlayerBinding visualizerBinding5 = this.owner.binding;
                if (visualizerBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("b");
                    throw null;
                }
                visualizerBinding5.seekBar.setEnabled(false);
                return;
        }
    }
}
