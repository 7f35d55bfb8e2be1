/*
 * A mutable box holding one value of any type, set at construction and changeable through its
 * public field.
 */
package vector;

public final class ValueHolder {
    public Object value;

    public ValueHolder(Object obj) {
        this.value = obj;
    }
}
