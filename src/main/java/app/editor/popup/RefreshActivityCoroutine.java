/*
 * Coroutine body tied to a SongPopup that, when run, switches the main activity back to the
 * library fragment held in the activity's fragment stack.
 */
package app.editor.popup;

import app.compat.ColorResolver;
import app.core.SettingsStore;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import app.music.SuspendLambda;
import app.task.SuspendAction;
import app.ui2.LibraryFragment;
import app.util.Unit;

import ir.calmenix.app.activities.MainActivity;

public final class RefreshActivityCoroutine extends SuspendLambda implements SuspendAction {

    public final SongPopup popup;

    public RefreshActivityCoroutine(SongPopup songPopup, Continuation continuation) {
        super(continuation);
        this.popup = songPopup;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Object result;

        // invoke builds a fresh instance bound to the given continuation and runs its body at once
        // with Unit as input, then returns Unit.
        RefreshActivityCoroutine r = (RefreshActivityCoroutine) create((CoroutineScope) p1, (Continuation) p2);
        result = Unit.instance;
        r.invokeSuspend(result);

        return result;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return (new RefreshActivityCoroutine(popup, completion));
    }

    @Override
    public Object invokeSuspend(Object result) {
        ColorResolver.throwOnFailure(result);
        popup.getClass();
        MainActivity activity = SettingsStore.instance.getActivity();
        popup.getClass();

        // The library screen of the fragment registry is shown again.
        LibraryFragment fragment = SettingsStore.instance.getActivity().getFragmentStack().libraryFragment;
        activity.showFragment(fragment);
        return Unit.instance;
    }
}
