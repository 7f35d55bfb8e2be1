/*
 * Final class with no members; it has only the implicit constructor.
 */
package app.types;

public final class EmptyTypes {
}
