/*
 * Two constant tables of integer attribute ids, with eleven and two entries, held as shared static
 * arrays.
 */
package app.listeners;

public final class ThemeAttributes {
  public static final int[] styleableAttrs = {2130969077, 2130969078, 2130969079, 2130969080, 2130969081, 2130969082, 2130969083, 2130969084, 2130969085, 2130969086, 2130969087};
  public static final int[] styleableExtraAttrs = {2130969761, 2130969762};
}
