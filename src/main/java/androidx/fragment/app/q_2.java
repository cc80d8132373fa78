package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * androidx.fragment.app.Fragment under the name the code extends. Its screens build their view in
 * onCreateView(inflater, container), createView(inflater, container) or u(inflater, container):
 * onCreateView without the saved state, under the names the screens give it. Each hands on to the
 * next, so the one a screen overrides is reached.
 */
public class q_2 extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater, container);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return createView(inflater, container);
    }

    public View createView(LayoutInflater inflater, ViewGroup container) {
        return u(inflater, container);
    }

    public View u(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    /** getLayoutInflater */
    public final LayoutInflater i() {
        return getLayoutInflater();
    }

    /** getLayoutInflater */
    public final LayoutInflater getInflater() {
        return getLayoutInflater();
    }

    /** requireContext (some screens call it only for its check that the screen is attached) */
    public final Context initViews() {
        return requireContext();
    }

    /** requireContext */
    public final Context E() {
        return requireContext();
    }

    /** requireContext */
    public final Context getHostContext() {
        return requireContext();
    }

    /** isAdded */
    public final boolean isAttached() {
        return isAdded();
    }
}
