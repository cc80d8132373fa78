/*
 * Holds the values recorded for one view in a string-keyed map, alongside a pendingTransitions
 * list. Equality and hashing use only view identity and the map, so pendingTransitions affects
 * neither.
 */
package app.transition;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class TransitionValues
{
  public final ArrayList pendingTransitions = new ArrayList();
  public final HashMap values = new HashMap();
  public final View view;

  public TransitionValues(View view)
  {
    this.view = view;
  }

  @Override
  public final boolean equals(Object object)
  {
    if (object instanceof TransitionValues)
    {
      TransitionValues localTransitionValues = (TransitionValues)object;
      if ((this.view == localTransitionValues.view) && (this.values.equals(localTransitionValues.values)))
        return true;
    }
    return false;
  }

  @Override
  public final int hashCode()
  {
    // Matches equals, since the same view object gives the same hashCode; a null view throws
    // NullPointerException here.
    return 31 * this.view.hashCode() + this.values.hashCode();
  }

  @Override
  public final String toString()
  {
    String str = "TransitionValues@" + Integer.toHexString(hashCode()) + ":\n";
    String str2 = str + "    view = " + this.view + "\n";
    String str3 = str2 + "    values:";
    Iterator localIterator = this.values.keySet().iterator();
    while (localIterator.hasNext())
    {
      String str4 = (String)localIterator.next();
      // Keys are cast to String, so a non-String key throws ClassCastException while building the
      // text.
      str3 = str3 + "    " + str4 + ": " + this.values.get(str4) + "\n";
    }
    return str3;
  }
}
