/*
 * Starts a transition on a FrameLayout. beginTransition skips layouts already in
 * transitioningViews or not yet laid out, and records the rest. It clones the given transition, or
 * the shared defaultTransition, and pauses any transitions getRunningTransitions holds for that
 * layout. It then captures start values on the clone and registers an AttachListener as both
 * attach-state and pre-draw listener. getRunningTransitions keeps one CompactMap per thread behind
 * a WeakReference.
 */
package app.transition;

import android.widget.FrameLayout;

import collection.CompactMap;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public abstract class TransitionUtils {
  public static final BillingListener defaultTransition;

  static {
    BillingListener transitionSet = new BillingListener();
    transitionSet.listeners = new ArrayList<>();
    transitionSet.isStarted = false;
    transitionSet.flags = 0;
    transitionSet.isCanceled = false;
    transitionSet.addListener(new ButtonClickListener(2));
    transitionSet.addListener(new DefaultListener());
    transitionSet.addListener(new ButtonClickListener(1));
    defaultTransition = transitionSet;
  }

  public static CompactMap getRunningTransitions() {
    // A ThreadLocal, so each thread sees its own map.
    ThreadLocal threadLocal = runningTransitions;
    WeakReference weakReference = (WeakReference) threadLocal.get();
    CompactMap fVar = weakReference != null ? (CompactMap) weakReference.get() : null;
    if (fVar != null) {
      return fVar;
    }
    CompactMap fVar2 = new CompactMap(0);
    // The weak reference lets an unused map be collected; the next call then builds and stores a
    // fresh empty one.
    threadLocal.set(new WeakReference(fVar2));
    return fVar2;
  }

  public static final ThreadLocal runningTransitions = new ThreadLocal();
  public static final ArrayList transitioningViews = new ArrayList();

  public static void beginTransition(FrameLayout frameLayout, LoadSongCoroutine transition) {
    ArrayList arrayList = transitioningViews;
    // Nothing in this method removes the layout from transitioningViews, so a second call for the
    // same layout returns here until it is removed elsewhere.
    if (arrayList.contains(frameLayout) || !frameLayout.isLaidOut()) {
      return;
    }
    arrayList.add(frameLayout);
    if (transition == null) {
      transition = defaultTransition;
    }
    // The clone, not the passed or default transition, is the one that captures values and is
    // handed to the AttachListener.
    LoadSongCoroutine clone = transition.clone();
    ArrayList arrayList2 = (ArrayList) getRunningTransitions().get(frameLayout);
    // Transitions already recorded for this layout are paused before the new one captures its
    // values.
    if (arrayList2 != null && arrayList2.size() > 0) {
      Iterator it = arrayList2.iterator();
      while (it.hasNext()) {
        ((LoadSongCoroutine) it.next()).pause(frameLayout);
      }
    }
    clone.captureValues(frameLayout, true);
    if (frameLayout.getTag(2131231363) != null) {
      throw new ClassCastException();
    }
    frameLayout.setTag(2131231363, null);
    AttachListener attachListener = new AttachListener();
    attachListener.transition = clone;
    attachListener.view = frameLayout;
    frameLayout.addOnAttachStateChangeListener(attachListener);
    frameLayout.getViewTreeObserver().addOnPreDrawListener(attachListener);
  }
}
