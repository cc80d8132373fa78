/*
 * Groups attribute resource ids into five static int arrays, each listed in ascending order; any
 * lookup that reads results by position sees them in this order, so reordering shifts every later
 * position.
 */
package app.ui.style;

public abstract class StyleAttributes {
    public static final int[] COLOR_STATE_LIST_ITEM = {16843173, 16843551, 16844359, 2130903086, 2130903668};
    public static final int[] FONT_FAMILY = {2130903551, 2130903552, 2130903553, 2130903554, 2130903555, 2130903556, 2130903557, 2130903558};
    public static final int[] FONT_FAMILY_FONT = {16844082, 16844083, 16844095, 16844143, 16844144, 2130903549, 2130903559, 2130903560, 2130903561, 2130904314};
    public static final int[] GRADIENT_COLOR = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] GRADIENT_COLOR_ITEM = {16843173, 16844052};
}
