/*
 * Listener with two modes, picked by the constructor. In mode 0 it wraps a LoadSongCoroutine and
 * runs it once the observed coroutine ends. In mode 1 it drives a BillingListener that the caller
 * assigns to transitionSet, because the no-argument constructor leaves that field unset. Each
 * onEnd detaches this listener from the coroutine that reported it.
 */
package app.transition;

public final class TransitionSetListener extends ListenerAdapter {
    // 0: runs the stored transition when the observed one ends, 1: tracks a BillingListener's running count
    public final int kind;
    public LoadSongCoroutine transitionSet;

    @Override
    public void onStart(LoadSongCoroutine loadSongCoroutine) {
        switch (this.kind) {
            case 1:
                BillingListener billingListener = (BillingListener) this.transitionSet;
                // isStarted means only the first onStart, while the BillingListener is not
                // started, calls start().
                if (!billingListener.isStarted) {
                    billingListener.start();
                    billingListener.isStarted = true;
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onEnd(LoadSongCoroutine loadSongCoroutine) {
        switch (this.kind) {
            case 0:
                this.transitionSet.run();
                loadSongCoroutine.removeListener(this);
                return;
            default:
                BillingListener billingListener = (BillingListener) this.transitionSet;
                // activeCount is only decremented here. For example, from 2 the first end leaves 1
                // and does nothing more. The second end reaches 0, clears isStarted and calls
                // end().
                int i = billingListener.activeCount - 1;
                billingListener.activeCount = i;
                if (i == 0) {
                    billingListener.isStarted = false;
                    billingListener.end();
                }
                loadSongCoroutine.removeListener(this);
                return;
        }
    }

    public TransitionSetListener() {
        this.kind = 1;
    }

    public TransitionSetListener(LoadSongCoroutine loadSongCoroutine) {
        this.kind = 0;
        this.transitionSet = loadSongCoroutine;
    }
}
