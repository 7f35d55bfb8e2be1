/*
 * AbstractType subclass that adds no fields or methods; its constructor does nothing beyond the
 * implicit super call.
 */
package app.types;

public final class ErrorType extends AbstractType {
    public ErrorType() {
    }
}
