/*
 * A class with no fields, methods or behavior of its own.
 */
package app.base;

public class EmptyPlaceholder {
}
