/*
 * Holds two fixed arrays of attribute ids, shared through static fields.
 */
package app.res.attrs;

public abstract class AttrIds{

  public static final int[] mainAttrs=new int[]{2130903667, 2130904110};

  public static final int[] extraAttrs=new int[]{16842931, 2130903679, 2130903680, 2130903681, 2130903730, 2130903740, 2130903741};
}
