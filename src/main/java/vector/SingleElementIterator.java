package vector;

import java.util.NoSuchElementException;

/**
 * Iterator over a list holding one element, with a size of 1 and a cursor that is either 0 or 1.
 * Both next and previous return the same element.
 */
public final class SingleElementIterator<E> extends VectorIteratorBase<E> {
    public final E element;

    public SingleElementIterator(E e, int i) {
        // The cursor starts at the given index, 0 or 1, against a size of 1.
        super(i, 1);
        this.element = e;
    }

    @Override
    public final E next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // From index 0, next returns the element and moves to 1, after which hasNext is false.
        this.index++;
        return this.element;
    }

    @Override
    public final E previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        this.index--;
        return this.element;
    }
}
