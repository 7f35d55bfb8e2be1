/*
 * Holds five public int arrays of attribute ids as plain constants with no logic of their own;
 * sizeAttrs shares its first id with primaryAttrs.
 */
package app.ui.attrs;

public final class StyleableIds {
    public static final int[] primaryAttrs = {16843173, 16843551, 16844359, 2130968625, 2130969284};
    public static final int[] paddingAttrs = {2130969176, 2130969177, 2130969178, 2130969179, 2130969180, 2130969181, 2130969182};
    public static final int[] textAttrs = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969174, 2130969183, 2130969184, 2130969185, 2130969941};
    public static final int[] colorAttrs = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] sizeAttrs = {16843173, 16844052};
}
