/*
 * Coroutine body that stops and then releases the owning MetronomeFragment's songPlayer. invoke
 * builds a fresh instance through create and runs invokeSuspend at once with Unit, so it returns
 * Unit without suspending. When songPlayer was never set, Checks.throwUninitialized is called, and
 * the throw null after it ensures the branch ends in an exception.
 */
package app.ui2;

import kotlin.coroutines.Continuation;
import coroutines.CoroutineSession;
import coroutines.SuspendLambda;
import functions.Function2;
import intrinsics.Checks;
import results.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class ReleaseSongPlayer extends SuspendLambda implements Function2 {

  @Override
  public final Object invoke(Object obj, Object obj2) {
    ReleaseSongPlayer releaseSongPlayer =
        (ReleaseSongPlayer) create((CoroutineScope) obj, (Continuation) obj2);
    Unit unit = Unit.INSTANCE;
    releaseSongPlayer.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    return new ReleaseSongPlayer(this.owner, continuation);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    // A failure result passed in when the coroutine resumes is rethrown before the player is
    // touched.
    ResultKt.throwOnFailure(obj);
    CoroutineSession songPlayerCoroutine = this.owner.songPlayer;
    if (songPlayerCoroutine != null) {
      songPlayerCoroutine.stop();
    } else {
      Checks.throwUninitialized("songPlayer");
      throw null;
    }

    // The field is read again after stop(), so release() acts on whatever songPlayer holds at that
    // point.
    CoroutineSession songPlayerCoroutine2 = this.owner.songPlayer;
    if (songPlayerCoroutine2 != null) {
      songPlayerCoroutine2.release();
      return Unit.INSTANCE;
    } else {
      Checks.throwUninitialized("songPlayer");
      throw null;
    }
  }

  public final MetronomeFragment owner;

  public ReleaseSongPlayer(MetronomeFragment metronomeFragment, Continuation continuation) {
    super(continuation);
    this.owner = metronomeFragment;
  }
}
