/*
 * An immutable box holding one object reference, which may be null.
 */
package app.emoji;

public final class ValueHolder {
    public final Object value;

    public ValueHolder(Object obj) {
        this.value = obj;
    }
}
