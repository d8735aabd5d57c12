/*
 * Empty class with no members; it holds no state or behavior.
 */
package util.placeholder;

public class EmptyPlaceholder {
}
