/*
 * A shared array of four int values, read through attrIds.
 */
package app.theme;

public final class ThemeAttrs {
    public static final int[] attrIds = {
            2130968802,
            2130968803,
            2130968804,
            2130968805
    };
}
